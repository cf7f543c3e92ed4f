/*
 * Base class for sharing a private meeting to WeChat, where each subclass supplies the request.
 * send launches a coroutine on the main dispatcher that checks WeChat is installed, awaits
 * onMakeRequest, registers a one-shot response callback and calls sendReq. Every outcome goes to
 * resultCallback as (code, message): 3 when WeChat is missing, 4 when no request is produced,
 * ERR_SENT_FAILED when sendReq returns false, and otherwise WeChat's errCode and errStr. The
 * returned Job lets callers cancel before the request is sent.
 */
package com.tencent.wemeet.sdk.sharing.impl

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 微信私密会议分享基类，由子类构建请求
 */
internal abstract class WechatPrivateMeetingSharingBase(
    internal val activityId: String?,
    internal val params: SharingParams?
) {

    /**
     * The installed state is read from wxapi on every access rather than cached.
     */
    protected val isAppInstalled: Boolean
        get() = WechatSdk.wxapi.isWXAppInstalled

    /**
     * For example, "share" yields "share" followed by the millisecond digits, and null yields the
     * digits alone.
     */
    protected fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    fun send(resultCallback: ((Int, String) -> Unit)?): Job {
        // Each call creates its own MainScope. Dispatchers.Main.immediate starts the body without
        // a dispatch when already on the main thread, and the body may suspend inside
        // onMakeRequest.
        return MainScope().launch(Dispatchers.Main.immediate) {
            if (!isAppInstalled) {
                resultCallback?.invoke(3, "app not installed")
                return@launch
            }

            LoggerHolder.log(6, LogTag.DEFAULT.name, "wxAppSupportAPI:${WechatSdk.wxapi.wxAppSupportAPI}", null, "unknown_file", "unknown_method", 0)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "SUPPORTED_SEND_MINIPROGRAM_SECRET_MESSAGE:654315776", null, "unknown_file", "unknown_method", 0)
            // When the request is null, the coroutine ends with code 4 before any callback is
            // registered.
            val req = onMakeRequest() ?: run {
                resultCallback?.invoke(4, "cloud record share error, WechatSdk not support")
                return@launch
            }
            // The callback is added before sending and removed after its first response or a
            // failed send, so exactly one result reaches resultCallback.
            val respCallback = object : (BaseResp) -> Unit {
                override fun invoke(resp: BaseResp) {
                    try {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name,
                            "COMMAND_PRELOAD_MINI_PROGRAM, code = " + resp.errCode + ", msg = " + resp.errStr + " ,code = " + resp.type,
                            null, "unknown_file", "unknown_method", 0
                        )
                        resultCallback?.invoke(resp.errCode, resp.errStr)
                    } catch (e: Exception) {
                        // An exception thrown by resultCallback is logged and swallowed, and
                        // resultCallback is not invoked again.
                        LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
                    } finally {
                        WechatSdk.removeRespCallback(this)
                    }
                }
            }
            WechatSdk.addRespCallback(respCallback)

            if (!WechatSdk.wxapi.sendReq(req)) {
                WechatSdk.removeRespCallback(respCallback)
                resultCallback?.invoke(BaseResp.ErrCode.ERR_SENT_FAILED, "sendReq failed")
            }
        }
    }

    /**
     * Called on the main dispatcher and allowed to suspend. Returning null reports code 4 to
     * resultCallback.
     */
    protected abstract suspend fun onMakeRequest(): BaseReq?

}
