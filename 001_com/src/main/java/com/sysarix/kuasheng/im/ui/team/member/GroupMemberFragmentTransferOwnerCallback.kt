/*
 * Handles the result of transferring group ownership. On success it returns RESULT_OK with a true
 * "extra_data" extra to the launching activity and finishes it. On failure it only shows a
 * warning.
 */
package com.sysarix.kuasheng.im.ui.team.member

import android.app.Activity
import android.content.Intent

import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.im.R

class GroupMemberFragmentTransferOwnerCallback(
    private val fragment: GroupMemberFragment,
) : RequestCallback {
    override fun onSuccess(result: Any?) {
        // Quick groups skip the success toast but still set the result and finish.
        if (!fragment.mIsQuickGroup) {
            ToastUtil.showComplete(fragment.getString(R.string.team_toast_transfer_suc))
        }
        val intent = Intent()
        intent.putExtra("extra_data", true)
        // The result is set before finish() so that it is delivered to the caller.
        fragment.activity?.setResult(Activity.RESULT_OK, intent)
        fragment.activity?.finish()
    }

    override fun onError(code: Int, error: String?) {
        // The error code and message are ignored, and the warning is always the fixed failure
        // string.
        ToastUtil.showWarn(fragment.getString(R.string.team_toast_transfer_fail))
    }
}
