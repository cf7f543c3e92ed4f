package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.databinding.WmPanelInmeetingTopBinding

/**
 * The in-meeting screen's top bar (wm_panel_inmeeting_top): its exit button asks the host to leave the meeting.
 */
@WemeetModule(name = "app")
class InMeetingTopPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    interface Callback {
        fun onRequestExitMeeting()
    }

    private val binding = WmPanelInmeetingTopBinding.inflate(LayoutInflater.from(context), this)
    private var callback: Callback? = null

    init {
        binding.btnInMeetingExit.setOnThrottleClickListener {
            callback?.onRequestExitMeeting()
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /** Once the media room is joined the bar is shown. */
    fun onMediaRoomJoined() {
        visibility = VISIBLE
    }
}
