/*
 * Base activity for pages that host H5 content. It passes web page events and script requests to
 * its view model as numbered `handle` calls with map payloads, sets cookies before a navigation,
 * and returns file chooser results to the page. Hooks for page start, finish, errors, progress,
 * titles and custom views are empty here, so subclasses can override them. The event helpers check
 * `isViewModelAlive` first and log instead when it is false, but `handleSetLoadTag` and
 * `handleJsRequest` call the view model directly.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.components.webview.WebviewOOMDetector
import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager
import com.tencent.wemeet.sdk.base.BaseRemoteActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebResourceError
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import kotlinx.coroutines.runBlocking

/**
 * 涉及h5页面，使用JsWebViewActivity
 */
abstract class JsWebViewActivity : BaseRemoteActivity() {

    companion object {
        const val FILE_CHOOSER_REQ_CODE: Int = 10000
        private const val TAG = "JsWebViewActivity"
        /**
         * Maximum number of characters of script params sent in one `handle` call (153600);
         * `handleJsRequest` cuts longer strings into slices of this size.
         */
        const val JSAPI_DATA_TRANSFER_LIMIT = 150 * 1024
    }

    /**
     * Receives the file chooser result in `onActivityResult`; results are delivered only while it
     * is non-null.
     */
    internal var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    open fun handleSetLoadTag(load_tag:String){
        // Sends the tag under key `load_tag` with code 0, with no liveness check on the view
        // model.
        this.viewModel.handle(0,mapOf("load_tag" to load_tag))
    }
    open fun handleJsRequest(url: String, params: String) {
        // An empty params string never enters the loop, so nothing is sent for it.
        val total = params.length
        val limit = JSAPI_DATA_TRANSFER_LIMIT
        var offset = 0
        // 参数按 limit 分段传输，最后一段标记传输完成
        while (offset < total) {
            val txt = params.subSequence(offset, minOf(offset + limit, total))
            // Each slice repeats the url. With 200000 characters, the first slice covers 0..153600
            // (153600 > 199999 is false) and the second covers 153600..200000 (307200 > 199999 is
            // true), so only the slice reaching the end is flagged.
            viewModel.handle(24, mapOf(
                "url" to url,
                "params" to txt,
                "isTransferComplete" to (offset + limit > total - 1)
            ))
            offset += limit
        }
    }
    open fun onPageStart(view: WmWebView?, url: String?, favicon: Bitmap?) {
    }

    open fun onPageFinish(view: WmWebView?, url: String) {
    }

    open fun onReceiveError(view: WmWebView, request: WebResourceRequest, error: WmWebResourceError) {
    }

    /**
     * @param view 显示url的webview
     * @param url 即将加载的url
     * @return true 拦截url跳转
     */
    open fun shouldOverrideUrlLoading(view: WmWebView, url: String): Boolean {
        // Every URL is reported to `WebviewOOMDetector` first, even when the cookie step below is
        // skipped.
        WebviewOOMDetector.loadUrl(url)
        // Without the cross-process bind condition, no cookie is set.
        if (!RemoteManager.CROSS_PROCESS_BIND_CONDITION) return false
        // 在此处设置网页需要的cookie
        runBlocking {
            // `runBlocking` holds the calling thread until the cookie call returns. Both paths
            // return false, so the web view always performs the load itself.
            CookieUtil.setCookieByUrl(url)
        }
        return false
    }

    open fun onProgressChanged(curProgress: Int) {
    }

    open fun onUrlOverrideLoading() {
    }

    open fun onReceivedTitle(title: String) {
    }

    open fun onLoadUrlStart(url: String) {
    }

    open fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {}

    open fun onHideCustomView() {}

    /**
     * 处理外部导入的事件
     */
    fun handleExternalAction(module:String,action:Int, param: Map<String, Any?> = emptyMap()) {
        // Sends code 2 with module and action. The `param` key is added only for a non-empty map,
        // so the default `emptyMap` sends just module and action. When the view model is not
        // alive, the event is only logged.
        if(this.isViewModelAlive()){
            if (param?.isEmpty() == true) {
                this.viewModel.handle(2, mapOf("module" to module,"action" to action))
            }else{
                this.viewModel.handle(2, mapOf("module" to module,"action" to action,"param" to param))
            }
        }else{
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleExternalAction: viewModel is not initialized.", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * 处理单一事件类型的业务
     */
    fun handleWebViewEvent(action:Int, param: Map<String, Any?> = emptyMap()) {
        // Same pattern as `handleExternalAction`, but with code 3 and no module key.
        if(isViewModelAlive()){
            if (param?.isEmpty() == true) {
                this.viewModel.handle(3, mapOf("action" to action))
            }else{
                this.viewModel.handle(3, mapOf("action" to action,"param" to param))
            }
        }else{
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleWebViewEvent: viewModel is not initialized.", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * 处理复杂事件类型的业务
     */
    fun handleWebViewEvent(module:String,action:Int, param: Map<String, Any?> = emptyMap()){
        // Code 3 overload that differs from the single-action form only by carrying the module
        // key.
        if(isViewModelAlive()){
            if (param?.isEmpty() == true) {
                this.viewModel.handle(3, mapOf("module" to module,"action" to action))
            }else{
                this.viewModel.handle(3, mapOf("module" to module,"action" to action,"param" to param))
            }
        }else{
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleWebViewEvent: viewModel is not initialized.", null, "unknown_file", "unknown_method", 0)
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelling the chooser hands null to the callback.
        if (requestCode == FILE_CHOOSER_REQ_CODE && resultCode == RESULT_CANCELED) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:Canceled", null, "unknown_file", "unknown_method", 0)
            mFilePathCallback?.onReceiveValue(null)
        }
        if (requestCode == FILE_CHOOSER_REQ_CODE && resultCode == RESULT_OK) {
            // A successful pick gives a one-element array built from the Intent's data string, and
            // a missing data string is reported as null. Result codes other than OK and CANCELED
            // leave the callback untouched.
            data?.dataString?.run {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:$this", null, "unknown_file", "unknown_method", 0)
                mFilePathCallback?.onReceiveValue(arrayOf(Uri.parse(this)))
            } ?: run {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityResult:result is null", null, "unknown_file", "unknown_method", 0)
                mFilePathCallback?.onReceiveValue(null)
            }
        }
        // `super` is called for every request code, including the file chooser one.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
