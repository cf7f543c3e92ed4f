/*
 * Connects a TextureView to PlayerManager and sizes the video, controller and background views for
 * big or small mode in portrait or landscape. setTextureView registers this object as the texture
 * listener and sets the data source. If a SurfaceTexture is already saved, it wraps it in a
 * Surface and prepares at once; otherwise preparation waits for onSurfaceTextureAvailable. The
 * first SurfaceTexture is kept until resetSurfaceTexture, so later texture views reuse it. Layout
 * helpers read mIsLand and write isBigScreen, which is why setIsLandScreen stores the orientation
 * before calling them.
 */
package com.tencent.wemeet.sdk.media

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.RelativeLayout.ALIGN_PARENT_END
import android.widget.RelativeLayout.ALIGN_PARENT_TOP
import android.widget.RelativeLayout.CENTER_IN_PARENT
import android.widget.RelativeLayout.LayoutParams

import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools.ValueOf
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo

import java.io.IOException

/**
 * As a Kotlin object, the state below is shared by every caller and by every TextureView passed
 * in.
 */
object PlayerTextureViewManager : TextureView.SurfaceTextureListener {

    /**
     * Width over height of the portrait video, 0.5625. Portrait sizes divide a width by it (432
     * wide gives 768 tall), and landscape sizes multiply by it.
     */
    private val ratio = 9f / 16
    /**
     * First SurfaceTexture handed to the listener. While it is non-null, later textures are
     * ignored and setTextureView reuses this one.
     */
    private var mSaveSurfaceTexture: SurfaceTexture? = null
    /**
     * Surface currently given to PlayerManager. Each replacement is set on the player before the
     * old one is released.
     */
    private var mSurface: Surface? = null
    /**
     * Set to true by each Big helper and to false by each Small helper; setIsLandScreen reads it
     * to choose the layout family.
     */
    private var isBigScreen = true

    // 小屏占屏幕短边比例
    private val SMALL_RATIO = 0.4f

    // 横屏全屏时占屏幕长边比例
    private val LAND_RATIO = 0.5f

    /**
     * Orientation read by every layout helper; only setIsLandScreen changes it.
     */
    private var mIsLand = false

    @Throws(IOException::class)
    fun setTextureView(
        textureView: TextureView,
        url: String,
    ) {
        textureView.surfaceTextureListener = this
        // Always starts in the big layout, which also sets isBigScreen to true.
        updateTextureViewForBig(textureView)
        PlayerManager.setDataSource(url)
        // When a texture survives from an earlier view, onSurfaceTextureAvailable returns early,
        // so the player must be given a surface and prepared here.
        if (mSaveSurfaceTexture != null) {
            val surface = Surface(mSaveSurfaceTexture)
            PlayerManager.setSurface(surface)
            mSurface?.release()
            mSurface = surface
            PlayerManager.prepare()
        }
    }

    fun resetSurfaceTexture() {
        mSaveSurfaceTexture?.release()
        // Clearing the saved texture lets the next onSurfaceTextureAvailable adopt its texture and
        // prepare the player again.
        mSaveSurfaceTexture = null
    }

    /**
     * View横竖屏切换适配
     */
    fun setIsLandScreen(
        isLand: Boolean,
        playerControllerView: InMeetingPlayerControllerView?,
    ) {
        mIsLand = isLand
        // All four views must exist; otherwise only mIsLand changes and the current layout stays.
        if (playerControllerView != null && playerControllerView.mTextureView != null && playerControllerView.getControllerView() != null && playerControllerView.mPlayerBg != null) {
            if (isBigScreen) {
                playerControllerView.resetInMeetingSwitchBtn()
                updateControllerViewForBig(playerControllerView.getControllerView()!!)
                updateControllerViewForBig(playerControllerView.mPlayerBg!!)
                updateTextureViewForBig(playerControllerView.mTextureView!!)
            } else {
                // A small player in landscape uses the Big helpers, which set isBigScreen back to
                // true, so later calls treat it as big.
                if (mIsLand) {
                    updateControllerViewForBig(playerControllerView.getControllerView()!!)
                    updateControllerViewForBig(playerControllerView.mPlayerBg!!)
                    updateTextureViewForBig(playerControllerView.mTextureView!!)
                } else {
                    updateControllerViewForSmall(playerControllerView.getControllerView()!!)
                    updateControllerViewForSmall(playerControllerView.mPlayerBg!!)
                    updateTextureViewForSmall(playerControllerView.mTextureView!!)
                }
            }
        }
    }

