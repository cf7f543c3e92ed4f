/*
 * Connects a host Activity to the WeChat SDK's callback dispatch. onCreate registers a request
 * callback and a response callback with WechatSdk and passes it the launch intent; onNewIntent
 * forwards later intents. onDestroy removes the same two callbacks, which is why they are kept as
 * fields: removal gets the exact lambda instances that were registered. Every incoming request,
 * and every response after any logging, finishes the activity.
 */
package com.tencent.wemeet.sdk.auth.impl.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class WXEntryActivityProxy(internal val activity: Activity) {

    companion object {
        private const val TAG = "WXEntryActivityProxy"
    }

    /**
     * Requests are not inspected at all; any request simply closes the activity.
     */
    private val wxReqCallback: (BaseReq) -> Unit = {
        activity.finish()
    }

    private val wxRespCallback: (BaseResp) -> Unit = {
        when (it.type) {
            // Each cast relies on the response type code matching its concrete class, so it has to
            // stay inside its own branch.
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
                showMsg(it as ShowMessageFromWX.Resp)
            }
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                val launchMiniProgramResp: WXLaunchMiniProgram.Resp = it as WXLaunchMiniProgram.Resp
                val url = launchMiniProgramResp.extMsg
                LoggerHolder.log(7, LogTag.DEFAULT.name, "WXLaunchMiniProgram:$url", null, "unknown_file", "unknown_method", 0)
            }
            else -> {
            }
        }
        activity.finish()
    }

    fun onCreate(savedInstanceState: Bundle?) {
        // 添加回调
        WechatSdk.addReqCallback(wxReqCallback)
        WechatSdk.addRespCallback(wxRespCallback)
        // When the activity has no intent, nothing is handed to the SDK and the activity stays
        // open until a callback fires.
        if (activity.intent != null) {
            WechatSdk.onHandleIntent(activity.intent)
        }
    }

    fun onNewIntent(intent: Intent) {
        WechatSdk.onHandleIntent(intent)
    }

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    /**
     * This must mirror onCreate, or WechatSdk keeps references to a destroyed activity.
     */
    fun onDestroy() {
        // 取消
        WechatSdk.removeReqCallback(wxReqCallback)
        WechatSdk.removeRespCallback(wxRespCallback)
    }

    /**
     * The log is built from three fields, one per line: the error code, the error text and the
     * response type.
     */
    private fun showMsg(resp: ShowMessageFromWX.Resp) {
        val builder = StringBuilder().apply {
            append("errCode: ").append(resp.errCode).append("\n")
            append("errMessage: ").append(resp.errStr).append("\n")
            append("type: ").append(resp.type)
        }
        LoggerHolder.log(7, LogTag.DEFAULT.name, "showMsg:$builder", null, "unknown_file", "unknown_method", 0)
    }
}
