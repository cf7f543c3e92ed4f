/*
 * Bridges a public pre-meeting interface to a runtime service fetched from TmSdkModuleRuntime,
 * turning each method into a numbered service call with a Variant argument. The init block
 * registers the methods under action ids with the ServiceImpl base so they can be dispatched by
 * number. It then subscribes to three service events, repacks each payload into a Bundle and hands
 * it to the base callback with its code and message. Every call goes through a safe call on the
 * nullable service field, so while it is null nothing is sent or subscribed.
 */
package com.tencent.wemeet.tmsdk.impl

import android.os.Bundle
import com.tencent.wemeet.module.tmsdk.modules.TmSdkModuleRuntime
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.tmsdk.api.PreMeetingService
import com.tencent.wemeet.tmsdk.callback.PreMeetingCallback
import com.tencent.wemeet.tmsdk.data.JoinParams
import com.tencent.wemeet.tmsdk.ipc.ServiceImpl
import com.tencent.wemeet.tmsdk.util.put
import com.tencent.wemeet.tmsdk.util.SDKStatisticsUtil
import kotlin.reflect.KFunction4

internal class PreMeetingServiceImpl : ServiceImpl(
    type = 3,
), PreMeetingService {

    private var preMeetingService: Service? = null
    /**
     * Kept as a typed KFunction4 property and registered for action 6. Property initializers run
     * in declaration order before the init block, so it is already set when that registration
     * runs.
     */
    private var showMeetingDetailViewFunction: KFunction4<String, String, String, Boolean, Unit> = this::showMeetingDetailView

    init {
        // Action ids differ from the service command ids used inside each method; for example
        // action 2 dispatches showPreMeetingView, which issues command 1.
        registerActionFunc(2, this::showPreMeetingView)
        registerActionFunc(1, this::joinMeeting)
        registerActionFunc(10, this::joinMeetingByJSON)
        registerActionFunc(3, this::showScreenCastView)
        registerActionFunc(5, this::showHistoricalMeetingView)
        registerActionFunc(6, showMeetingDetailViewFunction)
        registerActionFunc(7, this::showJoinMeetingView)
        registerActionFunc(8, this::showScheduleMeetingView)
        registerActionFunc(9, this::showMeetingSettingView)
        registerActionFunc(11, this::queryMeetingInfo)
        registerActionFunc(12, this::inviteUsers)
        registerActionFunc(13, this::quickMeeting)
        registerActionFunc(14, this::quickMeetingByJSON)
        preMeetingService = TmSdkModuleRuntime.getService(1)
        preMeetingService?.subscribe(
            1,
            object: Service.OnEventCallback {
                // A missing meeting_code is stored as an empty string so the Bundle always holds
                // the key. For statistics, only code 0 counts as a successful join.
                override fun onEvent(params: Variant.Map) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "join result:$params", null, "unknown_file", "unknown_method", 0)
                    val bundle = Bundle()
                    if (params.has("meeting_code")) {
                        bundle.put("meeting_code", params.getString("meeting_code"))
                    } else {
                        bundle.putString("meeting_code", "")
                    }
                    callback(1, params.getInt("code"), params.getString("msg"), bundle)
                    SDKStatisticsUtil.statSdkJoinMeeting(AppGlobals.application, params.getInt("code") == 0)
                }
            })
        preMeetingService?.subscribe(
            2,
            object: Service.OnEventCallback {
                // Screen cast failures carry no extra data, so the base callback gets only the
                // code and message.
                override fun onEvent(params: Variant.Map) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "screen cast fail:$params", null, "unknown_file", "unknown_method", 0)
                    callback(2, params.getInt("code"), params.getString("msg"))
                }
        })
        preMeetingService?.subscribe(
            3,
            object: Service.OnEventCallback {
                // action_type is echoed into the Bundle and the statistics so a receiver can tell
                // which pre-meeting action the code belongs to.
                override fun onEvent(params: Variant.Map) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "action result:$params", null, "unknown_file", "unknown_method", 0)
                    val bundle = Bundle()
                    bundle.putInt("action_type", params.getInt("action_type"))
                    callback(3, params.getInt("code"), params.getString("msg"), bundle)
                    SDKStatisticsUtil.statSdkPremeetingAction(AppGlobals.application, params.getInt("action_type"), params.getInt("code"))
                }
        })
    }

    override fun setCallback(callback: PreMeetingCallback?) {

    }

    override fun removeCallback() {
    }

    override fun joinMeeting(joinParams: JoinParams?) {
        // Null params are logged and dropped, and no service call is made.
        if (null == joinParams) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "error null join params!", null, "unknown_file", "unknown_method", 0)
            return
        }
        // Command 0 gets a map with each JoinParams field under its key; joinMeetingByJSON sends
        // the same command with a raw string instead.
        preMeetingService?.call(
            0,
            Variant.ofMap(
            "meeting_code" to joinParams.meetingCode,
            "user_display_name" to joinParams.userDisplayName,
            "mic_on" to joinParams.micOn,
            "speaker_on" to joinParams.speakerOn,
            "camera_on" to joinParams.cameraOn,
            "face_beauty_on" to joinParams.faceBeautyOn,
            "password" to joinParams.password,
            "invite_url" to joinParams.inviteUrl,
            "meeting_window_title" to joinParams.meetingWndTitle,
            )
        )
    }

    override fun joinMeetingByJSON(joinMeetingByJsonStr: String?) {
        if (null == joinMeetingByJsonStr) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "error null join params!", null, "unknown_file", "unknown_method", 0)
            return
        }
        // The string is wrapped unparsed as a string Variant, and the service interprets its
        // content.
        preMeetingService?.call(
            0,
            Variant.ofString(
                joinMeetingByJsonStr
            ).variant
        )
    }

    /**
     * Takes zero or one style value, defaulting to 0. A call with no argument sends style 0 and a
     * call with 1 sends 1. A call with 2, or with the two values 0 and 1, throws
     * IllegalArgumentException before any service call.
     */
    override fun showPreMeetingView(vararg style: Int) {
        if (style.size > 1)
            throw IllegalArgumentException("array length cannot be greater than 1")
        var mStyle = 0
        if (style.size == 1) {
            if(style[0] != 0 && style[0] != 1)
                throw IllegalArgumentException("parameter error, only 0 and 1 are supported")
            else
                mStyle = style[0]
        }
        preMeetingService?.call(
            1,
            Variant.ofMap("style" to mStyle)
        )
    }

    override fun showScreenCastView() {
        preMeetingService?.call(
            2,
            Variant.NULLPTR
        )
    }

    override fun showHistoricalMeetingView() {
        // Commands 3, 5 and 6 are called with NULLPTR plus a second EMPTY argument, while command
        // 2 above gets only NULLPTR.
        preMeetingService?.call(
            3,
            Variant.NULLPTR,
            Variant.EMPTY
        )
    }

    override fun showMeetingDetailView(meetingId: String, currentSubMeetingId: String, startTime: String, isHistory: Boolean) {
        // A start time of "-1" means no begin time is passed on
        val argv = if (startTime == "-1") {
            Variant.ofMap(
                "meeting_id" to meetingId,
                "period_id" to currentSubMeetingId,
                "is_history" to isHistory
            )
        } else {
            Variant.ofMap(
                "meeting_id" to meetingId,
                "period_id" to currentSubMeetingId,
                "begin_time" to startTime,
                "is_history" to isHistory
            )
        }
        // The "-1" check is an exact string comparison, so any other value, including an empty
        // string, is sent unchanged as begin_time.
        preMeetingService?.call(
            4,
            argv,
            Variant.ofMap()
        )
    }

    override fun showJoinMeetingView() {
        preMeetingService?.call(
            6,
            Variant.NULLPTR,
            Variant.EMPTY
        )
    }

    override fun showScheduleMeetingView(meetingType: Int) {
        // meetingType is forwarded as given, with no range check on this side.
        preMeetingService?.call(
            7,
            Variant.ofMap(
                "meeting_type" to meetingType
            )
        )
    }

    override fun showMeetingSettingView() {
        preMeetingService?.call(
            5,
            Variant.NULLPTR,
            Variant.EMPTY
        )
    }

    override fun queryMeetingInfo(param: String) {
        preMeetingService?.call(
            8,
            Variant.ofString(param).variant
        )
    }

    override fun inviteUsers(meetingId: String, param: String) {
        // Both the meeting id and the caller's data string go into one map; the data string is not
        // parsed here.
        preMeetingService?.call(
            9,
            Variant.ofMap(
                "meeting_id" to meetingId,
                "data" to param
            )
        )
    }

    override fun quickMeeting() {
        // quickMeeting and quickMeetingByJSON share command 10. This one sends EMPTY, and the
        // other sends the caller's string.
        preMeetingService?.call(
            10,
            Variant.EMPTY
        )
    }

    override fun quickMeetingByJSON(quickMeetingByJSONStr: String?) {
        // Same null handling as joinMeetingByJSON: the null is logged and no call is made.
        if (null == quickMeetingByJSONStr) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "error null params!", null, "unknown_file", "unknown_method", 0)
            return
        }
        preMeetingService?.call(
            10,
            Variant.ofString(
                quickMeetingByJSONStr
            ).variant
        )
    }
}
