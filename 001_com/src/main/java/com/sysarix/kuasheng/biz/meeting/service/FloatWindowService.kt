/*
 * Shows a meeting-call notice from a started service, either as a MeetingCallGlobalWindow overlay
 * or, when the screen is locked or off, as MeetingCallingWindowActivity. onStartCommand dispatches
 * on the intent action and passes the title, initiatorName, meetingId and meetingRoom extras
 * unchanged into the window or the activity intent. At most one overlay is held in
 * animRevealFloatView, and each show removes the previous one first. A main-looper handler polls
 * the overlay permission every 500 ms until it is granted. onDestroy cancels that polling and
 * removes the overlay.
 */
package com.sysarix.kuasheng.biz.meeting.service

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.PowerManager

import com.sysarix.kuasheng.common.kit.util.FloatWindowParamManager
import com.sysarix.kuasheng.biz.meeting.basefloat.RomUtils
import com.sysarix.kuasheng.biz.meeting.ui.MeetingCallGlobalWindow
import com.sysarix.kuasheng.biz.meeting.ui.MeetingCallingWindowActivity
import com.sysarix.kuasheng.common.kit.log.KyLog

class FloatWindowService : Service() {
    /**
     * Holds the current overlay, or null. It is only replaced after dismissAnimRevealFloatView, so
     * an old window is not left attached.
     */
    private var animRevealFloatView: MeetingCallGlobalWindow? = null
    /**
     * Because the handler uses the main looper, the permission polls run on the UI thread.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                HANDLER_DETECT_PERMISSION -> if (FloatWindowParamManager.checkPermission(applicationContext)) {
                    // vivo上App处于前台时权限检查不可靠，继续轮询
                    if (RomUtils.isVivoRom() && applicationContext.isAppForeground()) {
                        KyLog.et(
                            TAG,
                            "悬浮窗权限检查成功，但App处于前台状态，特殊机型会允许App获取权限，特殊机型就是指Vivo这个沙雕"
                        )
                        // Re-posting before the return keeps the poll alive. The removeMessages
                        // call below is skipped on this path.
                        sendEmptyMessageDelayed(HANDLER_DETECT_PERMISSION, 500)
                        return
                    }
                    // Clears any duplicate poll message still queued, for example when the check
                    // action arrived twice, so polling really ends once permission is granted.
                    removeMessages(HANDLER_DETECT_PERMISSION)
                    KyLog.et(TAG, "悬浮窗权限检查成功")
                } else {
                    KyLog.et(TAG, "悬浮窗权限检查失败")
                    sendEmptyMessageDelayed(HANDLER_DETECT_PERMISSION, 500)
                }
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an unmatched action does nothing.
        intent?.action?.let {
            when (it) {
                ACTION_CHECK_PERMISSION_AND_TRY_ADD -> {
                    // 轮询检查是否获得了悬浮窗权限，vivo上延迟开始
                    if (RomUtils.isVivoRom()) {
                        // When RomUtils.isVivoRom() is true, the first check starts after 1000 ms
                        // instead of immediately.
                        mHandler.sendEmptyMessageDelayed(HANDLER_DETECT_PERMISSION, 1000)
                    } else {
                        mHandler.sendEmptyMessage(HANDLER_DETECT_PERMISSION)
                    }
                }
                // Unlike ACTION_ANIM, this shows the overlay without checking the lock or screen
                // state.
                ACTION_SHOW_WINDOW -> showAnimWindow(
                    intent.getStringExtra("title"),
                    intent.getStringExtra("initiatorName"),
                    intent.getStringExtra("meetingId"),
                    intent.getStringExtra("meetingRoom")
                )
                ACTION_ANIM -> {
                    val title = intent.getStringExtra("title")
                    val initiatorName = intent.getStringExtra("initiatorName")
                    val meetingId = intent.getStringExtra("meetingId")
                    val meetingRoom = intent.getStringExtra("meetingRoom")

                    KyLog.d("meeting_call_debug", "会议通知》" + meetingId + "浮窗提示Service", true)
                    showWindowOrActivity(title, initiatorName, meetingId, meetingRoom)
                }
                ACTION_KILL -> stopSelf()
                else -> {
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed. The restart may
        // pass a null intent, which the null-safe action check above ignores.
        return Service.START_STICKY
    }

    private fun showWindowOrActivity(
        title: String?,
        initiatorName: String?,
        meetingId: String?,
        meetingRoom: String?
    ) {
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // The overlay is used only when the keyguard is not restricting input and the screen is
        // on. In every other combination the activity path is taken instead.
        if (!keyguardManager.inKeyguardRestrictedInputMode() && powerManager.isScreenOn
        ) {
            // 不在锁屏状态，亮屏状态，显示悬浮窗
            dismissAnimRevealFloatView()
            animRevealFloatView = MeetingCallGlobalWindow(
                this,
                title,
                initiatorName,
                meetingId,
                meetingRoom
            )
            animRevealFloatView?.show()
        } else {
            KyLog.d("meeting_call_debug", "会议通知》" + meetingId + "打开锁屏浮窗提示", true)
            // 锁屏或黑屏状态，显示锁屏activity
            startActivity(jumpActivityForegroundToApp(this, Intent(this, MeetingCallingWindowActivity::class.java).apply {
                putExtra("title", title)
                putExtra("initiatorName", initiatorName)
                putExtra("meetingId", meetingId)
                putExtra("meetingRoom", meetingRoom)
                // This flag is required because startActivity is called from a Service context
                // rather than an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }))
        }
    }

    // 若App的task正在运行，将其移到前台，并给intent加上启动标志
    fun jumpActivityForegroundToApp(context: Context, intent: Intent): Intent {
        // Scans up to 40 running tasks and brings the first one whose base activity is in this
        // package to the front. The same intent instance is modified in place and returned. If no
        // task matches, it comes back with only the flags the caller set.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val taskList = am.getRunningTasks(40)
        for (taskinfo in taskList) {
            if (taskinfo.baseActivity!!.packageName == context.packageName) {
                am.moveTaskToFront(taskinfo.id, ActivityManager.MOVE_TASK_WITH_HOME)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                break
            }
        }
        return intent
    }

    private fun showAnimWindow(title: String?, initiatorName: String?, meetingId: String?, meetingRoom: String?) {
        // Removing the existing overlay first means two notices are never shown at once.
        dismissAnimRevealFloatView()
        animRevealFloatView = MeetingCallGlobalWindow(this, title, initiatorName, meetingId, meetingRoom)
        animRevealFloatView?.show()
    }

    override fun onDestroy() {
        // Pending poll messages are dropped so the handler does not keep re-posting after the
        // service is destroyed.
        mHandler.removeMessages(HANDLER_DETECT_PERMISSION)
        dismissAnimRevealFloatView()
        super.onDestroy()
    }

    private fun dismissAnimRevealFloatView() {
        // The old window is removed before the reference is cleared, so it does not stay attached.
        animRevealFloatView?.remove()
        animRevealFloatView = null
    }

    companion object {
        const val TAG = "FloatWindowService"
        const val ACTION_SHOW_WINDOW = "action_show_window"
        const val ACTION_ANIM = "action_anim"
        const val ACTION_CHECK_PERMISSION_AND_TRY_ADD = "action_check_permission_and_try_add"
        const val ACTION_KILL = "action_kill"
        const val HANDLER_DETECT_PERMISSION = 8193

    }
}
