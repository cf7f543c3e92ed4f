/*
 * Converts between a stored forward-history record and a grouplist Section. The record holds a
 * session id, session type, display text and head image URL, and toSection and fromSection copy
 * those four values in each direction.
 */
package com.ky.android.photo.bean

import com.sysarix.kuasheng.common.ui.grouplist.Section

class PreviewForwardHistoryBean {

    var sessionId: Long = 0
    var sessionType: Int = 0
    var text: String? = null
    var headUrl: String? = null

    fun toSection(): Section {
        val section = Section.newSection()
        section.setText(text)
        section.setIconUrl(headUrl)
        section.setSessionType(sessionType)
        section.setSessionId(sessionId)
        return section
    }

    companion object {

        fun fromSection(section: Section): PreviewForwardHistoryBean {
            val bean = PreviewForwardHistoryBean()
            // The Section's text may be a CharSequence, so it is flattened to a String, and a null
            // text stays null.
            bean.text = section.getText()?.toString()
            bean.sessionType = section.getSessionType()
            bean.sessionId = section.getSessionId()
            bean.headUrl = section.getIconUrl()
            return bean
        }
    }
}
