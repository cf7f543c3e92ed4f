/*
 * Keeps the cursor out of @-mentions. When a touch lands inside a range from
 * TextWatchHelper.atMembers, the cursor jumps to that mention's nearer edge and the touch is
 * consumed.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils

class AtUserOnTouchListener(val textWatch: TextWatchHelper) : View.OnTouchListener {
    companion object {
        private const val TAG = "AtUserOnTouchListener"
    }

    /**
     * Runs on every action of a gesture, not only taps, and treats a null event as a touch at 0,0.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        try {
            val editText = v as? EditText ?: return false

            // With no mentions, returning false lets the EditText handle the touch normally.
            if (textWatch.atMembers.isEmpty()) return false
            val x = event?.x ?: 0f
            val y = event?.y ?: 0f
            val tapTextOffset = editText.getOffsetForPosition(x, y)
            val tapText = editText.text.toString().substring(tapTextOffset)
            Log.i(TAG, "Touched Text offset: $tapTextOffset, touchedText: $tapText")

            var atlistScope: MutableList<AtBean> = textWatch.atMembers
            var atlist =
                atlistScope.filter { tapTextOffset > it.start && tapTextOffset < it.end }.toList()
            if (atlist.isNullOrEmpty()) {
                KyLog.i(TAG, "atlistScope is null or empty")
                return false
            }

            if (atlist.isNotEmpty()) {
                KyLog.i(TAG, GsonUtils.toJson(atlist))
                val bean = atlist[0]
                // Picks the nearer edge, with ties going to start. Example: start 3, end 9 and a
                // tap at 7 give distances 4 and 2, so the cursor goes to 9.
                val selectStart = if (Math.abs(tapTextOffset - bean.start) > Math.abs(tapTextOffset - bean.end)) {
                    bean.end
                } else {
                    bean.start
                }
                editText.setSelection(selectStart)
                // Returning true consumes the event, so the EditText does not place the cursor
                // itself.
                return true
            }
            return false
        } catch (e: Throwable) {
            KyLog.e(TAG, Log.getStackTraceString(e))
            return false
        }
    }
}
