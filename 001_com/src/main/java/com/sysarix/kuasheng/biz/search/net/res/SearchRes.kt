/*
 * Holds one search response: a status code plus separate nullable result groups for sessions,
 * contacts, teams, message sessions, duty descriptions, resigned staff and virtual accounts.
 */
package com.sysarix.kuasheng.biz.search.net.res

import com.sysarix.kuasheng.biz.search.model.ChatRecordData
import com.sysarix.kuasheng.biz.search.model.ContactDutyModel
import com.sysarix.kuasheng.biz.search.model.ContactModel
import com.sysarix.kuasheng.biz.search.model.ContactQuitModel
import com.sysarix.kuasheng.biz.search.model.TeamData

import java.io.Serializable

class SearchRes : Serializable {

    /**
     * Stays 0 unless assigned; every result group stays null until it is set.
     */
    var code = 0
    var sessionData: List<ContactModel>? = null
    var contactData: List<ContactModel>? = null
    var teamData: TeamData? = null
    var msgSessionData: ChatRecordData? = null
    var dutyDescData: List<ContactDutyModel>? = null
    var resignedStaffData: List<ContactQuitModel>? = null
    var virtualAccData: List<Any>? = null
}
