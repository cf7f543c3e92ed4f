/*
 * Runs as a started service that carries out one meeting-related intent action per start, and when
 * bound it exposes a binder for joining a meeting and for getting a URL that carries the login
 * state. Each start first tries to post a foreground notification on API 26 and above, then
 * branches on intent.action. Every handled action ends with stopSelf, so the service does not keep
 * running after the command. Call requests either open MeetingCallActivity through the router or
 * hand a floating prompt to FloatWindowService, and cancel requests close both. Team meeting
 * creation runs from the contact picker to MeetingRepository.createGroupMeeting and then to
 * IMeetingService.joinMeeting, while MeetingCallActivity.isActive is the shared flag that stops
 * duplicate call screens.
 */
package com.sysarix.kuasheng.biz.meeting.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.sysarix.kuasheng.api.IMeetingService
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.biz.meeting.MeetingAndroidClient
import com.sysarix.kuasheng.biz.meeting.MeetingCallback
import com.sysarix.kuasheng.biz.meeting.api.MeetingRepository
import com.sysarix.kuasheng.biz.meeting.bean.MeetingCreateFromTeamBean
import com.sysarix.kuasheng.biz.meeting.ui.MeetingCallActivity
import com.sysarix.kuasheng.biz.meeting.ui.MeetingCallingWindowActivity
import com.sysarix.kuasheng.biz.meeting.wemeet.WemeetSdkHelper
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.beString
import com.sysarix.kuasheng.common.http.api.getInt
import com.sysarix.kuasheng.common.http.api.getJsonArray
import com.sysarix.kuasheng.common.kit.R
import com.sysarix.kuasheng.common.kit.ext.MainThreadDispatcher
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

/**
 * Holds no fields of its own; all state it reads or writes lives in WemeetSdkHelper,
 * ActivityManager and MeetingCallActivity.isActive.
 */
class MeetingAndroidService : Service() {

