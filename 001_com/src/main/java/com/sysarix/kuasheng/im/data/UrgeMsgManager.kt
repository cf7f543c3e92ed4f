/*
 * Shows a full-width floating alert at the top of the screen, with a reminder sound, when a
 * real-time urge message arrives. notifyRecvMessages filters incoming messages and passes them to
 * showUrgeMsgFloat. If overlay permission is missing, it shows a warning toast instead.
 * showUrgeMsgFloat records the message's sessionId and convoSeqId, then either rebinds the float
 * already shown under TAG or builds a new one. The float's dismiss callback resets sessionId to
 * -1L and stops the sound. onResume and onPause track the open conversation, and
 * isNotExceedInterval throttles each session to one urge per 20 seconds.
 */
package com.sysarix.kuasheng.im.data

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.ISettingService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.FloatWindowParamManager
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.ImUiKit
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.utils.MessageUtils
import com.sysarix.kuasheng.im.utils.NotDisturbUtil
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.router.PluginService
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import java.util.concurrent.ConcurrentHashMap

object UrgeMsgManager {
    private const val TAG = "UrgeMsgManager"

    //催办间隔
    private val urgeIntervalMap: MutableMap<Long, Long> = ConcurrentHashMap()

    //记录当前会话id
    var sessionId: Long? = -1L
        private set
    /**
     * Holds the session of the conversation screen reported by onResume; it is -1L after onPause.
     */
    private var currentSessionId: Long? = -1L

    private var convoSeqIdValue: Long? = -1L
    /**
     * Returns 0 only when the stored value is null, so before any urge it reads -1.
     */
    val convoSeqId: Long
        get() = if (convoSeqIdValue == null) 0 else convoSeqIdValue!!

    /**
     * 监听消息
     */
    fun notifyRecvMessages(
        sessionId: Long, sessionType: Int, message: List<ImMessage>?, offMessage: Boolean,
    ) {
        // Offline messages never raise the float or sound.
        if (offMessage) {
            return
        }
        if (!PluginService.getService(IUserService::class.java).isLogin) {
            return
        }
        // Float and toast work is done on the main thread.
        CommonHelper.launchOnMain {
            message?.forEach {
                if (MessageUtils.isUrgeMsg(it) && it.isReceivedMessage && MessageUtils.checkMessageRealTime(
                        it
                    )
                ) {
                    val service = PluginService.getService(ISettingService::class.java)
                    val isNotDisturbTime = NotDisturbUtil.isNotDisturbTime(
                        (service?.notDisturb == true),
                        service?.notDisturbStartTime ?: 0,
                        service?.notDisturbEndTime ?: 0
                    )
                    // return@launchOnMain ends the whole loop, so later messages in the same list
                    // are skipped too. A null setting service does not block here, because
                    // notDisturbUrge must be exactly false.
                    if (isNotDisturbTime && service?.notDisturbUrge == false) {
                        return@launchOnMain
                    }
                    if (FloatWindowParamManager.checkPermission(AppGlobals.get() as Context)) {
                        KyLog.it(TAG, "has float permission")
                        showUrgeMsgFloat(it)
                    } else {
                        KyLog.it(TAG, "not has float permission")
                        ToastUtil.showWarn("有人向你发起了催办[悬浮窗权限未开启]", true)
                    }
                }
            }
        }
    }

    /**
     * 取消关闭悬浮框
     */
    fun dismissUrgeDialog() {
        // Dismissing only when shown avoids acting on a float that does not exist.
        if (EasyFloat.isShow(TAG)) {
            EasyFloat.dismiss(TAG)
        }
    }

    /**
     * 显示或隐藏催办浮窗
     */
    fun showAndHideUrgeDialog(isForeground: Boolean) {
        if (isForeground) {
            // Hide keeps the float under TAG so show can restore it; unlike dismiss, it does not
            // run the dismiss callback that resets sessionId.
            EasyFloat.show(TAG)
        } else {
            EasyFloat.hide(TAG)
        }
    }

