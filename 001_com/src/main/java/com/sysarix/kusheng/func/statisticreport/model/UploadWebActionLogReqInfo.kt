package com.sysarix.kusheng.func.statisticreport.model

/**
 * One record of cts.kuasheng.uploadWebActionLog (a menu access report); all fields travel as text.
 */
data class UploadWebActionLogReqInfo(
    var xpath: String? = null,
    var action: String? = null,
    var userId: String? = null,
    var menuId: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var url: String? = null,
    var requestHeaders: String? = null,
    var httpStatus: String? = null,
    var webTraceId: String? = null,
    var resCode: String? = null,
    var location: String? = null,
    var navigator: String? = null
)
