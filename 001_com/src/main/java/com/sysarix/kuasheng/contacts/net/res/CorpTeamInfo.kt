/*
 * Groups corp team items into joined and not-joined lists, both nullable.
 */
package com.sysarix.kuasheng.contacts.net.res

data class CorpTeamInfo(
    var joinedList: List<CorpTeamItem>? = null,
    var notJoinList: List<CorpTeamItem>? = null
)
