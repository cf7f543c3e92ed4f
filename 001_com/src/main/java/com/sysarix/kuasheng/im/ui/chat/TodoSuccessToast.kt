package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.common.kit.util.ToastUtil

/**
 * The code argument is ignored. The same fixed success toast always shows.
 */
private object TodoSuccessToast : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        ToastUtil.showComplete("设置群待办成功")
    }
}
