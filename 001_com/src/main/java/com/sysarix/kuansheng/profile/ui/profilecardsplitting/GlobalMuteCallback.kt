/*
 * Handles the response to a mute or unmute request, with openMute choosing every text that is
 * shown. A MuteBean whose showPopup is 1 opens a single-button dialog with a tip built by
 * MuteUtils. Any other MuteBean shows a success toast and updates the mute label in the fragment's
 * binding. A null result, a result that is not a MuteBean, and onFailure all show the failure
 * toast.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.text.method.LinkMovementMethod

import com.sysarix.kuansheng.profile.net.res.MuteBean
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuansheng.profile.util.MuteUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog

class GlobalMuteCallback(
    private val openMute: Boolean,
    private val fragment: ProfileCardSplittingFragment
) : OnResponseListener {
    override fun onSuccess(result: Any?) {
        val tipFail = if (openMute) "禁言失败" else "解禁失败"
        try {
            if (result != null) {
                if (result is MuteBean) {
                    if (result.showPopup == 1) {
                        val tip = if (openMute) {
                            MuteUtils.formatMuteTip(result.contactName, result.contactImUserId)
                        } else {
                            MuteUtils.formatDisMuteTip(result.contactName, result.contactImUserId)
                        }
                        val dialog = KyeAlertDialog(fragment.requireContext()).setText(tip)
                        dialog.setSingleBnt(true)
                        dialog.show()
                        // LinkMovementMethod lets links inside the tip react to taps, and the
                        // transparent highlight removes the colored background when a link is
                        // pressed.
                        dialog.textMessageView.movementMethod = LinkMovementMethod.getInstance()
                        dialog.textMessageView.highlightColor = fragment.resources.getColor(android.R.color.transparent)
                    } else {
                        val successTip = if (openMute) "禁言成功" else "解禁成功"
                        val tips = if (openMute) "已禁言" else "群聊禁言"
                        ToastUtil.showComplete(successTip)
                        fragment.run {
                            mBinding?.tvMuteContent?.text = tips
                            // The selected state follows openMute, so the label matches the new
                            // mute state.
                            mBinding?.tvMuteContent?.isSelected = openMute
                        }
                    }
                } else {
                    ToastUtil.showWarn(if (openMute) "禁言失败" else "解禁失败")
                }
            } else {
                ToastUtil.showWarn(tipFail)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(code: Int, msg: String?) {
        ToastUtil.showWarn(if (openMute) "禁言失败" else "解禁失败")
    }
}
