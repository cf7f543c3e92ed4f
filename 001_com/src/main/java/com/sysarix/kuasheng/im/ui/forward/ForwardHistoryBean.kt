/*
 * Holds a forward-history entry and converts it to and from a grouped-list Section, copying text,
 * session type, session id and icon URL both ways.
 */
package com.sysarix.kuasheng.im.ui.forward

import com.sysarix.kuasheng.common.ui.grouplist.Section

/**
 * 转发历史
 */
class ForwardHistoryBean {
    var text : String?=null
    var sessionType : Int = 0
    var sessionId : Long = 0
    var headUrl : String? =null

    companion object {
        fun fromSection(section: Section): ForwardHistoryBean {
            return ForwardHistoryBean().apply {
                // toString drops any styling on the section text, and a null text stays null.
                text = section.text?.toString()
                sessionType = section.sessionType
                sessionId = section.sessionId
                headUrl = section.iconUrl
            }
        }
    }

    /**
     * Only these four fields are set on the new Section, so state such as iconRes keeps its
     * default.
     */
    fun toSection(): Section {
        return Section.newSection().also {
            it.text = text
            it.iconUrl = headUrl
            it.sessionType = sessionType
            it.sessionId = sessionId
        }
    }
}
