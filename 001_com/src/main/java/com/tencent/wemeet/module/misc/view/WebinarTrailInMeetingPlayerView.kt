package com.tencent.wemeet.module.misc.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.tencent.wemeet.module.misc.databinding.WmWebinarTrailInmeetingPlayerViewOuterBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * The in-meeting slot of the webinar guide video ("extension:webinar.guide_video_player"): holds the
 * trail player, which its view model shows, plays and hides, and which is dragged inside this view.
 */
@WemeetModule(name = "misc")
class WebinarTrailInMeetingPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        WmWebinarTrailInmeetingPlayerViewOuterBinding.inflate(LayoutInflater.from(context), this)
    }
}
