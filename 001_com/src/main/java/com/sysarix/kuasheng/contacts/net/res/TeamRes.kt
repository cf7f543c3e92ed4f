/*
 * Holds a nullable list of team items with a title, message and type.
 */
package com.sysarix.kuasheng.contacts.net.res

data class TeamRes(
    var list: List<TeamItemRes>? = null,
    var title: String? = null,
    var msg: String? = null,
    var type: Int? = null
)
