/*
 * Wraps one XCRootView so it shows a single video stream on a render surface. The class keeps its
 * own copies of area, rotation, scale type, mirroring and background, so each setter works even
 * when no video is bound. Assigning viewId adds, swaps or removes the video view. Each change is
 * pushed through a Config builder that is bound to the current viewId and then committed. The
 * surface callbacks bind the root surface and reapply the stored area, and size changes from
 * XCRootView are logged and passed on to videoViewEvent.
 */
package com.tencent.xcast

import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import com.tencent.avlab.sdk.Platform

/**
 * The instance registers itself as the size-change listener, so XCRootView calls back into
 * onImageSizeChange.
 */
class XCSingleVideoBasic : IRenderControl, IRenderControl.VideoViewEvent {

    companion object {
        const val TAG = "XCSingleVideoBasic"
    }

    private val xcRootView = XCRootView()

    override var videoViewEvent: IRenderControl.VideoViewEvent? = null

    /**
     * Holds the last surface passed to onSurfaceCreated or onSurfaceChanged; it is cleared only by
     * onSurfaceDestroyed.
     */
    private var rootSurface: Any? = null
    val isSurfaceBound: Boolean
        get() = rootSurface != null

    private var isMirrored: Boolean = false

    /**
     * If the root view refuses the add, nothing is registered. Otherwise every cached property is
     * applied in one commit, so a newly added video matches the current state.
     */
    private fun addVideoView(videoId: String) {
        if (!xcRootView.addVideoView(videoId, area)) {
            return
        }
        XCRootView.registerSizeChangeListener(this, videoId)
        XCRootView.Config(xcRootView).run {
            bindVideoView(videoId)
            setMirrored(isMirrored)
            setRotation(rotation)
            setScaleType(scaleType)
            setBackgroundColor(background)
            commit()
        }
    }

    /**
     * This runs inside the viewId setter before the field is assigned, so viewId here is still the
     * old id that is being renamed. The listener moves only if the commit succeeds.
     */
    private fun updateVideoView(videoId: String) {
        if (!XCRootView.Config(xcRootView).run {
                bindVideoView(viewId)
                setNewVideoId(videoId)
                commit()
            }
        ) {
            return
        }
        XCRootView.updateSizeChangeListener(this, videoId)
    }

    /**
     * The listener is unregistered only when the root view reports a successful removal.
     */
    private fun removeVideoView(videoId: String) {
        if (!xcRootView.removeVideoView(videoId)) {
            return
        }
        XCRootView.unregisterSizeChangeListener(this)
    }

    /**
     * An equal value is ignored. For example, "" to "a" adds the view, "a" to "b" updates it, and
     * "b" to "" removes it. The field is assigned even if that call returns early.
     */
    override var viewId: String = ""
        set(value) {
            if (field == value) return
            if (!TextUtils.isEmpty(value)) {
                if (TextUtils.isEmpty(field)) {
                    addVideoView(value)
                } else {
                    updateVideoView(value)
                }
            } else {
                removeVideoView(field)
            }
            field = value
        }

    /**
     * Stays an empty Rect until setVideoViewBounds is called, and is mutated in place rather than
     * replaced.
     */
    private var area = Rect()
    private var rotation = XCRootView.Rotation.XC_ROTATION_0
    private var scaleType = XCRootView.ScaleType.XC_SCALE_TYPE_CENTER_INSIDE
    private var background = Color.BLACK

    /**
     * The root view name is TAG plus this instance's hashCode. It uses background, which is
     * initialised above this block.
     */
    init {
        xcRootView.createRootView("$TAG${hashCode()}", background)
        Platform.logInfo("XCRootView created")
    }

    override fun onPause() {
        xcRootView.pause()
        Platform.logInfo("paused root_view|${rootViewId}")
    }

    override fun onResume() {
        xcRootView.resume()
        Platform.logInfo("resume root_view|${rootViewId}")
    }

    /**
     * Keeps viewId, so onVideoShow can re-add the same stream with the cached settings.
     */
    fun onVideoHide() {
        if (!TextUtils.isEmpty(viewId)) removeVideoView(viewId)
    }

