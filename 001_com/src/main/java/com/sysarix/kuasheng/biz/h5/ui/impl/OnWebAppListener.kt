/*
 * Callbacks through which a com.tencent.smtt.sdk WebView host reports page title, load progress,
 * page finish and first load completion.
 */
package com.sysarix.kuasheng.biz.h5.ui.impl

import com.tencent.smtt.sdk.WebView

interface OnWebAppListener {

    /**
     * 获取Title标题。主要来自H5页面
     *
     */
    fun onReceivedTitle(webiview: WebView?, title: String?)

    /**
     * 加载进度条：当网页加载进度为100%才会停止
     *
     */
    fun onProgressChanged(progress: Int)

    /**
     * 页面加载完毕
     */
    fun onPageFinished(webiview: WebView?, url: String?)

    /**
     * 首次加载完毕，WebView数据回调
     */
    fun onLoadFinishFirst(wv: WebView?)

}