    /**
     * 显示催办浮窗提示
     */
    internal fun showUrgeMsgFloat(imMessage: ImMessage) {
        val statusBarHeight = KyDisplayUtil.getStatusBarDimensionPx()
        // sessionId is updated even when no float is shown, so isCurrentConversation reports this
        // session.
        sessionId = imMessage.sessionId
        convoSeqIdValue = imMessage.convoSeqId
        // When the user already has this conversation open, only the sound plays.
        if (currentSessionId == sessionId) {
            UrgeMsgSoundManager.sInstance.playReminderSound()
        } else {
            UrgeMsgSoundManager.sInstance.playReminderSound()
            // A visible float is reused and rebound with the newer message.
            if (EasyFloat.isShow(TAG)) {
                bindView(EasyFloat.getFloatView(TAG), imMessage)
            } else {
                EasyFloat.with(AppGlobals.get() as Context)
                    .setTag(TAG)
                    .setShowPattern(ShowPattern.ALL_TIME)
                    .setSidePattern(SidePattern.TOP)
                    .setImmersionStatusBar(true)
                    .setMatchParent(true)
                    .setTag(TAG)
                    .setDragEnable(false)
                    .registerCallback {
                        // Resetting here keeps isCurrentConversation false once the float is gone,
                        // however it was closed.
                        dismiss {
                            sessionId = -1L
                            UrgeMsgSoundManager.sInstance.stopReminderSound()
                        }
                    }
                    .setGravity(Gravity.TOP, 0, statusBarHeight)
                    .setLayout(R.layout.view_urge_notification) { view: View? ->
                        run {
                            bindView(view, imMessage)
                        }
                    }
                    .show()
            }
        }
    }

    private fun bindView(view: View?, imMessage: ImMessage) {
        val tvTitle = view?.findViewById<TextView>(R.id.urge_notify_title)
        val tvTime = view?.findViewById<TextView>(R.id.urge_notify_time)
        val ivIcon = view?.findViewById<MaskImageView>(R.id.urge_head_icon)
        val tvLookNow = view?.findViewById<TextView>(R.id.tv_look_now)
        val tvLookLater = view?.findViewById<TextView>(R.id.tv_look_later)

        val icon: String? = UserUtils.getUserHead(imMessage.sessionId)
        val name: String = UserUtils.getUserName(imMessage.sessionId)

        ivIcon?.loadBuddyAvatar(icon)
        tvTitle?.text = name
        tvTime?.text = com.sysarix.kuasheng.common.kit.util.TimeUtil.getTimeShowStr(
            imMessage.sendTime,
            false,
            false
        )

        // Dismissing fires the registered callback, which stops the sound and clears sessionId.
        tvLookLater?.setOnClickListener { v: View? ->
            EasyFloat.dismiss(TAG)
        }

        // Releases the sound resource, closes the float, opens the chat at this message and clears
        // the session's unread count.
        tvLookNow?.setOnClickListener { v: View ->
            UrgeMsgSoundManager.sInstance.releaseSoundResource()
            EasyFloat.dismiss(TAG)
            ImUiKit.startP2PSession(v.context, imMessage.sessionId, imMessage.messageId)
            ImSdkManager.clearUnreadCount(imMessage.sessionId, imMessage.sessionType)
        }
    }

    /**
     * 是否在催办间隔内
     */
    fun isNotExceedInterval(sessionId: Long): Boolean {
        if (urgeIntervalMap.containsKey(sessionId)) {
            val time = urgeIntervalMap[sessionId]
            // Example: an urge accepted at t=0 makes a call at 15 s return true without touching
            // the stored time. A call at 25 s returns false and stores 25 s.
            if (time != null && (System.currentTimeMillis() - time < 20 * 1000)) {
                return true
            }
        }
        urgeIntervalMap[sessionId] = System.currentTimeMillis()
        return false
    }

    /**
     * 停止随即播放并关闭浮窗
     */
    fun dismissUrgeMsgFloat() {
        // Cleared before dismiss so the state is reset even if no float is showing.
        sessionId = -1L
        EasyFloat.dismiss(TAG)
        UrgeMsgSoundManager.sInstance.stopReminderSound()
    }


    fun isCurrentConversation(mSessionId: Long): Boolean {
        // True only while the shown float belongs to mSessionId.
        return sessionId != null && sessionId == mSessionId
    }

    fun onResume(sessionId: Long) {
        currentSessionId = sessionId
    }

    fun onPause() {
        currentSessionId = -1L
    }


    fun isShow(): Boolean {
        return EasyFloat.isShow(TAG)
    }
}
