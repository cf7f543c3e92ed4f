/*
 * Adds a shake action to the chat input panel that sends a custom message in the current session.
 * A click is debounced and then checked by canShakeWorkStatus. That check reads the peer's cached
 * work status for sessionId and the ShakeManager interval, and shows a warning toast when it
 * blocks. Only after it passes is the host activity's MessageViewModel fetched and a JSON payload
 * carrying the current IM user id sent through it.
 */
package com.sysarix.kuasheng.im.ui.chat.ext

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.sysarix.kimlib.sdk.models.elem.CustomElem
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.ShakeManager
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.model.MessageLabelBean
import com.sysarix.kuasheng.im.model.MessageShakeBean
import com.sysarix.kuasheng.im.model.MessageShakeInfoBean
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.router.PluginService

class ShakeExt(val sessionId: Long) : BaseExt() {

    /**
     * Null until the first permitted click. It is fetched again from the host activity's
     * view-model store on every such click, so it is the activity-scoped MessageViewModel of the
     * chat screen.
     */
    private var mViewModel: MessageViewModel? = null

    override fun iconResId(): Int {
        return R.drawable.input_panel_action_shake
    }

    override fun title(context: Context): String {
        return context.getString(R.string.shake)
    }

    override fun onClick(view: View) {
        if (!ViewClickUtil.isFastDoubleClick(view, 1000)) {
            if (canShakeWorkStatus()) {
                mViewModel =
                    (CommonHelper.getAsLifecycleOwner(view.context) as ComponentActivity).viewModels<MessageViewModel>().value
                // The payload carries the sending user's own IM user id, taken from the user
                // plugin service, not an id derived from sessionId.
                val imUserId = PluginService.getService(IUserService::class.java).imUserId
                val bean = MessageShakeInfoBean(imUserId)
                val json = GsonUtils.toJson(MessageShakeBean(2, bean))
                val labelBean = MessageLabelBean(1)
                mViewModel?.let {
                    // The shake JSON goes in data with an empty extension, while the label JSON
                    // travels separately as labelInfo.
                    val customElem = CustomElem().also {
                        it.data = json
                        it.extension = ""
                    }
                    it.sendCustomMessage(
                        msgInfo = customElem,
                        labelInfo = GsonUtils.toJson(labelBean)
                    )
                }
            }
        }
    }

    /**
     * Status 0 returns true at once, so it never reaches the ShakeManager interval check. Any
     * status not listed in the when falls through to that check; for example, status 10 is allowed
     * only if the interval test passes. Each listed busy status shows its own warning toast and
     * returns false.
     */
    private fun canShakeWorkStatus(): Boolean {
        val workStatus = UserDataCache.instance.getWorkStatus(sessionId)
        // 0 is the normal working state; the other listed codes are busy states that block shaking
        when (workStatus) {
            0 -> {
                return true
            }

            30 -> {
                ToastUtil.showWarn("对方正在会议中，请留言或电话联系。")
                return false
            }

            40 -> {
                ToastUtil.showWarn("对方正在外出中，请留言或电话联系。")
                return false
            }

            50 -> {
                ToastUtil.showWarn("对方正在驾驶中，请留言或电话联系。")
                return false
            }

            60 -> {
                ToastUtil.showWarn("对方正在请假中，请留言或电话联系。")
                return false
            }

            70 -> {
                ToastUtil.showWarn("对方正在出差中，请留言或电话联系。")
                return false
            }
        }
        // When this returns true for the session, the polite-shake warning is shown and nothing is
        // sent.
        if (ShakeManager.isNotExceedInterval(sessionId)) {
            ToastUtil.showWarn("请礼貌抖动，不要频繁打扰")
            return false
        }
        return true
    }
}
