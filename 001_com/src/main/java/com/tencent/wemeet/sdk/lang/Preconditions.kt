package com.tencent.wemeet.sdk.lang

/**
 * 空实现，不执行检查
 */
inline fun debugCheck(value: Boolean) {
}

/**
 * 空实现，不执行检查
 */
inline fun debugCheck(value: Boolean, lazyMessage: () -> String) {
}

/**
 * 空实现，不执行检查
 */
inline fun debugCheck(value: () -> Boolean) {
}
