package com.sysarix.kuasheng.common.kit.util

/**
 * Top-level forms of [ToastUtil.showWarn] that the feature modules import as
 * `com.sysarix.kuasheng.common.kit.util.showWarn`.
 */
fun showWarn(msg: String) = ToastUtil.showWarn(msg)

fun CharSequence.showWarn() = ToastUtil.showWarn(this)
