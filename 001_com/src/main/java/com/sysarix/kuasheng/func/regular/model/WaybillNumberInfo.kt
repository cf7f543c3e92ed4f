package com.sysarix.kuasheng.func.regular.model

/**
 * Reply of oms.preWaybillInnerApp.getByWaybillNumber: waybillSource "260" marks a whole-vehicle
 * waybill, whose vehicle code is orderNumber.
 */
data class WaybillNumberInfo(
    var waybillNumber: String? = null,
    var waybillSource: String? = null,
    var orderNumber: String? = null
)
