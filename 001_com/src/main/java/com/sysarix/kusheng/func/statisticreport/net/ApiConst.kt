/*
 * Holds the method names sent in the "method" header to select each remote operation on the shared
 * endpoint.
 */
package com.sysarix.kusheng.func.statisticreport.net

class ApiConst {
    companion object {
        var REPORT: String = "kuasheng.packaging.userMenuAccessReport"

        var UPLOAD_WEB_ACTION_LOG : String = "cts.kuasheng.uploadWebActionLog"

        var UPLOAD_WEB_TP_LOG : String = "cts.kuasheng.uploadWebTpLog"

    }
}
