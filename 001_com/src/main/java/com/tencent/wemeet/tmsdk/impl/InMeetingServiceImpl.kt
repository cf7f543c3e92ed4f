/*
 * Bridges the SDK's in-meeting interface to an internal service that it gets from
 * TmSdkModuleRuntime.getService(2). The constructor first registers the public methods as numbered
 * actions, then subscribes to four event ids on that service. Outgoing requests are packed into
 * Variant values and sent with call(id, ...). Replies come back later through the subscriptions,
 * and each one is turned into a Bundle and passed to callback under its own id. Every use of the
 * service is null-guarded, so if getService returns null, requests do nothing and no events
 * arrive.
 */
package com.tencent.wemeet.tmsdk.impl

import android.os.Bundle
import com.tencent.wemeet.module.tmsdk.modules.TmSdkModuleRuntime
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.tmsdk.api.InMeetingService
import com.tencent.wemeet.tmsdk.callback.InMeetingCallback
import com.tencent.wemeet.tmsdk.ipc.ServiceImpl
import com.tencent.wemeet.tmsdk.util.SDKStatisticsUtil
import com.tencent.wemeet.tmsdk.util.put

class InMeetingServiceImpl() : ServiceImpl(4),
    InMeetingService {
    /**
     * Set once in init. It stays null if the runtime has no service for id 2, which turns every
     * request below into a no-op.
     */
    private var inMeetingService: Service? = null
    override fun leaveMeeting(endMeeting: Boolean) {
        // Call id 0 returns nothing here; the outcome arrives later through event 0, which init
        // subscribes to.
        inMeetingService?.call(0, Variant.ofMap(mapOf("end_meeting" to endMeeting)).variant);
    }

    // 启用呼叫邀请回调
    override fun enableInviteCallback(enable: Boolean, show: Boolean) {
        // Shares call id 1 with enableMeetingInfoCallback, and the "type" entry (1 here, 2 there)
        // tells the service which callback to toggle.
        var map = Variant.ofMap(mapOf("enable" to enable, "show" to show, "type" to 1))
        inMeetingService?.call(1, map.variant)
    }

    // 启用查询会议信息回调
    override fun enableMeetingInfoCallback(enable: Boolean, show: Boolean) {
        var map = Variant.ofMap(mapOf("enable" to enable, "show" to show, "type" to 2))
        inMeetingService?.call(1, map.variant)
    }

    override fun switchPIPModel(isEnterPip: Boolean) {
        // Call id 4 takes a bare Boolean rather than a map, and the outcome is reported through
        // event 3.
        inMeetingService?.call(4, Variant.ofBoolean(isEnterPip).variant);
    }

    override fun getCurrentMeetingInfo(): String? {
        val params = Variant.ofMap()
        // The synchronous call fills this slot. If the service is null, the call is skipped and
        // the method returns this initial value.
        val res = Variant.ofString("")
        inMeetingService?.call(5, params.variant, res.variant)
        return res.asString()
    }

    init {
        // Action ids here are 1, 2, 3, 5 and 6, and they do not match the call ids used inside
        // each method.
        registerActionFunc(1, ::leaveMeeting);
        registerActionFunc(2, ::enableInviteCallback);
        registerActionFunc(3, ::enableMeetingInfoCallback);
        registerActionFunc(5, ::switchPIPModel);
        registerActionFunc(6, ::getCurrentMeetingInfo);
        // 获取InMeetingService
        inMeetingService = TmSdkModuleRuntime.getService(2)
        // 订阅leaveMeeting的回调
        inMeetingService?.subscribe(0,
            object : Service.OnEventCallback {
                override fun onEvent(params: Variant.Map) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "logout result:" + params, null, "unknown_file", "unknown_method", 0)
                    val data = Bundle();
                    data.put("type", params.getInt("type"))
                    // An absent meeting_code is stored as an empty string, so receivers can always
                    // read the key.
                    if(params.has("meeting_code")){
                        data.put("meeting_code", params.getString("meeting_code"))
                    }else{
                        data.putString("meeting_code", "")
                    }
                    // Event 0 is forwarded as callback id 1, and the other subscriptions shift the
                    // same way: event 1 to 2, event 2 to 3, event 3 to 4.
                    callback(
                        1,
                        params.getInt("code"),
                        params.getString("msg"),
                        data
                    )
                    // Statistics count the leave as successful only when code equals 0, and they
                    // run after the callback has returned.
                    SDKStatisticsUtil.statSdkLeaveMeeting(AppGlobals.application,params.getInt("code")==0)
                }
            })

        // 订阅获取共享数据的回调
        if (inMeetingService != null) {
            inMeetingService?.subscribe(
                1,
                object : Service.OnEventCallback {
                    override fun onEvent(params: Variant.Map) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "share result:" + params, null, "unknown_file", "unknown_method", 0)
                        val data = Bundle();
                        data.put("info", params.getString("info"))
                        // msg is passed as an empty string, so only code and the info text reach
                        // the receiver.
                        callback(
                            2,
                            params.getInt("code"),
                            "",
                            data
                        )
                    }
                })
        }

        // 订阅获取会议数据的回调
        if (inMeetingService != null) {
            inMeetingService?.subscribe(
                2,
                object : Service.OnEventCallback {
                    override fun onEvent(params: Variant.Map) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "meeting info result:" + params, null, "unknown_file", "unknown_method", 0)
                        val data = Bundle();
                        data.put("info", params.getString("info"))
                        callback(
                            3,
                            params.getInt("code"),
                            "",
                            data
                        )
                    }
                })
        }

        // 订阅画中画的回调
        if (inMeetingService != null) {
            inMeetingService?.subscribe(
                3,
                object : Service.OnEventCallback {
                    override fun onEvent(params: Variant.Map) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "switch pip model result:" + params, null, "unknown_file", "unknown_method", 0)
                        val data = Bundle();
                        // code and msg are sent twice, both as callback arguments and inside the
                        // Bundle.
                        data.put("code", params.getInt("code"))
                        data.put("msg", params.getString("msg"))
                        callback(
                            4,
                            params.getInt("code"),
                            params.getString("msg"),
                            data
                        )
                    }
                })
        }
    }

    override fun setCallback(callback: InMeetingCallback?) {

    }

    override fun removeCallback() {

    }
}
