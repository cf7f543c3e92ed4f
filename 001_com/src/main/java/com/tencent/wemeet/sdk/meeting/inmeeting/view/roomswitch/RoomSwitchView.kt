/*
 * Shows a centered message panel driven by view model state. State 1 inflates the layout once,
 * fills in the display message from the state data and makes the view visible. It then calls
 * clearWindowsExceptInMeeting on the windowCleanup assigned from outside. State 0 hides the view,
 * and any other state leaves it unchanged. windowCleanup must be set before state 1 arrives, or
 * the cleanup is only logged as skipped.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.roomswitch

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.meeting.inmeeting.WindowCleanup
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class RoomSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    var windowCleanup: WindowCleanup? = null

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(209)
    }

    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)

        val (state, data) = value
        when (state) {
            1 -> {
                // The layout is inflated lazily on first show, so the findViewById call below
                // depends on this call coming first.
                inflateIfNeeded()
                val messageTextView: TextView = findViewById(R.id.message)
                val dataValue = data.asMap()
                val displayMessage = dataValue.getString("display_message")
                messageTextView.text = displayMessage
                this.visibility = View.VISIBLE
                cleanupWindows()
            }

            0 -> {
                this.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * 清理所有非会中窗口。
     */
    private fun cleanupWindows() {
        // When no cleanup object has been assigned, only a log entry is written and no windows are
        // cleared.
        if (windowCleanup == null) {
            val tag = LogTag.DEFAULT
            LoggerHolder.log(1, tag.name, "Window Cleanup is not set", null, "unknown_file", "unknown_method", 0)
        } else {
            windowCleanup?.clearWindowsExceptInMeeting()
        }
    }

    private fun inflateIfNeeded() {
        // Any existing child means the layout is already inflated; inflating again would add a
        // second copy of the layout.
        if (childCount > 0) {
            return
        }

        inflate(context, R.layout.wm_view_room_switch, this)

        orientation = VERTICAL
        gravity = Gravity.CENTER
    }
}
