/*
 * Shows a meeting call as a full-screen activity over the lock screen, then hands off once the
 * user is past the keyguard. onCreate reads the title, initiator, meeting id and room from the
 * intent extras, fills the views and sets flags so the activity turns the screen on and shows
 * while locked. A poll runs every 500 ms. Once the screen is on and the keyguard is gone, it joins
 * the meeting if Go was pressed, or else re-shows the floating banner through FloatWindowService,
 * and then finishes. A one-minute Handler and the meetingCancel setter both stop the poll and
 * close the activity.
 */
package com.sysarix.kuasheng.biz.meeting.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.sysarix.kuasheng.api.IMeetingService
import com.sysarix.kuasheng.biz.meeting.R
import com.sysarix.kuasheng.biz.meeting.service.FloatWindowService
import com.sysarix.kuasheng.biz.meeting.ui.widget.PullDoorView
import com.sysarix.kuasheng.biz.meeting.util.TerminalSyncUtil
import com.sysarix.kuasheng.biz.meeting.wemeet.WemeetSdkHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.router.PluginService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class MeetingCallingWindowActivity : Activity() {

    private var countdownDisposable: Disposable? = null

    /**
     * Set from outside the activity. Only true has an effect: it stops the poll and finishes,
     * while false is just stored.
     */
    var meetingCancel = false
        /**
         * 呼叫取消相应操作
         * [value] true:已取消呼叫
         */
        set(value) {
            field = value
            if (value) {
                countdownDisposable?.dispose()
                countdownDisposable = null
                finish()
            }
        }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calling_window)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        // On API 27 and later, the activity methods are called in addition to the window flags
        // added above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true)
            // Make sure this attribute is set.
            setShowWhenLocked(true)
        }

        // 获取悬浮窗信息
        val title = intent.getStringExtra("title")
        val initiatorName = intent.getStringExtra("initiatorName")
        val meetingId = intent.getStringExtra("meetingId")
        val meetingRoom = intent.getStringExtra("meetingRoom")
        KyLog.d("meeting_call_debug", "会议通知》${meetingId}锁屏浮窗提示已打开", true)

        // 获取控件
        val pullDoor = findViewById<PullDoorView>(R.id.meeting_calling__window_pull)
        val tvTitle = findViewById<TextView>(R.id.meeting_calling_title)
        val tvName = findViewById<TextView>(R.id.meeting_calling_name)
        val tvMeetingId = findViewById<TextView>(R.id.meeting_calling_meeting_code)
        val tvMeetingRoom = findViewById<TextView>(R.id.meeting_calling_meeting_room)
        val tvKnow = findViewById<TextView>(R.id.meeting_calling_know)
        val tvGo = findViewById<TextView>(R.id.meeting_calling_go)

        // 赋值
        tvTitle?.text = title
        tvName?.text = initiatorName
        tvMeetingId?.text = meetingId
        // 会议室
        tvMeetingRoom?.visibility = if (meetingRoom.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // A null or blank id hides the code and the Go button, matching the floating banner's
        // rule.
        if (meetingId.isNullOrBlank()) {
            tvMeetingId?.visibility = View.GONE
            tvGo?.visibility = View.GONE
        } else {
            tvMeetingId?.visibility = View.VISIBLE
            tvGo?.visibility = View.VISIBLE
        }
        tvMeetingRoom?.text = meetingRoom

        tvKnow?.setOnClickListener {
            finish()
            meetingId?.let {
                // 调用已读接口
                TerminalSyncUtil.syncMeetingCallRead(meetingId)
            }
        }

        // 记录是否点击了进入会议
        val ab = AtomicBoolean(false)
        // On API 26 and later, Go finishes and only asks to dismiss the keyguard. The join happens
        // later in the poll, which sees ab set once the device is unlocked and the screen is on.
        // Below API 26, the poll is disposed and the meeting is joined at once.
        tvGo?.setOnClickListener {
            finish()
            ab.set(true)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // 先解锁再跳转
                requestDismissKeyguard()
            } else {
                countdownDisposable?.dispose()
                toMeeting(meetingId)
            }
        }

        // Completing the pull-door gesture acts like Go without setting ab. After unlocking, the
        // poll therefore restores the floating banner instead of joining.
        pullDoor.setOnScrollComputedListener {
            finish()
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // 先解锁再跳转
                requestDismissKeyguard()
            }
        }

        // 一分钟自动删除当前activity
        Handler().postDelayed({
            // Disposes the poll as well, so once a minute has passed neither a join nor a banner
            // restore can fire.
            countdownDisposable?.dispose()
            countdownDisposable = null
            if (!isFinishing) {
                finish()
            }
        }, 60 * 1000)

        countdownDisposable?.dispose()
        // The range emits 60 * 1000 ticks at 500 ms spacing, which would take 30,000 seconds. The
        // one-minute Handler above is therefore what normally ends the activity, not doOnComplete.
        countdownDisposable = Flowable.intervalRange(0, 60 * 1000, 0, 500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Once meetingCancel is true, a tick only stops the poll, because the setter has
                // already called finish().
                if (meetingCancel) {
                    countdownDisposable?.dispose()
                    countdownDisposable = null
                    return@doOnNext
                }
                val powerManager: PowerManager = getSystemService(POWER_SERVICE) as PowerManager
                val isScreenOn = powerManager.isScreenOn
                val keyguardManager: KeyguardManager =
                    getSystemService(KEYGUARD_SERVICE) as KeyguardManager //得到键盘锁管理器
                val isKeyguard = keyguardManager.inKeyguardRestrictedInputMode()
                // A locked device or a dark screen keeps the poll running. Only when the device is
                // unlocked and the screen is on does the hand-off happen, once, since the poll is
                // disposed here.
                if (!isKeyguard && isScreenOn) {
                    countdownDisposable?.dispose()
                    // ab separates Go, which joins the meeting, from the pull door or no action at
                    // all, which re-shows the floating banner with the same four values.
                    if (ab.get()) {
                        toMeeting(meetingId)
                    } else {
                        toShowWindow(title, initiatorName, meetingId, meetingRoom)
                    }
                    if (!isFinishing) {
                        finish()
                    }

                }
            }
            .doOnComplete {
                // Runs only if all ticks are emitted before the activity is closed another way. It
                // clears the subscription and finishes the activity if it is still open.
                countdownDisposable?.dispose()
                countdownDisposable = null
                if (!isFinishing) {
                    finish()
                }
            }
            .subscribe()
    }

    /**
     * 请求解锁
     */
    private fun requestDismissKeyguard() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val keyguardManager: KeyguardManager =
                (getSystemService(KeyguardManager::class.java)) as KeyguardManager
            // Both callbacks are empty, so the unlock result is only seen through the poll's
            // keyguard and screen check.
            keyguardManager.requestDismissKeyguard(
                this,
                object : KeyguardManager.KeyguardDismissCallback() {
                    override fun onDismissSucceeded() {
                    }

                    override fun onDismissCancelled() {
                    }
                })
        }

    }

    /**
     * 回显浮窗
     */
    private fun toShowWindow(mTitle: String?, initiatorName: String?, meetingId: String?, meetingRoom: String?) {
        // Sends the four values under the same extra keys this activity reads, using the
        // "action_show_window" action.
        val bindIntent = Intent(applicationContext, FloatWindowService::class.java)
        bindIntent.action = "action_show_window"
        bindIntent.putExtra("title", mTitle)
        bindIntent.putExtra("initiatorName", initiatorName)
        bindIntent.putExtra("meetingId", meetingId)
        bindIntent.putExtra("meetingRoom", meetingRoom)
        applicationContext.startService(bindIntent)
    }

    private fun toMeeting(meetingId: String?) {
        val service = PluginService.getService(IMeetingService::class.java)
        // Uses the same guard as the banner's Go button: no join for an id that isSpace rejects,
        // or while a meeting is already joined.
        if (!StringUtils.isSpace(meetingId) && !WemeetSdkHelper.isJoinMeeting()) {
            service.joinMeeting(applicationContext, meetingId, false, false, true) { res ->
                if (res.first != 0) {
                    res.second?.let { ToastUtil.showWarn(it) }
                }
            }
        }
        // The call is marked read whether or not a join was attempted.
        if (meetingId != null) {
            // 调用已读接口
            TerminalSyncUtil.syncMeetingCallRead(meetingId)
        }
    }

}