    /**
     * Returns START_STICKY for every start. If the system redelivers a null intent after a
     * restart, only the notification step runs.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // runCatching keeps a failure in building the notification or promoting to foreground from
        // skipping the action dispatch below; the failure is only logged.
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id is the package name, so every start recreates the same channel;
                // creating a channel with an existing id does not add a second one.
                val channelId = packageName
                val notificationChannelName = "meeting"
                val channel = NotificationChannel(
                    channelId, notificationChannelName,
                    NotificationManager.IMPORTANCE_LOW
                )
                // This is a nullable cast. If no manager is returned, channel creation is skipped
                // but the notification is still built with that channel id.
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
                notificationManager?.createNotificationChannel(channel)
                val mBuilder = Notification.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_stat_notify_msg)
                    .setContentTitle("跨声")
                    .setWhen(System.currentTimeMillis())
                    .setContentText("[运行中]跨越速运,一诺定达")
                val notification: Notification = mBuilder.build()
                // The same fixed id is used on every start, so repeated starts replace the one
                // foreground notification instead of stacking new ones.
                startForeground(272, notification)
            }
        }.apply {
            exceptionOrNull()?.let {
                KyLog.it("wemeet_debug", it.stackTraceToString())
            }
        }
        // A null intent matches no action, and an unknown action also falls through, so in both
        // cases stopSelf is not called.
        if (intent != null) {
            when (intent.action) {
                ACTION_KILL -> {
                    stopSelf()
                }
                // 打开腾讯会议主页面
                ACTION_TO_MEETING_MAIN_PAGE -> {
                    // If no IWorkService is registered, nothing opens, but the service still
                    // stops.
                    val workService = PluginService.getService(IWorkService::class.java)
                    // The menu code literal selects which work app opens.
                    workService?.startWorkApp(menuCode = "2e47f14ec61845ae88f2a83c9564593f", parameter = null)
                    stopSelf()
                }
                // 跳转到腾讯会议页面
                ACTION_NAV_TO_MEETING_CALL -> {
                    // Missing extras default to false for the booleans and to empty strings for
                    // the two names; the other extras stay null and are handled inside
                    // navToMeetingCall.
                    val fullScreen = intent.getBooleanExtra("fullScreen", false)
                    val avatarUrl = intent.getStringExtra("avatarUrl")
                    val initiatorName = intent.getStringExtra("initiatorName") ?: ""
                    val reserveName = intent.getStringExtra("reserveName") ?: ""
                    val initiatorIsSelf = intent.getBooleanExtra("initiatorIsSelf", false)
                    val title = intent.getStringExtra("title")
                    val meetingId = intent.getStringExtra("meetingId")
                    val meetingRoom = intent.getStringExtra("meetingRoom")
                    navToMeetingCall(fullScreen, avatarUrl, initiatorName, reserveName, initiatorIsSelf, title, meetingId, meetingRoom)
                    stopSelf()
                }
                // 取消跳转到腾讯会议页面
                ACTION_CANCEL_MEETING_CALL -> {
                    // 腾讯会议呼叫Activity
                    val meetingCallActivity =
                        ActivityManager.getInstance().getActivity(MeetingCallActivity::class.java)
                    // Only the first tracked instance is finished; any others are left open.
                    meetingCallActivity.firstOrNull()?.let {
                        it.finish()
                    }
                    // 腾讯会议呼叫window
                    val meetingCallWindow =
                        ActivityManager.getInstance().getActivity(MeetingCallingWindowActivity::class.java)
                    (meetingCallWindow.firstOrNull() as MeetingCallingWindowActivity?)?.run {
                        // Flagging the calling window as cancelled stops its polling and closes it.
                        meetingCancel = true
                    }
                    // The floating window service is also told to kill itself, so a floating
                    // prompt shown for this call goes away along with the screens.
                    val mIntent = Intent(applicationContext, FloatWindowService::class.java)
                    mIntent.action = "action_kill"
                    applicationContext?.startService(mIntent)
                    stopSelf()
                }
                // 腾讯会议依赖登录
                ACTION_LOGIN -> {
                    // The login runs in a new main-thread scope that is not tied to the service,
                    // and stopSelf below is called right away without waiting for it.
                    CoroutineScope(Dispatchers.Main).launch {
                        WemeetSdkHelper.forceLogin()
                    }
                    stopSelf()
                }
                // 腾讯会议依赖登出
                ACTION_LOGOUT -> {
                    WemeetSdkHelper.logoutWemeet()
                    stopSelf()
                }
                // 群聊创建会议
                ACTION_TO_CREATE_MEETING_FROM_TEAM -> {
                    // teamId falls back to 0 when the extra is absent and is passed on unchanged.
                    val teamId = intent.getLongExtra("teamId", 0)
                    val isEncryptUserName =
                        intent.getBooleanExtra("isEncryptUserName", false)
                    toCreateMeetingFromTeam(teamId, isEncryptUserName)
                    stopSelf()
                }
            }
        }
        return Service.START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        // Each bind returns a new Stub, and both methods forward to WemeetSdkHelper and report
        // back through the MeetingCallback.
        return object : MeetingAndroidClient.Stub() {
            override fun joinTencentMeeting(
                meetingCode: String?, cameraOn: Boolean,
                micOn: Boolean, speakerOn: Boolean,
                callback: MeetingCallback?
            ) {
                // The helper's result pair is unpacked into the callback's two arguments; a null
                // callback drops the result.
                WemeetSdkHelper.joinTencentMeeting(
                    meetingCode,
                    cameraOn, micOn, speakerOn
                ) {
                    // first：是否成功
                    // second：错误码
                    callback?.callback(it.first, it.second)
                }
            }

            // 腾讯会议自动登录用
            override fun getUrlWithLoginStatusToMeeting(
                paramUrl: String?,
                callback: MeetingCallback?
            ) {
                // With a null callback nothing is requested at all. With a null paramUrl the
                // callback gets false and a message instead of a URL.
                callback?.run {
                    paramUrl?.let {
                        WemeetSdkHelper.getUrlWithLoginStatusToMeeting(it) { isLoginSuc, url ->
                            callback.callback(isLoginSuc, url)
                        }
                    } ?: run {
                        callback.callback(false, "跳转参数为空")
                    }
                }
            }
        }
    }

    /*
控制逻辑
取消跳转到腾讯会议页面：ACTION_CANCEL_MEETING_CALL
- 取消呼叫Activity：MeetingCallActivity finish
- 取消呼叫window：MeetingCallingWindowActivity close
跳转到腾讯会议页面：ACTION_NAV_TO_MEETING_CALL
<开启状态区分全屏、悬浮窗>
- 全屏：打开页面
--> 已显示,不再显示
	- 悬浮窗：悬浮窗提醒

     */
    /**
     * @param fullScreen 是否全屏打开
     * @param initiatorName 会议名称/会议发起人
     * @param title 悬浮窗提醒文字
     */
    private fun navToMeetingCall(
        fullScreen: Boolean, avatarUrl: String?, initiatorName: String,
        reserveName: String, initiatorIsSelf: Boolean, title: String?,
        meetingId: String?, meetingRoom: String?
    ) {
        // While already in a meeting, neither the full-screen call page nor the floating prompt is
        // shown.
        if (WemeetSdkHelper.isJoinMeeting()) {
            return
        }
        // kotlin.run gives return@run a target, so the duplicate check can leave the full-screen
        // branch early.
        kotlin.run {
            if (fullScreen) {
                KyLog.d(
                    "meeting_call_debug",
                    "会议通知》" + meetingId + "跳转呼叫页面"
                    , true)
                // 非悬浮窗模式下，由会议调起跳转到呼叫页面
                val showName = if (initiatorIsSelf) {
                    "等待进入您发起的"
                } else {
                    "${initiatorName.ifBlank { reserveName }}邀请你加入"
                }
                // Two checks guard against a second call page: the page is already on top, or the
                // flag set by an earlier launch is still true during its 500 ms window.
                val currentActivity = ActivityManager.getInstance().getTopActivity()
                if (currentActivity is MeetingCallActivity ||
                    MeetingCallActivity.isActive) {
                    // 已显示呼叫界面,则此次不再弹所呼叫界面
                    KyLog.d(
                        "meeting_call_debug",
                        "会议通知》已存在弹出的呼叫页面，终结弹出" + meetingId
                        , true)
                    return@run
                }
                // The router map carries the extras for MeetingCallActivity, and null inputs are
                // stored as empty strings because the map holds non-null values.
                val map = mutableMapOf<String, String>()
                val url = avatarUrl ?: ""
                map["extra_url"] = url
                val completeTitle = showName
                map["extra_title"] = completeTitle
                val content = title ?: ""
                map["content"] = content
                val id = meetingId ?: ""
                map["extra_id"] = id
                val postcard =
                    RouterManager.getPostcard("/biz_meeting/MeetingCallActivity", map)
                // If no postcard is returned, nothing is opened, yet isActive is still set below
                // and is only cleared by the delayed check.
                postcard?.apply {
                    RouterManager.jumpActivityForegroundToApp(
                        applicationContext, this
                    )?.navigation()
                }
                // The flag is set before the activity is on top, so a second notice arriving
                // within 500 ms is dropped. After 500 ms the flag is cleared unless the call page
                // has become the top activity.
                MeetingCallActivity.isActive = true
                // myLooper is non-null here because onStartCommand runs on the main thread.
                Handler(Looper.myLooper()!!).postDelayed(
                    {
                        val currentActivity =
                            ActivityManager.getInstance().getTopActivity()
                        if (currentActivity !is MeetingCallActivity) {
                            MeetingCallActivity.isActive = false
                        }
                    },
                    500
                )
            } else {
                // The floating prompt shows the initiator name, or the reserve name when that is
                // blank; for example, an initiator of " " with a reserve of "A" shows "A".
                KyLog.d(
                    "meeting_call_debug",
                    "会议通知》" + meetingId + "打开浮窗提示"
                    , true)
                // 显示悬浮窗
                showMeetingCallWindow(applicationContext, title, initiatorName.ifBlank { reserveName }, meetingId, meetingRoom)
            }
        }
    }

