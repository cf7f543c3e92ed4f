/*
 * Shows post-login dialogs. checkFaceRegisterDialog shows stored login tips text once and notifies
 * the observer with true when the tips dialog is dismissed, skipped or fails. The text is cleared
 * after showing, so it appears a single time. showFaceRegisterDialog shows a non-cancelable
 * FaceRegisterDialog wired to caller-supplied listeners and swallows any exception.
 */
package com.sysarix.kuasheng.biz.login.helper

import android.content.DialogInterface
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.sysarix.kuasheng.biz.login.ui.dialog.FaceRegisterDialog
import com.sysarix.kuasheng.biz.login.util.KvLoginUtil
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 登录成功Dialog弹框检查
 */
object FaceRegisterCheckDialogHelper {

    /**
     * 人脸录入-登录成功后Dialog弹窗检查【入口】
     */
    fun checkFaceRegisterDialog(
        activity: FragmentActivity?,
        observer: Observer<Boolean>? = null,
    ) {
        // 检查是否显示-协助详情提示弹框
        checkDeviceBindTipsDialog(activity, observer)
    }

    // 检查是否显示-协助详情提示弹框
    private fun checkDeviceBindTipsDialog(
        activity: FragmentActivity?,
        observer: Observer<Boolean>? = null,
    ) {
        val loginTipsTxt = KvLoginUtil.getLoginTipsTxt()
        // Null or blank text skips the dialog and signals true at once.
        if (loginTipsTxt.isNullOrBlank()) {
            observer?.onChanged(true)
            return
        }
        // With a null activity nothing is shown and the observer is never notified.
        activity?.let {
            try {
                val singleBnDialog = KyeAlertDialog(it).setText(loginTipsTxt)
                singleBnDialog.setSingleBnt(true)
                singleBnDialog.setCenterBtnText("我知道了")
                singleBnDialog.setOkListener { v ->
                    singleBnDialog.dismiss()
                    ClickTracker.trackViewOnClick(v)
                }
                // The observer fires on dismiss rather than on the button, so any way of closing
                // continues the flow.
                singleBnDialog.setOnDismissListener {
                    observer?.onChanged(true)
                }
                singleBnDialog.show()
                // The text is cleared only after show() returns; if show throws, the text is kept
                // and the catch still notifies the observer.
                KvLoginUtil.setLoginTipsTxt("")
            } catch (e: Exception) {
                e.printStackTrace()
                observer?.onChanged(true)
            }
        }
    }

    /**
     * 显示人脸信息录入弹窗
     */
    fun showFaceRegisterDialog(
        activity: FragmentActivity?,
        onConfirmListener: View.OnClickListener,
        onDismissListener: DialogInterface.OnDismissListener,
    ) {
        try {
            activity?.let {
                val dialog = FaceRegisterDialog(it, onConfirmListener)
                // Back presses and outside taps do not dismiss it.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setOnDismissListener(onDismissListener)
                dialog.showDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
