/*
 * Nullable data holder for one team entry; every field defaults to null and only memberRole is
 * read-only.
 */
package com.sysarix.kuasheng.contacts.net.res

data class CorpTeamItem(
    var id: Long? = null,
    var teamId: Long? = null,
    var teamName: String? = null,
    var teamIcon: String? = null,
    var introduction: String? = null, //简介
    var teamNotes: String? = null, //公告
    val memberRole: Int? = null,
    var memberCount: Int? = null, //人数
    var isEnter: Boolean? = null, //进群
) {
}
