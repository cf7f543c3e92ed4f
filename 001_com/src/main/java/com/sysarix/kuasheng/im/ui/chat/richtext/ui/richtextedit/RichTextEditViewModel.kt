/*
 * Keeps a session id as a lateinit field, which must be set through setSessionId before any read.
 */
package com.sysarix.kuasheng.im.ui.chat.richtext.ui.richtextedit

import androidx.lifecycle.ViewModel

class RichTextEditViewModel : ViewModel() {
    private lateinit var sessionId: String
    fun setSessionId(sessionId: String){
        this.sessionId = sessionId
    }

}
