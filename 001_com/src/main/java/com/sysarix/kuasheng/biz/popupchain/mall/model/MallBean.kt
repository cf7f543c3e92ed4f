package com.sysarix.kuasheng.biz.popupchain.mall.model

/**
 * Reply of ec.item.employeeOrderStat.kuashengTips: whether to push the mall tip to the employee,
 * its text, the unfinished order amount shown with it, and where a tap leads (module id, url).
 */
data class MallBean(
    var isPush: Boolean = false,
    var content: String? = null,
    var unFinishedOrderAmount: String? = null,
    var moduleId: String? = null,
    var url: String? = null
)
