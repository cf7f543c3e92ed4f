// Stand-in for the media engine's render-control interface com.tencent.xcast.IRenderControl (native engine, not
// served): the members the tree's XCSingleVideoBasic implements and the in-meeting video views call.
package com.tencent.xcast

interface IRenderControl {
    var videoViewEvent: VideoViewEvent?
    var viewId: String

    fun onPause()
    fun onResume()
    fun setVideoViewBounds(left: Int, top: Int, right: Int, bottom: Int)
    fun setVideoViewScale(scale: XCRootView.ScaleType)
    fun setVideoViewMirrored(mirrored: Boolean)
    fun setBackgroundColor(color: Int)
    fun setRotation(rotate: XCRootView.Rotation)
    fun clearContent()
    fun onDestroy()

    /** Told by the engine when the size of the video shown changes. */
    interface VideoViewEvent {
        fun onImageSizeChange(width: Int, height: Int)
    }
}
