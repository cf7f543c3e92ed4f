/*
 * Stores stage start times and counts for the SDK in private preferences, keyed by the event names
 * below, and later turns them into reports sent with Statistics.statSticky. A stage's start must
 * be recorded with recordEventTimeMillSec before its matching stat method runs. Each report
 * subtracts the stored start from the current time or, for the two process stages, from a stored
 * end. Reads fall back to 0, so an unrecorded start makes the cost equal to the whole current
 * epoch time. Result flags are sent as strings, 0 when the result is true and 1 otherwise.
 */
package com.tencent.wemeet.tmsdk.util

import android.content.Context

import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.tmsdk.sp.PrivateSharedPreferencesUtils

/**
 * 统计工具类
 */
object SDKStatisticsUtil {

    // 初始化统计相关事件
    object TMSdkInit {
        /**
         * Start and end keys pair up: statSdkInit subtracts each start timestamp from its end
         * timestamp to get the process start and process init costs.
         */
        internal const val ACTION_START_WEMEET_PROCESS_START =
            "start_wemeet_process_start"
        internal const val ACTION_START_WEMEET_PROCESS_END =
            "start_wemeet_process_end"
        internal const val ACTION_WEMEET_PROCESS_INIT_START =
            "wemeet_process_init_start"
        internal const val ACTION_WEMEET_PROCESS_INIT_END =
            "wemeet_process_init_end"
        /**
         * This stage has only a start key; statSdkInit takes its end from the clock when it runs.
         */
        internal const val ACTION_SDK_INIT_START = "sdk_init_start"

        /**
         * ipc 重连次数
         */
        internal const val ACTION_IPC_RECONNECT_COUNT = "ipc_reconnect_count"
    }

    // 登录相关事件
    object TMSdkLogin {
        /**
         * Login, join and leave each have only a begin key, since their reports treat the moment
         * of the stat call as the end.
         */
        internal const val ACTION_LOGIN_START = "login_start"
    }

    // 入会相关事件
    object TMSdkJoinMeeting {
        internal const val ACTION_JOIN_BEGIN = "join_meeting_begin"
    }

    // 离会相关事件
    object TMSdkLeaveMeeting {
        internal const val ACTION_LEAVE_BEGIN = "leave_meeting_begin"
    }

    /**
     * 记录事件的 时间
     *
     * @param context 用于存储时间的上下文。这里用了 SP
     * @param event 事件标识。如果重复，后面的数据会覆盖之前的
     * @param time 事件发生的时间，单位：ms
     */
    fun recordEventTimeMillSec(context: Context, event: String, time: Long) {
        // Times should come from System.currentTimeMillis, because the stat methods subtract them
        // from that clock.
        PrivateSharedPreferencesUtils.putLong(context, event, time)
    }

    /**
     * 记录事件的 个数
     *
     * @param context 用于存储个数的上下文。这里用了 SP
     * @param event 事件标识。如果重复，后面的数据会覆盖之前的
     * @param count 事件的个数
     */
    fun recordEventCount(context: Context, event: String, count: Int) {
        // The count is stored as given, not added to the old value, so callers pass the running
        // total.
        PrivateSharedPreferencesUtils.putInt(context, event, count)
    }

    /**
     * 查询事件的 时间
     *
     * @receiver 查询上下文
     * @param event 查询事件标识
     * @return 查询的时间，单位:ms
     */
    fun Context.queryEventTimeMillSec(event: String) =
            PrivateSharedPreferencesUtils.getLong(this, event, 0)

    /**
     * 查询事件的 个数
     *
     * @receiver 查询上下文
     * @param event 查询事件标识
     * @return 查询的个数
     */
    fun Context.queryEventCount(event: String) =
            PrivateSharedPreferencesUtils.getInt(this, event, 0)

