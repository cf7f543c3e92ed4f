package com.tencent.wemeet.components.webview.activity

// holds ui interfaces of the web view page
interface WbUiHandler {
    /**
     * Implemented by the web view page so other parts can drive its navigation and closing.
     */
    fun goPreviousPage()
    fun exit()
    fun prepareCloseActivity(): Boolean
    fun toggleNavBar(show: Boolean)
    fun canGoBack(): Boolean
}
