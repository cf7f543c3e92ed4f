/*
 * Hosts a lazily created GLSingleVideoView behind the watermark and portrait views inflated from
 * the layout binding, and forwards video calls to it. Most accessors go through
 * checkSingleVideoView, so calling them after destroyGLSingleVideoView builds a fresh view instead
 * of failing. Only getGLSingleVideoViewMayNull can return null. setWaterMarkContent fills either a
 * two-line text watermark or a multi-row drawable, depending on the type. getBitmap merges the
 * current video frame with a capture of this layout into one bitmap, and the portrait methods pass
 * straight through to the binding's portrait view.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout

import com.tencent.wemeet.module.video.databinding.WmInMeetingWaterMarkVideoViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.WaterMarkMultRowsDrawable
import com.tencent.wemeet.sdk.util.BitmapUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.xcast.GLSingleVideoView
import com.tencent.xcast.IRenderControl

@WemeetModule(name = "video")
class GLWaterMarkVideoView(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's children are already added to this frame
     * before any video view exists.
     */
    val binding = WmInMeetingWaterMarkVideoViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setPadding(0, 0, 0, 0)
    }

    /**
     * Null until first created and again after destroyGLSingleVideoView; the !! uses below rely on
     * checkSingleVideoView having run just before them.
     */
    private var inMeetingSingleVideoView: GLSingleVideoView? = null

    fun showGLSingleVideoView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "show GLSingleVideoView", null, "unknown_file", "unknown_method", 0)
        checkSingleVideoView()
        inMeetingSingleVideoView!!.visibility = VISIBLE
    }

    fun hideGLSingleVideoView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "hide GLSingleVideoView", null, "unknown_file", "unknown_method", 0)
        checkSingleVideoView()
        inMeetingSingleVideoView!!.visibility = GONE
    }

    fun createGLSingleVideoView() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "try to create GLSingleVideoView", null, "unknown_file", "unknown_method", 0)
        // A second call while a view exists does nothing, so repeated creation requests are
        // harmless.
        if (inMeetingSingleVideoView == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "create GLSingleVideoView", null, "unknown_file", "unknown_method", 0)
            inMeetingSingleVideoView = GLSingleVideoView(context)
            inMeetingSingleVideoView!!.overScrollMode = View.OVER_SCROLL_NEVER
            // Index 0 puts the video view first in drawing order, so the watermark children
            // inflated earlier are drawn over it.
            addView(inMeetingSingleVideoView, 0)
        }
    }

    /**
     * Returns null when there is no video view, no child, or a zero-sized texture, and also when
     * copying fails. The first child is expected to be a TextureView. Its current frame is copied
     * into a new ARGB_8888 bitmap of the texture's size, and the capture of this layout is drawn
     * over it at the top-left corner.
     */
    fun getBitmap(): Bitmap? {
        inMeetingSingleVideoView ?: return null
        if (inMeetingSingleVideoView!!.childCount == 0) {
            return null
        }
        val textureView = inMeetingSingleVideoView!!.getChildAt(0) as TextureView
        if (textureView.width == 0 || textureView.height == 0) {
            return null
        }
        // Taken before the try so the finally block recycles it on both the success and error
        // paths; by then its pixels are already drawn into the result.
        val markBitmap = BitmapUtil.getViewBitmap(this)
        var textureBitmap: Bitmap? = null
        return try {
            textureBitmap = Bitmap.createBitmap(textureView.width, textureView.height, Bitmap.Config.ARGB_8888)
            textureView.getBitmap(textureBitmap)
            val canvas = Canvas(textureBitmap)
            markBitmap?.let { canvas.drawBitmap(it, 0f, 0f, Paint()) }
            textureBitmap
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "get bitmap error : $e", null, "unknown_file", "unknown_method", 0)
            null
        } finally {
            if (markBitmap?.isRecycled == false) {
                markBitmap.recycle()
            }
        }
    }

    fun destroyGLSingleVideoView() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "try to destroy GLSingleVideoView", null, "unknown_file", "unknown_method", 0)
        inMeetingSingleVideoView ?: return
        LoggerHolder.log(6, LogTag.DEFAULT.name, "destroy GLSingleVideoView", null, "unknown_file", "unknown_method", 0)
        // Clears the id and the event listener before removal; nulling the field afterwards means
        // the next checked accessor builds a new view.
        inMeetingSingleVideoView!!.viewId = ""
        inMeetingSingleVideoView!!.setVideoViewEvent(null)
        removeView(inMeetingSingleVideoView)
        inMeetingSingleVideoView = null
    }

    /**
     * Holds the last type given with non-empty content; empty content hides both watermarks but
     * leaves this value unchanged.
     */
    private var mWaterMarkType = 0

    fun setWaterMarkContent(content: String, type: Int) {
        if (content.length == 0) {
            binding.inMeetingWatermark.visibility = View.GONE
            binding.inMeetingMultRowsWatermark.visibility = View.GONE
            return
        }
        mWaterMarkType = type
        // Spaces are turned into no-break spaces, which then separate the parts
        val string: MutableList<String> =
            content.replace(" ", "\u00a0").split("\u00a0").toMutableList()
        // Types other than 0 and 1 leave both watermark views as they were.
        when (mWaterMarkType) {
            0 -> {
                binding.inMeetingMultRowsWatermark.visibility = View.GONE
                binding.inMeetingWatermark.visibility = View.VISIBLE
                // For example, "Alice 1234" splits into ["Alice", "1234"] and shows "1234" above
                // "Alice"; any parts after the second are dropped.
                if (string.size > 1) {
                    // Shorten the second part until it fits into the view width
                    while (binding.inMeetingWatermark.paint.measureText(string[1]) > width) {
                        if (string[1].isNotEmpty()) {
                            string[1] = string[1].substring(0, string[1].length - 1)
                        }
                    }
                    binding.inMeetingWatermark.text = string[1] + "\n" + string[0]
                } else if (string.size == 1) {
                    binding.inMeetingWatermark.text = string[0]
                } else {
                    binding.inMeetingWatermark.text = ""
                }
            }
            // The multi-row drawable receives every part, not just the first two.
            1 -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "setWaterMarkContent WaterMark $string", null, "unknown_file", "unknown_method", 0)
                binding.inMeetingWatermark.visibility = View.GONE
                binding.inMeetingMultRowsWatermark.visibility = View.VISIBLE
                binding.inMeetingMultRowsWatermark.background =
                    WaterMarkMultRowsDrawable(context, string, 16, 2)
            }
        }
    }

    fun setVideoViewEvent(videoEvent: IRenderControl.VideoViewEvent?) {
        checkSingleVideoView()
        inMeetingSingleVideoView!!.setVideoViewEvent(videoEvent)
    }

    fun getVideoWidth(): Int {
        checkSingleVideoView()
        return inMeetingSingleVideoView!!.width
    }

    fun getVideoHeight(): Int {
        checkSingleVideoView()
        return inMeetingSingleVideoView!!.height
    }

    fun setVideoViewBounds(left: Int, top: Int, right: Int, bottom: Int) {
        checkSingleVideoView()
        inMeetingSingleVideoView!!.setVideoViewBounds(
            left,
            top,
            right,
            bottom
        )
    }

    /**
     * The portrait methods act on the binding's portrait view and never touch the GL video view.
     */
    fun setPortraitVideoViewBounds(
        widthSingleVideo: Int,
        heightSingleVideo: Int,
        leftSingleVideo: Int,
        topSingleVideo: Int,
        singleVideoScale: Float,
        displayMinWidth: Int,
        displayMinHeight: Int,
    ) {
        binding.inMeetingPortraitVideoView.updatePortraitVideoViewBounds(
            widthSingleVideo,
            heightSingleVideo,
            leftSingleVideo,
            topSingleVideo,
            singleVideoScale,
            displayMinWidth,
            displayMinHeight
        )
    }

    fun setPortraitVideoStream(userId: String, stream: String) {
        binding.inMeetingPortraitVideoView.updatePortraitVideoStream(userId, stream)
    }

    fun setTargetViewSize(width: Int, height: Int) {
        binding.inMeetingPortraitVideoView.setTargetViewSize(width, height)
    }

    fun setPortraitPositionInfo(data: Variant.Map, isStart: Boolean) {
        binding.inMeetingPortraitVideoView.updatePortraitPositionInfo(data, isStart)
    }

    fun stopPortraitVideo() {
        binding.inMeetingPortraitVideoView.setStartState(false)
    }

    fun setPortraitVideoShowState(show: Boolean) {
        binding.inMeetingPortraitVideoView.setSingleViewShow(show)
    }

    /**
     * Unlike getGLSingleVideoView, this never creates the view, so callers can test whether it
     * exists.
     */
    fun getGLSingleVideoViewMayNull(): GLSingleVideoView? {
        return inMeetingSingleVideoView
    }

    fun getGLSingleVideoView(): GLSingleVideoView {
        checkSingleVideoView()
        return inMeetingSingleVideoView!!
    }

    /**
     * Keeps an existing video view's visibility in step with this frame; a view created later is
     * not affected.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        inMeetingSingleVideoView?.visibility = visibility
    }

    fun setViewId(viewId: String) {
        checkSingleVideoView()
        inMeetingSingleVideoView!!.viewId = viewId
    }

    fun getViewId(): String {
        checkSingleVideoView()
        return inMeetingSingleVideoView!!.viewId
    }

    /**
     * Despite the parameter name, the value becomes the video view's content description, not its
     * view id.
     */
    fun setContentDescription(viewId: String) {
        checkSingleVideoView()
        inMeetingSingleVideoView!!.contentDescription = viewId
    }

    /**
     * Funnels every checked accessor into createGLSingleVideoView, so none of them sees a null
     * view.
     */
    private fun checkSingleVideoView() {
        if (inMeetingSingleVideoView == null) {
            createGLSingleVideoView()
        }
    }
}