    /**
     * SDK 初始化结束，上报初始化数据
     *
     * @param ctx 使用的 context
     * @param initResult SDK 初始化结果
     */
    fun statSdkInit(ctx: Context, initResult: Boolean) {
        // Each missing timestamp reads as 0, so a missing start inflates its cost to about the
        // epoch time and a missing end makes it negative.
        val startWemeetProcessStartTime = ctx.queryEventTimeMillSec(
                TMSdkInit.ACTION_START_WEMEET_PROCESS_START)

        val startWemeetProcessEndTime = ctx.queryEventTimeMillSec(
                TMSdkInit.ACTION_START_WEMEET_PROCESS_END)

        val wemeetProcessInitStartTime = ctx.queryEventTimeMillSec(
                TMSdkInit.ACTION_WEMEET_PROCESS_INIT_START)

        val wemeetProcessInitEndTime = ctx.queryEventTimeMillSec(
                TMSdkInit.ACTION_WEMEET_PROCESS_INIT_END)

        val sdkInitStartTime = ctx.queryEventTimeMillSec(TMSdkInit.ACTION_SDK_INIT_START)
        // Call this as init finishes, since that moment closes the third stage.
        val sdkInitEndTime = System.currentTimeMillis()

        val ipcReconnectCount = ctx.queryEventCount(TMSdkInit.ACTION_IPC_RECONNECT_COUNT)

        // Example: process start 1000 to 1400, process init 1500 to 1700 and SDK init from 1800 to
        // now 2100 give 400, 200 and 300, total 900; the gaps between stages are left out.
        val firstCost = startWemeetProcessEndTime - startWemeetProcessStartTime
        val secondCost = wemeetProcessInitEndTime - wemeetProcessInitStartTime
        val thirdCost = sdkInitEndTime - sdkInitStartTime
        val totalCost = firstCost + secondCost + thirdCost

        val properties = mapOf(
                "start_wemeet_process_cost" to firstCost.toString(),
                "wemeet_process_init_cost" to secondCost.toString(),
                "sdk_init_cost" to thirdCost.toString(),
                "sdk_init_total_cost" to totalCost.toString(),
                "ipc_reconnect_count" to ipcReconnectCount.toString(),
                "sdk_access_type" to "native",
                "sdk_init_result" to (if (initResult) 0 else 1).toString()
        )

        Statistics.statSticky("tm_sdk_init", properties)
    }

    /**
     * SDK 登录结束，上报登录数据
     *
     * @param ctx 使用的 context
     * @param loginResult SDK 登录结果
     * @param isQuickLogin 是否快速登录
     */
    fun statSdkLogin(ctx: Context, loginResult: Boolean, isQuickLogin: Boolean) {
        // 登录耗时
        val loginStartTime = ctx.queryEventTimeMillSec(
                TMSdkLogin.ACTION_LOGIN_START)
        // Login cost runs from the stored login_start time to this call, and quick login is
        // flagged as 1.
        val loginEndTime = System.currentTimeMillis()
        val loginCost = loginEndTime - loginStartTime

        val properties = mapOf(
                "tm_sdk_login_time" to loginCost.toString(),
                "is_from_quick_login" to (if (isQuickLogin) 1 else 0).toString(),
                "tm_sdk_login_result" to (if (loginResult) 0 else 1).toString()
        )

        Statistics.statSticky("tm_sdk_login", properties)
    }

    /**
     * SDK 入会结束，上报入会数据
     *
     * @param ctx 使用的 context
     * @param joinResult SDK 入会结果
     */
    fun statSdkJoinMeeting(ctx: Context, joinResult: Boolean) {
        // 入会耗时
        val joinStartTime = ctx.queryEventTimeMillSec(
                TMSdkJoinMeeting.ACTION_JOIN_BEGIN)
        val joinEndTime = System.currentTimeMillis()
        // Example: join_meeting_begin stored as 5000 and this call at 8200 report a join time of
        // 3200.
        val joinCost = joinEndTime - joinStartTime

        val properties = mapOf(
                "tm_sdk_join_meeting_time" to joinCost.toString(),
                "tm_sdk_join_result" to (if (joinResult) 0 else 1).toString()
        )

        Statistics.statSticky("tm_sdk_join_meeting", properties)
    }

    /**
     * SDK 离会结束，上报离会数据
     *
     * @param ctx 使用的 context
     * @param leaveResult SDK 离会结果
     */
    fun statSdkLeaveMeeting(ctx: Context, leaveResult: Boolean) {
        // 离会耗时
        val leaveStartTime = ctx.queryEventTimeMillSec(
                TMSdkLeaveMeeting.ACTION_LEAVE_BEGIN)
        val leaveEndTime = System.currentTimeMillis()
        // The begin time is only read here, so a second report without a new leave_meeting_begin
        // measures from the old start.
        val leaveCost = leaveEndTime - leaveStartTime

        val properties = mapOf(
                "tm_sdk_leave_meeting_time" to leaveCost.toString(),
                "tm_sdk_leave_result" to (if (leaveResult) 0 else 1).toString()
        )

        Statistics.statSticky("tm_sdk_leave_meeting", properties)
    }

    /**
     * SDK 重置上报
     *
     * @param ctx 使用的 context
     * @param code 重置类型
     */
    fun statSdkResetState(ctx: Context, code: String) {
        // Unlike the timing reports, this reads nothing from preferences and sends the code string
        // unchanged.
        val properties = mapOf(
                "tm_sdk_code" to code,
                "sdk_access_type" to "native"
        )

        Statistics.statSticky("tm_sdk_reset_state", properties)
    }

    /**
     * SDK 预会场上报
     *
     * @param ctx 使用的 context
     * @param actionType 操作类型
     * @param code 配置信息
     */
    fun statSdkPremeetingAction(ctx: Context,actionType:Int, code:Int) {
        // Both numbers go out as decimal strings under the premeeting view event, with no timing.
        val properties = mapOf(
            "tm_sdk_code" to code.toString(),
            "action_type" to actionType.toString()
        )

        Statistics.statSticky("tm_sdk_premeeting_view", properties)
    }

}
