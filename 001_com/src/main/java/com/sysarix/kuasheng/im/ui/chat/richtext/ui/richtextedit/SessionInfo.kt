/*
 * Carries a session's display name and the user's own avatar, both of which may be null.
 */
package com.sysarix.kuasheng.im.ui.chat.richtext.ui.richtextedit

data class SessionInfo(val sessionName: String?, val myAvatar: String?)
