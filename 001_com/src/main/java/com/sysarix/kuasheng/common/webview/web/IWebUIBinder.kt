/*
 * Implemented by WebViewActivity, which injects WebSdk's registered interfaces and checkers.
 */
package com.sysarix.kuasheng.common.webview.web

interface IWebUIBinder {
    /**
     * 注入
     */
    fun onBindUI()

    /**
     * 标题回调
     */
    fun onReceivedTitle(title: String?)
}
