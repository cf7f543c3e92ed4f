/*
 * A ContactItem subclass for forwarding that adds a nullable sessionType, alongside the constants
 * P2P, TEAM and TEAM_CORP.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

class ForwardContactItem: ContactItem() {
    companion object{
        const val FILE_ASSISTANT_USER_ID = 2L
        const val P2P = 0
        const val TEAM = 1
        const val TEAM_CORP = 2
    }

    var sessionType:Int? = null
}
