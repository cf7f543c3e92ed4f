/*
 * Reports a failed top-announcement close to the user as a warning toast.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.common.kit.util.ToastUtil

internal object CloseTopAnnouncementErrorHandler : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, msg: String?) {
        // When no message is given, this falls back to fixed text with the code appended; a null
        // code is printed as "null".
        ToastUtil.showWarn(
            msg ?: "关闭吸顶群公告失败$code"
        )
    }
}
