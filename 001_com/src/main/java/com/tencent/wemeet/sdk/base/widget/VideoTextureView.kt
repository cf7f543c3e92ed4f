/*
 * Gives native frame rendering a Surface to draw into. When the TextureView's SurfaceTexture
 * becomes available, a Surface is wrapped around it, and updateVideoView passes that Surface to
 * VideoRenderBridge.surfaceDraw with a frame pointer, size, pixel format and transparency flag.
 * The two setters only store values for later draws. Frames sent before the texture is available
 * or after it is destroyed are dropped.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import com.tencent.wemeet.sdk.beauty.VideoRenderBridge
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class VideoTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {
    private var mSurface: Surface? = null
    private var mVideoFormat = 0
    private var mHasTransparent = false

    init {
        surfaceTextureListener = this
        // Non-opaque so transparent pixels in a frame let content behind the view show through.
        isOpaque = false
    }


    fun updateVideoView(ptr: Long, width: Int, height: Int) {
        mSurface?.let {
            VideoRenderBridge.surfaceDraw(it, ptr, width, height, mVideoFormat, mHasTransparent)
        }
    }

    fun setHasTransparent(hasTransparent: Boolean) {
        mHasTransparent = hasTransparent
    }

    fun seVideoFormat(videoFormat: Int) {
        mVideoFormat = videoFormat
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onSurfaceTextureAvailable", null, "unknown_file", "unknown_method", 0)
        // Releases any earlier Surface before wrapping the new texture, so at most one Surface is
        // held.
        mSurface?.release()
        mSurface = Surface(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        mSurface?.release()
        mSurface = null
        // Returning true lets the view release the SurfaceTexture once this returns.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    companion object {
        /**
         * Format codes for seVideoFormat, passed to the bridge unchanged.
         */
        const val VIDEO_FORMAT_RGBA_8888 = 0
        const val VIDEO_FORMAT_ARGB_8888 = 1
        const val VIDEO_FORMAT_BGRA_8888 = 2
    }
}