    /**
     * Starts FloatWindowService with the animation action and the call details as extras. A null
     * context means nothing is started.
     */
    private fun showMeetingCallWindow(context: Context?, title: String?, initiatorName: String?, meetingId: String?, meetingRoom: String?) {
        val mIntent = Intent(context, FloatWindowService::class.java)
        mIntent.action = "action_anim"
        mIntent.putExtra("title", title)
        mIntent.putExtra("initiatorName", initiatorName)
        mIntent.putExtra("meetingId", meetingId)
        mIntent.putExtra("meetingRoom", meetingRoom)
        context?.startService(mIntent)
    }

    // 群聊创建会议
    private fun toCreateMeetingFromTeam(teamId: Long, isEncryptUserName: Boolean) {
        // The picker opens over the current top activity; with no top activity the method returns,
        // and with no ISelectContactsService registered nothing happens.
        PluginService.getService(ISelectContactsService::class.java)
            ?.toSelectTeamContact(
                ActivityManager.getInstance().getTopActivity() ?: return,
                "选择参会人", teamId, "去开会", isEncryptUserName
            ) { activity, returnBean, callback ->
                KyLog.dt(
                    "wemeet_debug",
                    "群聊创建会议：调用建会接口,time:${System.currentTimeMillis()}", true
                )
                val jsonElement = returnBean.beJsonObject()
                jsonElement?.getInt("isSelAll")
                // Inviter and ignored ids are read as strings, and mapNotNull drops any entry that
                // does not convert.
                val inviters = jsonElement?.getJsonArray("inviters")?.mapNotNull { it.beString() }
                val ignoreInviters =
                    jsonElement?.getJsonArray("ignoreOpenIds")?.mapNotNull { it.beString() }
                // The create call is a suspend call made on the main-thread dispatcher, so the
                // picker callback and the toasts run on the main thread.
                CoroutineScope(MainThreadDispatcher()).launch {
                    // 空列表按未传处理
                    val createApiResponse =
                        MeetingRepository.createGroupMeeting(
                            teamId,
                            if (inviters.isNullOrEmpty()) null else inviters,
                            if (ignoreInviters.isNullOrEmpty()) null else ignoreInviters
                        )
                    // On failure a warning is shown and the picker callback gets false, so the
                    // picker can react.
                    if (!createApiResponse.success) {
                        createApiResponse.showWarnMsg("创建会议失败")
                        callback.invoke(false)
                    } else {
                        KyLog.dt(
                            "wemeet_debug",
                            "群聊创建会议：调用建会接口返回,调用入会SDK,time:${System.currentTimeMillis()}",
                            true)
                        // On success the picker callback gets true once the join result arrives,
                        // whatever that result is; a nonzero code only adds a warning toast.
                        PluginService.getService(IMeetingService::class.java)?.run {
                            val meetingCreateFromTeamBean: MeetingCreateFromTeamBean? =
                                createApiResponse.data
                            // An empty code is passed when the response has no data or no meeting
                            // code.
                            joinMeeting(
                                activity, meetingCreateFromTeamBean?.tencentMeetingCode ?: ""
                            ) {
                                callback.invoke(true)
                                if (it.first != 0) {
                                    ToastUtil.showWarn(it.second ?: "进入会议失败")
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Callers set these strings as intent.action; onStartCommand matches them exactly.
     */
    companion object {
        // 会议主页面
        const val ACTION_TO_MEETING_MAIN_PAGE = "action_to_meeting_main_page"

        // 腾讯会议自动登录用 ----开始-----------------------------
        const val ACTION_LOGIN = "action_login"
        /**
         * Pairs with ACTION_LOGIN and logs out synchronously, unlike the login, which is launched
         * in a coroutine.
         */
        const val ACTION_LOGOUT = "action_logout"
        // 腾讯会议自动登录用 ----结束-----------------------------

        const val ACTION_KILL = "action_kill"

        // 显示会议呼叫页面，或是气泡
        const val ACTION_NAV_TO_MEETING_CALL = "action_nav_to_meeting_call"
        /**
         * Closes the call page, flags the calling window as cancelled and kills the floating
         * window service.
         */
        const val ACTION_CANCEL_MEETING_CALL = "action_cancel_meeting_call"

        // 群聊创建会议
        const val ACTION_TO_CREATE_MEETING_FROM_TEAM = "action_to_create_meeting_from_team"
    }

    /**
     * @param meetingCode  会议号
     * @param cameraOn     是否开启摄像头
     * @param micOn        是否开启麦克风
     * @param speakerOn    是否开启扬声器
     * @param callback     结果回调
     */
    fun joinTencentMeeting(
        meetingCode: String?, cameraOn: Boolean,
            micOn: Boolean, speakerOn: Boolean,
            callback: MeetingCallback?) {
        // This does the same forwarding as the binder method of the same name, but it can be
        // called directly on a service instance without binding.
        WemeetSdkHelper.joinTencentMeeting(
            meetingCode,
            cameraOn, micOn, speakerOn
        ) {
            // first：是否成功
            // second：错误码
            callback?.callback(it.first, it.second)
        }
    }
}
