package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.common.kit.util.ToastUtil

/**
 * A null msg falls back to a fixed text with the code appended, e.g. code 3 shows "…失败3".
 */
private object TodoFailureToast : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        ToastUtil.showWarn(msg ?: "设置群待办失败$code")
    }
}
