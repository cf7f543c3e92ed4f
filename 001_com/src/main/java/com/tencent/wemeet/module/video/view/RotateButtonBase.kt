/*
 * An abstract corner button that mirrors and turns itself to match the screen orientation, and
 * sets its icon when an entry is bound. The transform is applied on attach and on each
 * configuration change, both through updateOrientationState.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "video")
abstract class RotateButtonBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    style: Int = 0
) :
    View(context, attrs, style), InMeetingCornerButtonProvider {

    /**
     * Portrait leaves the view untouched; landscape flips it horizontally and turns it 90 degrees
     * clockwise.
     */
    companion object {
        private const val PORTRAIT_SCALE_X: Float = 1f
        private const val PORTRAIT_ROTATION: Float = 0f
        private const val LANDSCAPE_SCALE_X: Float = -1f
        private const val LANDSCAPE_ROTATION: Float = 90f
    }

    /**
     * Only the icon is set; the entry is not kept here.
     */
    override fun bindButtonEntry(entry: InMeetingCornerButtonProvider.Entry) {
        entry.setIcon(R.drawable.wm_video_btn_rotate_portrait)
    }

    private fun updateOrientationState(cfg: Configuration) {
        // Every orientation other than portrait, including undefined, gets the landscape
        // transform.
        if (cfg.orientation == Configuration.ORIENTATION_PORTRAIT) {
            scaleX = PORTRAIT_SCALE_X
            rotation = PORTRAIT_ROTATION
        } else {
            scaleX = LANDSCAPE_SCALE_X
            rotation = LANDSCAPE_ROTATION
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        // Falls back to the current resources configuration when null is passed.
        updateOrientationState(newConfig ?: resources.configuration)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reapplied on attach so the transform is correct even if the orientation changed while
        // the view was detached.
        updateOrientationState(resources.configuration)
    }
}
