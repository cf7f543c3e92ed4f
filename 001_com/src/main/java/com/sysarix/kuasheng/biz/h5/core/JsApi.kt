/*
 * Carries calls between page JavaScript and native code. A page sends prompt text made of
 * KS_JS_BRIDGE plus JSON. hijackJsPrompt recognises that text, and call parses method, params,
 * version and ID, then sends a JSMessage to the registered Handler with what JSCall. Results and
 * lifecycle events go back through runnables posted to the same handler, which run script in the
 * current webView. registerJsApi must come first, because with no handler both incoming messages
 * and outgoing script are dropped; destroy clears the handler and webView and releases the lazily
 * created audio player.
 */
package com.sysarix.kuasheng.biz.h5.core

import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.AppUtils
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.common.kit.util.audio.AudioPlayer
import com.tencent.smtt.sdk.WebView

class JsApi {

    /**
     * Each posted runnable reads this field when it runs, not when it is posted, so if it is null
     * at that moment the script is skipped.
     */
    var webView: WebView? = null
    /**
     * Both the receiver of incoming JSMessages and the thread on which every script runs; while
     * null, sends and posts do nothing.
     */
    private var handler: Handler? = null
    private var audioPlayer: AudioPlayer? = null
    var moduleId: String? = null
    /**
     * 注册h5Api
     */
    fun registerJsApi(
        handler: Handler?,
        webView: WebView?
    ) {
        // Neither argument is checked, so a null handler leaves every later call a no-op.
        this.handler = handler
        this.webView = webView
    }

