package com.sysarix.kuasheng.biz.popupchain.mall.model

/**
 * Body of the mall tip calls (kuashengTips, kuashengTipsAccept): the employee asked about.
 */
data class MallReqInfo(val employeeNumber: String)
