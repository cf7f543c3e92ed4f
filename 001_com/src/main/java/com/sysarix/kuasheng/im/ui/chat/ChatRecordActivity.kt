/*
 * Hosts the chat record screen. jumpChatRecord packs session id, session type and record type into
 * intent extras, and getFragment reads them back to build NewChatRecordFragment. Touch handling
 * hides the soft keyboard when a press lands outside the focused EditText.
 */
package com.sysarix.kuasheng.im.ui.chat

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.ui.BaseFragmentActivity
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.NewChatRecordFragment

class ChatRecordActivity : BaseFragmentActivity() {
    companion object {
        /**
         * Record type travels under SUB_TYPE, so getFragment must read the same key to get it
         * back.
         */
        fun jumpChatRecord(context: Context, sessionId: Long, sessionType: Int, recordType: Int) {
            Intent(context, ChatRecordActivity::class.java).run {
                putExtra(BaseMessageActivity.SESSION_ID, sessionId)
                putExtra(BaseMessageActivity.SESSION_TYPE, sessionType)
                putExtra(BaseMessageActivity.SUB_TYPE, recordType)
                context.startActivity(this)
            }
        }
    }

    override fun getFragment(): Fragment {
        // Missing extras default to 0, so a bare launch still builds a fragment with session 0.
        val sessionId: Long = intent.getLongExtra(BaseMessageActivity.SESSION_ID, 0)
        val sessionType = intent.getIntExtra(BaseMessageActivity.SESSION_TYPE, 0)
        val recordType = intent.getIntExtra(BaseMessageActivity.SUB_TYPE, 0)
        return NewChatRecordFragment.newInstance(sessionId, sessionType, recordType)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the initial press is checked, so drags and releases never close the keyboard.
        if (ev?.getAction() == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { view ->
                if (isShouldHideKeyboard(view, ev)) {
                    KeyboardUtils.hideSoftInput(currentFocus)
                }
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev)
    }

    // True when the focused view is an EditText and the touch lies outside its bounds
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // Strict comparisons count a touch on the exact edge as outside. Example: an EditText
            // at left 100 with width 200 gives x=150 false (keep keyboard) and x=350 true (hide).
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

}
