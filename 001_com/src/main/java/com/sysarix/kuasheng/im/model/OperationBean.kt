package com.sysarix.kuasheng.im.model

/**
 * The add (2) or remove (1) entry shown after the members in the group settings grid, for the
 * session it acts on.
 */
data class OperationBean(
    var operation: Int,
    var sessionId: Long,
    var sessionType: Int
)