    fun onVideoShow() {
        if (!TextUtils.isEmpty(viewId)) addVideoView(viewId)
    }

    /**
     * With no video bound, only the cached area changes, and it is applied later by addVideoView
     * or the surface callbacks.
     */
    override fun setVideoViewBounds(left: Int, top: Int, right: Int, bottom: Int) {
        if (area.left == left && area.top == top && area.right == right && area.bottom == bottom) {
            return
        }
        if (!TextUtils.isEmpty(viewId)) {
            XCRootView.Config(xcRootView).run {
                bindVideoView(viewId)
                setArea(Rect(left, top, right, bottom))
                commit()
            }
        }
        area.set(left, top, right, bottom)
    }

    override fun setVideoViewScale(scale: XCRootView.ScaleType) {
        if (scaleType == scale) return
        if (!TextUtils.isEmpty(viewId)) {
            XCRootView.Config(xcRootView).run {
                bindVideoView(viewId)
                setScaleType(scale)
                commit()
            }
        }
        scaleType = scale
    }

    override fun setVideoViewMirrored(mirrored: Boolean) {
        if (isMirrored == mirrored) return
        if (!TextUtils.isEmpty(viewId)) {
            XCRootView.Config(xcRootView).run {
                bindVideoView(viewId)
                setMirrored(mirrored)
                commit()
            }
        }
        isMirrored = mirrored
    }

    /**
     * Unlike the other setters, this one binds no video view, so it applies even while viewId is
     * empty.
     */
    override fun setBackgroundColor(color: Int) {
        if (background == color) return
        XCRootView.Config(xcRootView).run {
            setBackgroundColor(color)
            commit()
        }
        background = color
    }

    override fun setRotation(rotate: XCRootView.Rotation) {
        if (rotation == rotate) return
        if (!TextUtils.isEmpty(viewId)) {
            // Binds the current video, like the other setters.
            XCRootView.Config(xcRootView).run {
                bindVideoView(viewId)
                setRotation(rotate)
                commit()
            }
        }
        rotation = rotate
    }

    /**
     * Resetting viewId goes through its setter, so later setters only update the cached values.
     */
    override fun clearContent() {
        if (!TextUtils.isEmpty(viewId)) {
            removeVideoView(viewId)
        }
        viewId = ""
    }

    /**
     * Reached through the size listener registered in addVideoView; the event is dropped when
     * videoViewEvent is null.
     */
    override fun onImageSizeChange(videoWidth: Int, videoHeight: Int) {
        Platform.logInfo("video size of stream '${viewId}' on '${rootViewId}' updated ${videoWidth}x${videoHeight}")
        videoViewEvent?.onImageSizeChange(videoWidth, videoHeight)
    }

    private val rootViewId: String
        get() = xcRootView.rootViewId

    /**
     * The area is reapplied after binding, so the video takes its place on the new surface.
     */
    fun onSurfaceCreated(surface: Any?, width: Int, height: Int) {
        rootSurface = surface
        xcRootView.bindRootSurface(surface, width, height)
        if (!TextUtils.isEmpty(viewId)) {
            XCRootView.Config(xcRootView).run {
                bindVideoView(viewId)
                setArea(area)
                commit()
            }
        }
        Platform.logInfo("bind surface|${surface}")
    }

    fun onSurfaceChanged(surface: Any?, width: Int, height: Int) {
        rootSurface = surface
        xcRootView.bindRootSurface(surface, width, height)
        if (!TextUtils.isEmpty(viewId)) {
            XCRootView.Config(xcRootView).run {
                bindVideoView(viewId)
                setArea(area)
                commit()
            }
        }
    }

    /**
     * The surface is unbound before the reference is cleared, so isSurfaceBound reads false only
     * after the unbind.
     */
    fun onSurfaceDestroyed() {
        xcRootView.unbindRootSurface()
        rootSurface = null
        Platform.logInfo("unbind surface")
    }

    override fun onDestroy() {
        xcRootView.destroyRootView()
        Platform.logInfo("XCRootView destroyed")
    }
}
