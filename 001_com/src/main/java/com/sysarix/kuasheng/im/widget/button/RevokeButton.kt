/*
 * Revokes a chat message and reports progress through delayed dialogs on the main thread. onClick
 * decides whether a group revoke needs a confirmation first. It then runs one submit step that
 * schedules a loading dialog and asks MessageViewModel to revoke. The result code from the
 * callback decides the outcome: dismiss the dialogs, warn of a time-out, or show a network error
 * at once. The context, handler, both runnables and both dialog fields are shared state, so
 * onClick must store the context before either runnable can run.
 */
package com.sysarix.kuasheng.im.widget.button

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyViewUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.dialog.KyeLoadingDialog
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.utils.viewModel
import com.sysarix.kuasheng.im.widget.ButtonModel

/**
 * 消息撤回按钮
 */
class RevokeButton : ButtonModel("撤回", R.mipmap.icon_msg_opt_revoke) {

    private lateinit var context: Context
    val handler = Handler(Looper.getMainLooper())
    private var loadingDialog: KyeLoadingDialog? = null
    private var networkErrorDialog: KyeAlertDialog? = null

    override fun onClick(
        adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
        view: View, message: ImMessage
    ): Boolean {
        context = view.context
        val handleSubmit = Runnable {
            // The loading dialog appears only if no result arrives within 3000 ms; any result
            // cancels it through the branches below.
            handler.postDelayed(showDialogRunnable, 3000)
            view.context
                .viewModel<MessageViewModel>()
                .revokeMessage(message.message) {
                    when (it) {
                        0 -> {
                            dismissDialog()
                        }
                        30007 -> {
                            // Code 30007 closes the dialogs without delay and shows the time-limit
                            // warning instead of the network error.
                            dismissDialog(0L)
                            ToastUtil.showWarn(R.string.revoke_fail_time_out)
                        }
                        else -> {
                            // Both pending callbacks are dropped first, so the error dialog is
                            // posted once, right away, and not again by the timers.
                            handler.removeCallbacks(showDialogRunnable)
                            handler.removeCallbacks(networkErrorRunnable)
                            handler.post(networkErrorRunnable)
                        }
                    }
                }
        }

        if (!message.isP2p) {
            val member = TeamDataCache.getGroupMember(message.sessionId)
            if (member == null) {
                handleSubmit.run()
            } else if (member.roleLevel == 1) {
                // A confirmation is asked only for a received message where the member's role
                // level is 1; the revoke runs on OK, and cancelling does nothing.
                if (message.isReceivedMessage) {
                    val dialog = KyeAlertDialog(context).setText("撤回后，群成员均看不到此消息")
                    dialog.setOkListener {
                        handleSubmit.run()
                        dialog.dismiss()
                    }
                    dialog.setOnCancelListener {

                    }
                    dialog.show()
                } else {
                    handleSubmit.run()
                }
            } else {
                handleSubmit.run()
            }
        } else {
            handleSubmit.run()
        }
        return true
    }

    val showDialogRunnable: Runnable = Runnable {
        // Both runnables return early when the stored context's activity is destroyed, so no
        // dialog is built on it.
        if (KyViewUtil.isActivityDestroyed(context)) return@Runnable
        loadingDialog = KyeLoadingDialog.Builder(context)
            .setIconType(1)
            .setTipWord("正在撤回消息")
            .create(true)
        loadingDialog?.show()
        // If no result comes, the error dialog follows 10000 ms after the loading one, which is 13
        // s after submit.
        handler.postDelayed(networkErrorRunnable, 10000)
    }

    val networkErrorRunnable: Runnable = Runnable {
        if (KyViewUtil.isActivityDestroyed(context)) return@Runnable
        loadingDialog?.dismiss()
        networkErrorDialog = KyeAlertDialog(context).setText("撤回不成功，请检查网络连接")
            .setTextBold(true)
            .setCenterBtnText("确定")
            .setSingleBnt(true)
        networkErrorDialog?.setCanceledOnTouchOutside(false)
        networkErrorDialog?.show()
    }

    /**
     * Pending runnables are cancelled at once, but dialogs already shown close only after the
     * delay. For example, a success at 5 s closes the 3 s loading dialog at 6 s, and the 13 s
     * error never fires.
     */
    fun dismissDialog(delay: Long = 1000) {
        KyLog.et(TAG, "dismissDialog: start")
        handler.removeCallbacks(showDialogRunnable)
        handler.removeCallbacks(networkErrorRunnable)
        launchOnMain(delay) {
            KyLog.et(TAG, "dismissDialog: enter")
            loadingDialog?.dismiss()
            networkErrorDialog?.dismiss()
        }
    }

    companion object {
        private const val TAG = "RevokeButton"
    }
}
