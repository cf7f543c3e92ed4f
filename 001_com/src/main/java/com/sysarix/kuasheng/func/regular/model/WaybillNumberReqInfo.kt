package com.sysarix.kuasheng.func.regular.model

/**
 * Body of oms.preWaybillInnerApp.getByWaybillNumber.
 */
data class WaybillNumberReqInfo(
    var waybillNumber: String? = null
)
