/*
 * Global mutable timing marks and completion flags for browser acceleration and preloading, read
 * and written directly with no synchronization.
 */
package com.tencent.wemeet.components.webview

object BrowserStatistics {

    var mStartAccelerateMilliTime: Long = 0L

    var isCompleteRegisterPreloadEvent = false

    var sCompleteAccelerateMilliTime: Long = 0L

    var isCompletePreloadWebProcess = false

    var sAccelerateSetCookieMilliTime: Long = 0L

    var sAccelerateWarnUpWebViewMilliTime: Long = 0L

    var sAccelerateCreateBrowserViewMilliTime: Long = 0L
}
