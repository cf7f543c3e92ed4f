@file:JvmName("BaseResponseKt")

package unnamed

import com.sysarix.kuasheng.common.kit.util.ToastUtil

/**
 * 数据有效需要被处理，返回值是 true（应该处理数据）的时候再调用 [BaseResponse] 中别的方法
 */
fun BaseResponse<*>.needHandle() = this !is BaseCanceledResponse

/**
 * 默认直接展示 [msg]，可传入 [defaultMsg] 作为默认值
 * 为空时不展示
 */
fun BaseResponse<*>.showWarnMsg(defaultMsg: CharSequence? = null) {
    // Shows nothing when no non-blank message exists, and always shows nothing for a canceled
    // response.
    val msg = getWarnMsg(defaultMsg)
    msg?.let {
        ToastUtil.showWarn(msg)
    }
}

/**
 * 获取提示信息
 * [msg] 的优先级高于 [defaultMsg]，[msg] 不为 null 时取代 [defaultMsg]
 * 结果为 null 或空白内容（空，空格，换行等）时返回 null
 */
fun BaseResponse<*>.getWarnMsg(defaultMsg: CharSequence? = null): CharSequence? {
    var warnMsg: CharSequence? = null
    // 取消任务不处理
    if (this !is BaseCanceledResponse) {
        // 默认的 toast 文案
        var toastMsg = defaultMsg

        // [msg] 优先于默认的 [toastMsg]
        this.msg?.let {
            // A non-null msg replaces defaultMsg even if it is blank. For example, msg " " with
            // defaultMsg "failed" gives null rather than "failed".
            toastMsg = it
        }
        // 空白内容不展示
        if (toastMsg != null && !toastMsg.isBlank()) {
            warnMsg = toastMsg
        }
    }
    return warnMsg
}
