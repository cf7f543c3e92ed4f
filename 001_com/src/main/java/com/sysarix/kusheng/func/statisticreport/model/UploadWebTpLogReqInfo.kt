package com.sysarix.kusheng.func.statisticreport.model

/**
 * One record of cts.kuasheng.uploadWebTpLog: time spent on a page (menu) between timeBegin and
 * timeEnd (epoch millis); reason is PAGEOPEN or TIMEOUT.
 */
data class UploadWebTpLogReqInfo(
    var menuId: String? = null,
    var menuOpenId: String? = null,
    var reason: String? = null,
    var timeBegin: Long = 0,
    var timeEnd: Long = 0,
    var timeOnPage: Long = 0,
    var url: String? = null
)
