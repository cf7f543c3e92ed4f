/*
 * Four message severities, mapped from stored integers by their declaration order.
 */
package com.tencent.wemeet.uikit.widget.message

enum class MessageType {
    // 提示
    INFO,

    // 警告
    WARNING,

    // 错误
    ERROR,

    // 成功
    SUCCESS;

    companion object {
        internal fun fromInt(value: Int) = values()[value]
    }
}
