/*
 * Bridges a view model to the video player hosted by the in-meeting activity: the URL-bearing
 * property callbacks only store a remote url and a local cache path, and the UI-data callback
 * later uses them to show or hide the player and start playback. Player events travel the other
 * way as integer event ids passed to the bound view model's handle, with the play position as an
 * int argument. The host activity is fetched once inflation finishes, so any call that reaches the
 * activity before then does nothing.
 */
package com.tencent.wemeet.sdk.media

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

@WemeetModule(name = "app")
class InMeetingPlayerView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 219

    /**
     * Every use goes through a safe call, so while this is null, show/hide, play and position
     * requests are silently skipped.
     */
    private var inMeetingActivity: InMeetingActivity? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The cast expects an InMeetingActivity or null; a null result leaves the field null.
        inMeetingActivity = getActivity() as InMeetingActivity?
    }

    /**
     * Both URLs start empty, so onMapUiData plays nothing until a property callback has supplied a
     * non-empty value.
     */
    private var mVideoUrl: String = ""
    private var mCacheVideoUrl: String = ""
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // Detaching from the view model also resets the shared surface texture, so a later attach
        // starts with a fresh one.
        PlayerTextureViewManager.resetSurfaceTexture()
    }

    @VMProperty(name = 772110)
    fun onPlayerURL(url: Variant) {
        val playUrl = url.asString()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingPlayerView onPlayerURL = $playUrl", null, "unknown_file", "unknown_method", 0)
        mVideoUrl = playUrl
    }

    @VMProperty(name = 369156)
    fun onCacheVideoUrlUpdate(url: Variant) {
        val cacheVideoUrl = url.asString()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingPlayerView onCacheVideoUrlUpdate = $cacheVideoUrl", null, "unknown_file", "unknown_method", 0)
        mCacheVideoUrl = cacheVideoUrl
    }

    @VMProperty(name = 305713)
    fun onGetCurrentPlayTime() {
        // Without a host activity this returns before logging and sends nothing to the view model.
        val pos: Int = inMeetingActivity?.getCurrentPlayerPosition() ?: return
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onGetCurrentPlayTime pos = $pos", null, "unknown_file", "unknown_method", 0)

        setCurrentPlayTime(pos)
    }

    /**
     * Each of these methods forwards a single event id to the view model and keeps no state of its
     * own.
     */
    fun replayVideo() {
        getViewModel().handle(406573)
    }

    fun closeVideo() {
        getViewModel().handle(784852)
    }

    fun resizeVideo() {
        getViewModel().handle(439256)
    }

    fun playComplete() {
        getViewModel().handle(572895)
    }

    fun readyForDisplay() {
        getViewModel().handle(625799)
    }

    fun setCurrentPlayTime(second: Int) {
        getViewModel().handle(423408, Variant.ofInt(second))
    }

    @VMProperty(name = 292464)
    fun onMapUiData(data: Variant.Map) {
        // The playing flag is read only inside this branch, so a map that carries the playing flag
        // without the show flag changes nothing.
        if (data.has("TrailRoomUiDataFields_kBooleanVideoShow")) {
            val isShow = data.get("TrailRoomUiDataFields_kBooleanVideoShow").asBoolean()
            inMeetingActivity?.showVideoPlayView(isShow)

            LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingPlayerView isShow = $isShow", null, "unknown_file", "unknown_method", 0)

            if (data.has("TrailRoomUiDataFields_kBooleanVideoPlaying")) {
                val playing = data.get("TrailRoomUiDataFields_kBooleanVideoPlaying").asBoolean()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingPlayerView isShow = $playing", null, "unknown_file", "unknown_method", 0)

                // Prefer the cached file when it exists, otherwise fall back to the remote url
                val url: String
                // For example, a non-empty cache path whose file exists is played directly and no
                // extra event is sent; if the file is gone, the remote url is used instead.
                if (!TextUtils.isEmpty(mCacheVideoUrl) && File(mCacheVideoUrl).exists()) {
                    url = mCacheVideoUrl
                } else {
                    if (!TextUtils.isEmpty(mVideoUrl)) {
                        // This event is sent only on the fallback path, and only when the remote
                        // url is non-empty.
                        getViewModel().handle(270349)
                    }
                    url = mVideoUrl
                }

                // Playback needs both a non-empty chosen url and playing set to true; a false flag
                // does not stop anything here.
                if (!TextUtils.isEmpty(url) && playing) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeetingPlayerView playVideo url = $url", null, "unknown_file", "unknown_method", 0)
                    inMeetingActivity?.playVideo(url)
                }
            }
        }
    }
}
