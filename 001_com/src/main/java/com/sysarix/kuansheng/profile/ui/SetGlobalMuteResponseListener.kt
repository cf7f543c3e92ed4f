/*
 * Turns the response to a mute or unmute request into UI feedback, with isOpen telling the two
 * apart. A MuteBean whose showPopup is 1 opens a single-button dialog with tappable tip text. Any
 * other MuteBean shows a success toast and updates the mute label text and selected state.
 * Non-MuteBean data, null data or a failure callback shows a failure toast.
 */
package com.sysarix.kuansheng.profile.ui

import android.text.method.LinkMovementMethod
import com.sysarix.kuansheng.profile.net.res.MuteBean
import com.sysarix.kuansheng.profile.util.MuteUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog

class SetGlobalMuteResponseListener(private val isOpen: Boolean, private val fragment: ProfileCardFragment) :
    OnResponseListener {
    override fun onSuccess(data: Any?) {
        try {
            var flag = false
            // flag is set for any non-null data, so the fallback toast below fires only for null.
            if (null != data) {
                flag = true
                if (data is MuteBean) {
                    // 是否显示提示弹窗（1显示）
                    if (data.showPopup == 1) {
                        val text = if (isOpen) MuteUtils.formatMuteTip(data.contactName, data.contactImUserId) else MuteUtils.formatDisMuteTip(data.contactName, data.contactImUserId)
                        val dialog = KyeAlertDialog(fragment.requireContext()).setText(text)
                        dialog.setSingleBnt(true)
                        dialog.show()
                        val textView = dialog.textMessageView
                        // LinkMovementMethod lets spans in the tip text receive taps, and the
                        // transparent highlight colour hides the tap tint.
                        textView.movementMethod = LinkMovementMethod.getInstance()
                        textView.highlightColor = fragment.resources.getColor(android.R.color.transparent)
                    } else {
                        ToastUtil.showComplete(if (isOpen) "禁言成功" else "解禁成功")
                        fragment.mBinding?.tvMuteContent?.text = if (isOpen) "已禁言" else "群聊禁言"
                        fragment.mBinding?.tvMuteContent?.isSelected = isOpen
                    }
                } else {
                    ToastUtil.showWarn(if (isOpen) "禁言失败" else "解禁失败")
                }
            }
            if (!flag) {
                // 其他状态，不显示弹窗内容，直接弹吐司（禁言/解禁失败）
                val showStr = if (isOpen) "禁言失败" else "解禁失败"
                ToastUtil.showWarn(showStr)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(code: Int, msg: String?) {
        ToastUtil.showWarn(if (isOpen) "禁言失败" else "解禁失败")
    }
}
