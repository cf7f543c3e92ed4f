/*
 * Holds one page of employee results: paging counters and that page's employee rows.
 */
package com.sysarix.android.app.site.data.net.req

/**
 * 人员分页数据
 */
class SurveillanceVideoEmployeePageRow {
    var page: Int? = null
    var pageSize: Int? = null
    var pageTotal: Int? = null
    var rowTotal: Int? = null
    var rows: List<SurveillanceVideoEmployeeInfo>? = null
}
