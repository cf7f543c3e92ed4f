/*
 * Holds one page of friend application rows with paging counters, all nullable.
 */
package com.sysarix.kuasheng.contacts.model

data class FriendApplyPageBean(
    val rows: List<FriendApplyBean>? = null,
    val rowTotal: Int? = null,
    val pageTotal: Int? = null,
    val page: Int? = null,
    val pageSize: Int? = null
)
