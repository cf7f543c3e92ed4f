/*
 * One page of department sync results, with a time range, a more-pages flag and the last id.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

class DeptPage {
    var startTimestamp: Long? = null

    var endTimestamp: Long? = null

    var hasMore: Boolean? = false

    var lists: List<DeptSyncItem>? = null

    var lastId: String? = null
}
