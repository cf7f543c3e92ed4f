/*
 * Error callback that accepts a nullable code and message and ignores both.
 */
package com.sysarix.kuasheng.im.ui.chat

internal val UrgReadListErrorHandler = fun(_: Int?, _: String?) {}