    /**
     * 获取js方法名
     *
     * @param message ksjsbridge://dispatch/{"method"="***","params="{***}"}
     * @return js方法名
     */
    fun getMethod(message: String): String? {
        if (TextUtils.isEmpty(message)) {
            return null
        }
        if (message.startsWith(KS_JS_BRIDGE)) {
            try {
                val remainText = message.substring(KS_JS_BRIDGE.length)
                val json = JSONObject.parseObject(remainText)
                return json.getString("method")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Router 拦截js调用
     */
    fun hijackJsPrompt(message: String): Boolean {
        if (TextUtils.isEmpty(message)) {
            return false
        }
        // The result only says whether the text had the prefix, not whether a call was made: a
        // prefixed message whose JSON fails to parse still returns true.
        val isJsBridge = message.startsWith(KS_JS_BRIDGE)
        if (isJsBridge) {
            call(message)
        }
        return isJsBridge
    }

    private fun call(message: String) {
        val remainText = message.substring(KS_JS_BRIDGE.length)
        var json: JSONObject? = null
        try {
            json = JSONObject.parseObject(remainText)
        } catch (e: Throwable) {
            e.printStackTrace()
            // A parse failure stops here with only a stack trace, and no result is sent back to
            // the page.
            return
        }
        val method = json?.getString("method")
        val params = json?.getString("params")
        val version = json?.getString("version")
        // ID is read only when the key exists, otherwise "-1"; if parsing yields null, the id is
        // "-1" and method, params and version are null.
        val id = if (json != null && json.containsKey("ID")) json.getString("ID") else "-1"

        KyLog.et(
            TAG,"call js method:$method"
        )
        call(id, method, params, version)
    }

    private fun call(id: String, method: String?, params: String?, version: String?) {
        if (dispatch(id, method, params)) {
            return
        }

        // The receiving handler tells these apart by what == JSCall (0) and finds the JSMessage in
        // obj.
        val msg = Message.obtain()
        msg.what =
            MsgWhat.JSCall
        msg.obj = JSMessage(id, method, params, version)
        handler?.let {
            if (it != null) {
                it.sendMessage(msg)
            }

        }
    }

    /**
     * 发生Native Task 到JS端
     *
     *
     * @param json Native任务结果
     */
    fun callJS(json: String) {
        // The json text is spliced into the script as an expression. The script checks that
        // window.ks exists and that rpcCallback is a function before calling it, so a page without
        // them raises no error.
        handler?.post(Runnable {
            if (webView == null) {
                return@Runnable
            }
            // evaluateJavascript is used from API 19 up; older systems run the same text through
            // loadUrl with the javascript: scheme.
            if (SystemUtil.isCompatible(Build.VERSION_CODES.KITKAT)) {
                webView!!.evaluateJavascript(
                    "javascript:window.ks && typeof window.ks.rpcCallback == 'function' && window.ks.rpcCallback($json)",
                    null
                )
            } else {
                webView!!.loadUrl("javascript:window.ks && typeof window.ks.rpcCallback == 'function' && window.ks.rpcCallback($json)")
            }
        })
    }

    fun callDiDiJS() {
        handler?.post(Runnable {
            if (webView == null) {
                return@Runnable
            }
            if (SystemUtil.isCompatible(Build.VERSION_CODES.KITKAT)) {
                webView!!.evaluateJavascript("javascript: onResume()", null)
            } else {
                webView!!.loadUrl("javascript:onResume()")
            }
        })
    }

    /**
     * isP is written into the script as a literal, e.g. 1 gives onVerticalOrHorizontal(1).
     */
    fun callJsConfigurationChanged(isP: Int) {
        handler?.post(Runnable {
            if (webView == null) {
                return@Runnable
            }
            if (SystemUtil.isCompatible(Build.VERSION_CODES.KITKAT)) {
                webView!!.evaluateJavascript("javascript: onVerticalOrHorizontal($isP)", null)
            } else {
                webView!!.loadUrl("javascript:onVerticalOrHorizontal($isP)")
            }
        })
    }

    fun callJsOnResume() {
        handler?.post(Runnable {
            if (webView == null) {
                return@Runnable
            }
            if (SystemUtil.isCompatible(Build.VERSION_CODES.KITKAT)) {
                webView!!.evaluateJavascript("javascript: onOrientationChange()", null)
            } else {
                webView!!.loadUrl("javascript:onOrientationChange()")
            }
        })
    }

    /**
     * Unlike callJS, the lifecycle calls here and below invoke page globals without checking that
     * they exist.
     */
    fun callJsOnLaunch() {
        handler?.post(Runnable {
            if (webView == null) {
                return@Runnable
            }
            if (SystemUtil.isCompatible(Build.VERSION_CODES.KITKAT)) {
                webView!!.evaluateJavascript("javascript: onKSLaunch()", null)
            } else {
                webView!!.loadUrl("javascript:onKSLaunch()")
            }
        })
    }

    fun callJsOnShow() {
        handler?.post(Runnable {
            if (webView == null) {
                return@Runnable
            }
            if (SystemUtil.isCompatible(Build.VERSION_CODES.KITKAT)) {
                webView!!.evaluateJavascript("javascript: onKSShow()", null)
            } else {
                webView!!.loadUrl("javascript:onKSShow()")
            }
        })
    }

    fun callJsOnHide() {
        handler?.post(Runnable {
            if (webView == null) {
                return@Runnable
            }
            if (SystemUtil.isCompatible(Build.VERSION_CODES.KITKAT)) {
                webView!!.evaluateJavascript("javascript: onKSHide()", null)
            } else {
                webView!!.loadUrl("javascript:onKSHide()")
            }
        })
    }

    fun callJsOnStop() {
        handler?.post(Runnable {
            if (webView == null) {
                return@Runnable
            }
            if (AppUtils.isCompatible(Build.VERSION_CODES.KITKAT)) {
                webView!!.evaluateJavascript("javascript: onKSStop()", null)
            } else {
                webView!!.loadUrl("javascript:onKSStop()")
            }
        })
    }

    /**
     * Like callJS, this does nothing if handler is null or if webView is cleared before the
     * runnable runs.
     */
    fun callJsOnEmojiHide() {
        handler?.post(Runnable {
            if (webView == null) {
                return@Runnable
            }
            if (SystemUtil.isCompatible(Build.VERSION_CODES.KITKAT)) {
                webView!!.evaluateJavascript("javascript:window.closeNativeEmoji()", null)
            } else {
                webView!!.loadUrl("javascript:window.closeNativeEmoji()")
            }
        })
    }

    fun destroy() {
        // webView is cleared first, then pending messages and runnables are removed and the
        // handler is dropped, so later sends and posts do nothing.
        webView = null
        if (handler != null) {
            if (handler != null) {
                handler!!.removeMessages(0)
            }
            if (handler != null) {
                handler!!.removeCallbacksAndMessages(null)
            }
            handler = null
        }
        if (audioPlayer != null) {
            audioPlayer!!.pause()
        }
        if (audioPlayer != null) {
            audioPlayer!!.release()
        }
    }

    /**
     * Created on the first call with AppGlobals.get() and returned as the same instance
     * afterwards.
     */
    fun getAudioPlayer(): AudioPlayer {
        if (audioPlayer == null) {
            audioPlayer = AudioPlayer(AppGlobals.get())
        }
        return audioPlayer as AudioPlayer
    }

    private fun dispatch(
        id: String,
        method: String?,
        params: String?
    ): Boolean {
        return false
    }

    /**
     * JSCall is 0, the same value destroy passes to removeMessages.
     */
    interface MsgWhat {
        companion object {
            const val JSCall = 0
        }
    }

    companion object {
        /**
         * Every bridge message must start with this exact prefix; getMethod and call cut off its
         * length and parse the rest as JSON.
         */
        const val KS_JS_BRIDGE = "ksjsbridge://dispatch/"
        private const val TAG = "JsApi"
    }
}
