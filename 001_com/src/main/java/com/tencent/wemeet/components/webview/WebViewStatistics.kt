/*
 * Holds WebView timing marks, the URL and error details, and flattens them into a map keyed by
 * report field names. Fields start at 0, false or empty. resetForReuse clears the per-use fields
 * before a WebView is reused, while resetForReload restarts only the page-load fields and stamps a
 * new load start.
 */
package com.tencent.wemeet.components.webview

internal class WebViewStatistics {
    /**
     * Builds a new map on each call, so it captures the values at that moment.
     * mIsPreloadWebProcess and mInitWebViewTime are cleared by neither reset, so they carry over
     * into later maps.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "webview_start_time" to mWebViewStartTime,
            "webview_init_time" to mInitWebViewTime,
            "click_start_time" to mClickTime,
            "is_preload_web_process" to mIsPreloadWebProcess,
            "get_webview_time" to mGetWebViewTime,
            "is_webview_cache" to mUseWebviewCache,
            "url_load_time" to mUrlLoadTime,
            "page_start_time" to mPageStartTime,
            "redirect302_time" to mRedirect302Time,
            "first_page_time" to mFirstPageTime,
            "page_finished_time" to mPageFinishedTime,
            "page_loaderr_time" to mPageErrorTime,
            "uri" to mUrl,
            "error_code" to mErrorCode,
            "error_msg" to mErrorMsg,
        )
    }

    // Webview 复用, 复用前需要重置对应的时间戳
    fun resetForReuse() {
        mGetWebViewTime = 0
        mUseWebviewCache = false
        mClickTime = 0L
        mWebViewStartTime = 0L
        mUrlLoadTime = 0L
        mPageStartTime = 0L
        mRedirect302Time = 0L
        mPageFinishedTime = 0L
        mFirstPageTime = 0L
        mPageErrorTime = 0L
        mUrl = ""
        mErrorCode = 0
        mErrorMsg = ""
    }

    // Webview reload, 重新初始化对应属性
    fun resetForReload() {
        // A reload at time T reports url_load_time T, with page start, redirect, finish and error
        // times at 0 until the new page events set them. Click, WebView start and get times are
        // kept.
        mUrlLoadTime = System.currentTimeMillis()
        mPageStartTime = 0L
        mRedirect302Time = 0L
        mPageFinishedTime = 0L
        mFirstPageTime = 0L
        mPageErrorTime = 0L
        mUrl = ""
        mErrorCode = 0
        mErrorMsg = ""
    }

    // 获取webview时间
    var mGetWebViewTime: Long = 0

    // 是否使用缓存的webview
    var mUseWebviewCache = false

    // 是否预加载
    var mIsPreloadWebProcess = false

    // 点击打开时间
    var mClickTime: Long = 0

    // 创建webview时间
    var mWebViewStartTime: Long = 0

    // 初始化webview时间
    var mInitWebViewTime: Long = 0

    // 开始加载URL时间
    var mUrlLoadTime: Long = 0

    // 开始加载页面时间
    var mPageStartTime: Long = 0

    //  收到302时间
    var mRedirect302Time: Long = 0

    //  页面加载完成时间
    var mPageFinishedTime: Long = 0

    //  第一个页面加载完成时间
    var mFirstPageTime: Long = 0

    // 页面加载错误时间
    var mPageErrorTime: Long = 0

    // loadurl地址
    var mUrl = ""

    /**
     * Both resets set this back to 0, together with an empty message.
     */
    var mErrorCode: Int = 0

    var mErrorMsg: String = ""
}
