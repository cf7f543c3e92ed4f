/*
 * Sizes the webinar trail player's controller and container views for a big centred mode or a
 * small top-end mode, in portrait or landscape, at a 9:16 ratio. setIsLandScreen stores the
 * orientation that both update methods read, so it must run before them. The update methods set
 * the mode flag, which setIsLandScreen reads back to reapply the current mode. Each mode
 * assignment posts a ZoomEvent on the default EventBus.
 */
package com.tencent.wemeet.module.misc.util

import android.view.View
import android.widget.RelativeLayout
import android.widget.RelativeLayout.LayoutParams

import com.tencent.wemeet.module.misc.view.WebinarTrailPlayerControllerView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlin.properties.Delegates

import org.greenrobot.eventbus.EventBus

object PlayerTextureViewManager {
    private var mIsLand = false
    /**
     * The callback runs on every assignment, even when the value is unchanged, so each resize logs
     * old -> new at level 6 and posts a ZoomEvent.
     */
    private var mIsBigScreen: Boolean by Delegates.observable(true) { _, old, new ->
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$old -> $new", null, "unknown_file", "unknown_method", 0)
        EventBus.getDefault().post(ZoomEvent(new))
    }
    /**
     * 9/16f is 0.5625; dividing a width by it gives a height 16/9 as large.
     */
    private const val mRatio = 9 / 16f
    private const val LAND_RATIO = 0.5f
    private const val SMALL_RATIO = 0.4f
    fun setIsLandScreen(island: Boolean, view: WebinarTrailPlayerControllerView) {
        mIsLand = island
        // mIsLand is already stored, so later update calls use the new orientation even when this
        // call returns early.
        if (view.getTXCloudVideoView() == null || view.getControllerView() == null || view.getPlayerBg() == null) {
            return
        }
        if (mIsBigScreen) {
            view.resetInMeetingSwitchBtn()
            view.getControllerView()?.let { updateVideoViewForBig(it) }
            view.getPlayerContainer()?.let { updateVideoViewForBig(it) }
        } else {
            view.getControllerView()?.let { updateVideoViewForSmall(it, true) }
            view.getPlayerContainer()?.let { updateVideoViewForSmall(it, false) }
        }
    }

    fun updateVideoViewForBig(view: View) {
        mIsBigScreen = true
        val width: Int = if (mIsLand) {
            toInt(DisplayUtil.getDisplayWidth() * LAND_RATIO)
        } else {
            DisplayUtil.getDisplayWidth() - DisplayUtil.dip2px(80f)
        }
        val height = toInt(width / mRatio)
        // In landscape the two are swapped: on a 1080 px wide display width is 540 and height 960,
        // so the view gets 960 wide by 540 high.
        val layoutParams: LayoutParams = if (mIsLand) {
            val l = width
            val r = height
            LayoutParams(r, l)
        } else {
            LayoutParams(width, height)
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        view.layoutParams = layoutParams
    }


    fun updateVideoViewForSmall(view: View, isControllerView: Boolean) {
        mIsBigScreen = false
        //横屏小屏状态下，需要单独处理
        if (mIsLand) {
            updateControllerViewForSmallInLand(view, isControllerView)
            return
        }
        val width: Int = toInt(DisplayUtil.getDisplayWidth() * SMALL_RATIO)
        val height = toInt(width / mRatio)
        val layoutParams: LayoutParams = if (mIsLand) {
            val w = height
            val h = width
            LayoutParams(w, h)
        } else {
            LayoutParams(width, height)
        }
        // Only the player container gets the 16 dp end and 90 dp top margins and top-end
        // alignment; the controller view gets just its size.
        if (!isControllerView) {
            layoutParams.marginEnd = DisplayUtil.dip2px(16f)
            layoutParams.topMargin = DimenUtil.dp2px(90f)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }
        view.layoutParams = layoutParams
    }

    private fun updateControllerViewForSmallInLand(controllerView: View, isController: Boolean) {
        val width: Int = toInt(DisplayUtil.dip2px(224f))
        // Here height is width times 0.5625, so the view is wider than tall: 224 dp by about 126
        // dp.
        val height = toInt(width * mRatio)
        val layoutParams = LayoutParams(width, height)
        if (!isController) {
            layoutParams.marginEnd = DisplayUtil.dip2px(16f)
            layoutParams.topMargin = DimenUtil.dp2px(90f)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }
        controllerView.layoutParams = layoutParams
    }

    // Truncates the textual form of a number at its last '.', falling back to defaultValue on failure.
    private fun toInt(o: Any, defaultValue: Int = 0): Int {
        return try {
            // For example, 540.0f prints as "540.0" and becomes 540, so fractions are cut toward
            // zero rather than rounded.
            val s = o.toString().trim { it <= ' ' }
            if (s.contains(".")) {
                Integer.valueOf(s.substring(0, s.lastIndexOf(".")))
            } else {
                Integer.valueOf(s)
            }
        } catch (e: Exception) {
            defaultValue
        }
    }
}
