/*
 * Team list row with a local selection flag and a derived display name.
 */
package com.sysarix.kuasheng.contacts.net.res

data class TeamItemRes(
    var days: Int? = null,
    var id: Long? = null,
    var lastSessionTime: Long? = null,
    var memberCount: Int? = null,
    var memberRole: Int? = null,
    var teamIcon: String? = null,
    var teamId: Long? = null,
    var teamName: String? = null,
    var remarks: String? = null
) {
    /**
     * Body property, so equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false

    /**
     * Blank remarks, for example " ", yield teamName.
     */
    val displayName: String?
        get() = if (remarks.isNullOrBlank()) teamName else remarks
}
