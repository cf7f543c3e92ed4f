/*
 * Shows a toast for the result of removing a manager role: a completion message on success, a
 * warning on error.
 */
package com.sysarix.kuasheng.im.ui.team.member

import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.RequestCallback

class GroupMemberFragmentCancelManagerCallback : RequestCallback {
    override fun onSuccess(result: Any?) {
        ToastUtil.showComplete("取消管理员成功")
    }

    override fun onError(code: Int, error: String?) {
        // A null error text falls back to a message that carries the numeric code.
        val message = error ?: "取消管理员失败:$code"
        ToastUtil.showWarn(message)
    }
}
