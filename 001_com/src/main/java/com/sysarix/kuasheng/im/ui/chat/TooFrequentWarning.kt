/*
 * Lambda showing a warning toast that urging is too frequent, retry later.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.common.kit.util.ToastUtil

internal val TooFrequentWarning = { ToastUtil.showWarn("您催办的太过频繁，请稍后再试") }
