/*
 * Shows a one-shot tip toast when its view model pushes data to the bound property, while the view
 * itself stays hidden. The view model type and property id tie it to the MVVM layer. The map's
 * type field selects the icon and its text field becomes the message.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.uikit.toast.SystemToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class InMeetingSolicitudeTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {


    init {
        // Nothing in this class makes the view visible; all output goes through the toast.
        visibility = GONE
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingSolicitudeTipsView init", null, "unknown_file", "unknown_method", 0)
    }

    override val viewModelType: Int
        get() = 110

    @VMProperty(name = 1879049472)
    fun inMeetingSolicitudeTipsViewShow(vmap: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingSolicitudeTipsView si data from : $vmap", null, "unknown_file", "unknown_method", 0)
        // A type of 0 picks the long icon; any other value, say 1, picks the later icon.
        val isSupportFp = vmap.getInt("type") == 0
        val tipsText = vmap.getString("text")
        // Read in pixels so it can be passed straight as the toast's vertical offset.
        val marginTop =
            resources.getDimensionPixelSize(R.dimen.wm_in_meeting_solicitude_tips_top_margin)
        val icon = if (isSupportFp) {
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.wm_ic_in_meeting_solicitude_long,
                null
            )
        } else {
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.wm_ic_in_meeting_solicitude_later,
                null
            )
        }
        // Uses the application context and a long duration, anchored top-center and shifted down
        // by the top-margin dimension.
        SystemToast.makeText(
            context.applicationContext,
            tipsText,
            Toast.LENGTH_LONG,
            2,
            icon,
            Gravity.CENTER_HORIZONTAL or Gravity.TOP,
            0, marginTop
        ).show()
    }
}
