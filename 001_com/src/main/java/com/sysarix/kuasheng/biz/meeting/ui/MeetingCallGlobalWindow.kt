/*
 * Shows a full-width meeting call banner as a floating window at the top of the screen, filled
 * from the title, initiator, meeting id and room passed in. The constructor binds the views and
 * wires the acknowledge and Go buttons. show() then wakes the screen for up to a minute, disables
 * the keyguard and schedules a dismiss after 60 seconds. Both buttons and that timer end in
 * dismiss(), which removes the view, re-enables the keyguard and sends "action_kill" to
 * FloatWindowService.
 */
package com.sysarix.kuasheng.biz.meeting.ui

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.sysarix.kuasheng.api.IMeetingService
import com.sysarix.kuasheng.biz.meeting.basefloat.AbsFloatBase
import com.sysarix.kuasheng.biz.meeting.databinding.ViewMeetingCallingBinding
import com.sysarix.kuasheng.biz.meeting.service.FloatWindowService
import com.sysarix.kuasheng.biz.meeting.util.TerminalSyncUtil
import com.sysarix.kuasheng.biz.meeting.wemeet.WemeetSdkHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.StatusBarUtil
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.router.PluginService

class MeetingCallGlobalWindow constructor(
	val context: Context,
	val title: String?,
	val initiatorName: String?,
	val meetingId: String?,
	val meetingRoom: String?
) : AbsFloatBase(context) {
	private var mBinding: ViewMeetingCallingBinding? = null
	private var lLRoot: LinearLayout? = null
	/**
	 * Taken in show() and kept so dismiss() can re-enable the keyguard. It is then cleared, so a
	 * later dismiss (a click followed by the 60-second timer) does not re-enable it a second time.
	 */
	private var mKeyguardLock: KeyguardManager.KeyguardLock? = null

	init {
		KyLog.d("meeting_call_debug", "会议通知》${meetingId}浮窗提示已弹出", true)
		this.mViewMode = 3
		this.mGravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
		mBinding = ViewMeetingCallingBinding.inflate(LayoutInflater.from(context))
		mInflate = mBinding?.root
		lLRoot = mBinding?.lLRoot

		mBinding?.meetingCallingTitle?.text = title
		mBinding?.meetingCallingName?.text = initiatorName

		mBinding?.meetingCallingMeetingCode?.text = meetingId
		// 会议室
		mBinding?.meetingCallingMeetingRoom?.visibility =
			if (meetingRoom.isNullOrBlank()) View.GONE else View.VISIBLE

		// A null or blank id hides both the code and the Go button, so joining is only offered
		// when there is an id to join.
		if (meetingId.isNullOrBlank()) {
			mBinding?.meetingCallingMeetingCode?.visibility = View.GONE
			mBinding?.meetingCallingGo?.visibility = View.GONE
		} else {
			mBinding?.meetingCallingMeetingCode?.visibility = View.VISIBLE
			mBinding?.meetingCallingGo?.visibility = View.VISIBLE
		}
		mBinding?.meetingCallingMeetingRoom?.text = meetingRoom

		// Closes the banner first, then reports the call as read only when an id exists.
		mBinding?.meetingCallingKnow?.setOnClickListener {
			dismiss()
			meetingId?.let { TerminalSyncUtil.syncMeetingCallRead(it) }
		}

		mBinding?.meetingCallingGo?.setOnClickListener {
			val service = PluginService.getService(IMeetingService::class.java)
			// Joining is skipped when isSpace rejects the id or the Wemeet helper reports a
			// meeting already joined. The banner is still dismissed and the call marked read below
			// in every case.
			if (!StringUtils.isSpace(meetingId) && !WemeetSdkHelper.isJoinMeeting()) {
				val stacks = ActivityManager.getInstance().activityStacks
				// The task of the first activity in the app's stack is moved to the front before
				// joining. With an empty stack, the join goes ahead without this step.
				val curAct = stacks.firstOrNull()
				if (curAct != null) {
					val activityManager =
						mContext.getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager
					activityManager?.moveTaskToFront(
						curAct.taskId,
						android.app.ActivityManager.MOVE_TASK_NO_USER_ACTION
					)
				}
				// A non-zero first value marks a failed join, and its message, if present, is
				// shown as a warning toast.
				service.joinMeeting(context, meetingId, false, false, true) { res ->
					if (res.first != 0) {
						res.second?.let { ToastUtil.showWarn(it) }
					}
				}
			}
			dismiss()
			if (meetingId != null) {
				TerminalSyncUtil.syncMeetingCallRead(meetingId)
			}
		}
	}

	/**
	 * 点击关闭
	 */
	private fun dismiss() {
		remove()
		mKeyguardLock?.reenableKeyguard()
		mKeyguardLock = null
		val bindIntent = Intent(context, FloatWindowService::class.java)
		bindIntent.action = "action_kill"
		context.startService(bindIntent)
	}

	override fun getLayoutParam(mode: Int) {
		super.getLayoutParam(mode)
		if (mLayoutParams != null) {
			mLayoutParams!!.width = ViewGroup.LayoutParams.MATCH_PARENT
		}
		// Assigned after the super call, so it replaces any value the base layout setup left.
		mAddY = StatusBarUtil.getStatusBarHeight(context)
	}

	override fun show() {
		super.show()
		// The 60-second auto-dismiss matches the 60-second timeout on the wake lock below, so both
		// end together.
		mHandler.postDelayed({ dismiss() }, 60 * 1000L)
		val powerManager =
			mContext.getSystemService(Context.POWER_SERVICE) as PowerManager?

		val windowManager =
			mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
		val wakeLock = powerManager?.newWakeLock(
			PowerManager.SCREEN_DIM_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "tag"
		)
		wakeLock?.acquire(60*1000L)

		val keyguardManager =
			mContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
		@SuppressLint("MissingPermission")
		val keyguardLock = keyguardManager.newKeyguardLock("unLock")
		// The keyguard stays disabled until dismiss() re-enables it through mKeyguardLock.
		keyguardLock.disableKeyguard()
		mKeyguardLock = keyguardLock
	}

	override fun onAddWindowFailed(e: Exception) {
	}
}
