/*
 * Holds the display fields of one team-intro row; mode defaults to none and marks the row as
 * owner, manager or authType.
 */
package com.sysarix.kuasheng.contacts.model

class CorpTeamIntroItem(
    var title: String? = null,
    var desc: String? = null,
    var isShowRight: Boolean = false,
    var rightResId: Int = 0,
    var rightDesc: String? = null,
    var openId: String? = null,
    var resBkColor: Int = 0,
    var isShowShortLine: Boolean = false,
    var mode: Mode = Mode.none,
    var url: String? = null
){
    enum class Mode {
        none, owner, manager, authType
    }
}
