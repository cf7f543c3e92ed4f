/*
 * Holds one shared live player and its view, and connects them to a service taken from the module
 * runtime. initService fetches the service and subscribes to its events 10, 11 and 12, which set
 * the player licence, start playback and leave the live room. initLivePlayer builds the player and
 * sends its play events and network status back to the service as calls 5 and 4. The event 11
 * handler dereferences livePlayer, so initLivePlayer must run before that event arrives. meetingId
 * is set when playback starts and is attached to each play event sent back.
 */
package com.tencent.wemeet.module.meetinglive.liveplayer

import android.app.Activity
import android.os.Bundle
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.wemeet.module.meetinglive.modules.MeetingLiveModuleRuntime
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toVariant

/**
 * 直播相关的共用逻辑
 */
object LiveSDKManager {
    /**
     * Stays null until initService gets a service; every call and subscription here uses it
     * null-safely, so nothing is sent or subscribed while it is null.
     */
    internal var liveService: Service? = null
    private var videoView: TXCloudVideoView? = null
    internal var livePlayer: TXLivePlayer? = null
    internal var meetingId = ""

    /**
     * 初始化Service
     */
    fun initService() {
        // This guard stops a second call from registering the same subscriptions twice.
        if (liveService != null) return

        // If this returns null, no events are subscribed, and a later initService call will try
        // again.
        liveService = MeetingLiveModuleRuntime.getService(1)

        watchLivePlayer()
    }

    /**
     * 初始化播放器
     *
     * @param playerActivity
     * @param cloudVideoView 播放视图
     */
    fun initLivePlayer(playerActivity: Activity, cloudVideoView: TXCloudVideoView) {
        // Each call stops and detaches the previous player before replacing the held view and player.
        livePlayer?.stopPlay(true)
        livePlayer?.setPlayListener(null)
        livePlayer?.setPlayerView(null)
        videoView = cloudVideoView
        livePlayer = TXLivePlayer(playerActivity)
        //初始化播放环境
        livePlayer!!.setPlayerView(videoView)
        livePlayer!!.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
        livePlayer!!.setRenderRotation(0)
        val config = TXLivePlayConfig()
        config.setAutoAdjustCacheTime(false) //true 自动调整缓存时间  false 缓存值固定
        config.setMinAutoAdjustCacheTime(5f) // 缓存播放 5秒
        config.setMaxAutoAdjustCacheTime(5f) // 缓存播放 5秒
        livePlayer!!.setConfig(config)
        livePlayer!!.setPlayListener(object : ITXLivePlayListener {
            override  fun onPlayEvent(event: Int, param: Bundle) {
                // Each play event goes out as a map of the event id and the current meetingId,
                // which stays empty until event 11 sets it.
                val eventParam = Variant.CREATOR.ofMap()
                eventParam["EvtID"] = event
                eventParam["meeting_id"] = meetingId
                liveService?.call(5, eventParam)
            }

            override fun onNetStatus(status: Bundle) {
                // The whole network status Bundle is converted to a Variant and passed as call 4.
                liveService?.call(4, status.toVariant())
            }
        })
    }

    /**
     * 离开观看直播
     */
    fun leaveWatchLiveRoom() {
        if (livePlayer != null) {
            //tip: 设置 true 清除最后一帧画面
            livePlayer!!.stopPlay(true)
        }
        // The view is destroyed but still held here; the next initLivePlayer call replaces it with
        // a new view.
        if (videoView != null) {
            videoView!!.onDestroy()
        }
    }

    /**
     * 监听直播服务事件：设置授权、开始播放、离开直播
     */
    private fun watchLivePlayer() {
        liveService?.subscribe(10, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                val licenceURL = params.getString("licence_url")
                val licenseKey = params.getString("licence_key")
                TXLiveBase.getInstance().setLicence(AppGlobals.application, licenceURL, licenseKey)
            }
        })

        liveService?.subscribe(11, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                // 开启观看直播流
                val streamUrl = params.getString("live_url")
                // meetingId is stored before playback starts, so the play events that follow carry
                // this meeting's id.
                meetingId = params.getString("meeting_id")
                livePlayer!!.startPlay(
                    streamUrl,
                    1
                )
            }
        })

        liveService?.subscribe(12, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                leaveWatchLiveRoom()
            }
        })
    }
}
