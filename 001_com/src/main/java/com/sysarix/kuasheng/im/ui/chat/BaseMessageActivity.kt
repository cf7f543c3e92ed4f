/*
 * Abstract chat activity base that holds session id, session type, unread count and message id,
 * and names the intent extra keys used to pass them.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.common.ui.BaseActivity

abstract class BaseMessageActivity : BaseActivity() {

    protected var mSessionId: Long = 0
    protected var mSessionType: Int = 0
    protected var mUnreadCount: Int = 0
    protected var mMessageId: Long = 0



    /**
     * Intent extra keys; ChatRecordActivity writes and reads its extras under these names.
     */
    companion object {
        const val SESSION_ID = "session_id"
        const val SESSION_TYPE = "session_type"
        const val SUB_TYPE = "sub_type"
        const val FROM_TYPE = "from_type"
        const val SEND_USER_IDS = "send_user_ids"
        const val MESSAGE_ID = "message_id"
        const val UNREAD_COUNT = "unread_count"

    }

}