    override fun onSurfaceTextureAvailable(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
        logInfo("onSurfaceTextureAvailable $mSaveSurfaceTexture")
        // Keeps the first texture, so a repeated callback does not replace the surface the player
        // already draws to.
        if (mSaveSurfaceTexture != null) {
            return
        }
        mSaveSurfaceTexture = surfaceTexture
        val surface = Surface(surfaceTexture)
        PlayerManager.setSurface(surface)
        mSurface?.release()
        mSurface = surface
        PlayerManager.prepare()
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        PlayerManager.stop()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    /**
     * 大屏状态下的尺寸适配，横竖屏都用这个。
     */
    fun updateTextureViewForBig(view: View) {
        isBigScreen = true
        val width: Int
        val height: Int
        if (mIsLand) {
            // In landscape, height is half the display width and width follows the ratio: a
            // display width of 2000 gives 1000 tall and about 562 wide.
            height = ValueOf.toInt(DisplayUtil.getDisplayWidth() * LAND_RATIO)
            width = ValueOf.toInt(height * ratio)
        } else {
            // In portrait, 80dp is taken off the display width: if that is 240 px on a 1080
            // display, the view is 840 wide and about 1493 tall.
            width = DisplayUtil.getDisplayWidth() - DisplayUtil.dip2px(80f)
            height = ValueOf.toInt(width / ratio)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "PlayerTextureViewManager updateTextureViewForBig width = ${width}height = ${height}", null, "unknown_file", "unknown_method", 0)
        val layoutParams = LayoutParams(width, height)
        layoutParams.addRule(CENTER_IN_PARENT)
        view.layoutParams = layoutParams
    }

    /**
     * 大屏状态下的尺寸适配，横竖屏都用这个。
     */
    fun updateControllerViewForBig(view: View) {
        isBigScreen = true
        val width: Int =
            if (mIsLand) {
                ValueOf.toInt(DisplayUtil.getDisplayWidth() * LAND_RATIO)
            } else {
                DisplayUtil.getDisplayWidth() - DisplayUtil.dip2px(80f)
            }
        val height: Int = ValueOf.toInt(width / ratio)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "PlayerTextureViewManager updateControllerViewForBig width = ${width}height = ${height}", null, "unknown_file", "unknown_method", 0)
        val layoutParams: LayoutParams =
            if (mIsLand) {
                // Width and height are swapped in landscape, giving a wide box whose height equals
                // the texture view's landscape height (1000 tall and about 1777 wide for a display
                // width of 2000).
                LayoutParams(height, width)
            } else {
                LayoutParams(width, height)
            }
        layoutParams.addRule(CENTER_IN_PARENT)
        view.layoutParams = layoutParams
    }

    /**
     * 横屏切换竖屏或者横屏状态是小屏时，用这个适配。
     */
    fun updateTextureViewForSmall(view: View) {
        isBigScreen = false
        if (mIsLand) {
            updateTextureViewForSmallInLand(view)
            return
        }

        // In portrait, the small view takes 40% of the display width, e.g. 1080 gives 432 by 768,
        // pinned to the top end corner.
        val width = ValueOf.toInt(DisplayUtil.getDisplayWidth() * SMALL_RATIO)
        val height = ValueOf.toInt(width / ratio)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "PlayerTextureViewManager updateTextureViewForSmall width = ${width}height = ${height}", null, "unknown_file", "unknown_method", 0)
        val layoutParams = LayoutParams(width, height)
        layoutParams.addRule(ALIGN_PARENT_END)
        layoutParams.addRule(ALIGN_PARENT_TOP)
        layoutParams.setMarginEnd(DisplayUtil.dip2px(16f))
        layoutParams.topMargin = DisplayUtil.dip2px(29f)
        view.layoutParams = layoutParams
    }

    /**
     * 横屏切换竖屏或者横屏状态是小屏时，用这个适配。
     */
    fun updateControllerViewForSmall(view: View) {
        isBigScreen = false
        if (mIsLand) {
            updateControllerViewForSmallInLand(view)
            return
        }

        val width: Int = ValueOf.toInt(DisplayUtil.getDisplayWidth() * SMALL_RATIO)
        val height: Int = ValueOf.toInt(width / ratio)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "PlayerTextureViewManager updateControllerViewForSmall width = ${width}height = ${height}", null, "unknown_file", "unknown_method", 0)
        val layoutParams: LayoutParams =
            if (mIsLand) {
                LayoutParams(height, width)
            } else {
                LayoutParams(width, height)
            }
        layoutParams.addRule(ALIGN_PARENT_END)
        layoutParams.addRule(ALIGN_PARENT_TOP)
        layoutParams.setMarginEnd(DisplayUtil.dip2px(16f))
        layoutParams.topMargin = DisplayUtil.dip2px(29f)
        view.layoutParams = layoutParams
    }

    /**
     * 横屏时 ControllerView 的特殊适配
     */
    private fun updateControllerViewForSmallInLand(controllerView: View) {
        // Height is width times the ratio, so the box is 16:9 landscape; if dip2px gives 672, the
        // box is 672 by 378.
        val width: Int = ValueOf.toInt(DisplayUtil.dip2px(224f))
        val height: Int = ValueOf.toInt(width * ratio)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "PlayerTextureViewManager updateControllerViewForSmallInLand width = ${width}height = ${height}", null, "unknown_file", "unknown_method", 0)
        val layoutParams = LayoutParams(width, height)
        layoutParams.addRule(ALIGN_PARENT_END)
        layoutParams.addRule(ALIGN_PARENT_TOP)
        layoutParams.setMarginEnd(DisplayUtil.dip2px(44f))
        layoutParams.topMargin = DisplayUtil.dip2px(5f)
        controllerView.layoutParams = layoutParams
    }

    /**
     * 横屏时 Video 的特殊适配
     */
    private fun updateTextureViewForSmallInLand(textureView: View) {
        // A 9:16 portrait box: a width of 210 px gives about 373 tall.
        val width: Int = ValueOf.toInt(DisplayUtil.dip2px(70f))
        val height: Int = ValueOf.toInt(width / ratio)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "PlayerTextureViewManager updateTextureViewForSmallInLand width = ${width}height = ${height}", null, "unknown_file", "unknown_method", 0)
        val layoutParams = LayoutParams(width, height)
        layoutParams.addRule(ALIGN_PARENT_END)
        layoutParams.addRule(ALIGN_PARENT_TOP)
        layoutParams.setMarginEnd(DisplayUtil.dip2px(120f))
        layoutParams.topMargin = DisplayUtil.dip2px(5f)
        textureView.layoutParams = layoutParams
    }
}
