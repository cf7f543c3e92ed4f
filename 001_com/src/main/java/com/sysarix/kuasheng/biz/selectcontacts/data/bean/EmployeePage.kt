/*
 * One page of employee sync results, with a time range, a more-pages flag and the last id.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

class EmployeePage {
    var startTimestamp: Long? = null

    var endTimestamp: Long? = null

    var hasMore: Boolean? = false

    var g : Int? = null

    var lists: List<EmployeeSyncItem>? = null

    var lastId: String? = null
}
