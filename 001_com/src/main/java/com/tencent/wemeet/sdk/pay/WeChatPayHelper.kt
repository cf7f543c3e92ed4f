/*
 * Starts a WeChat payment from a parameter map and passes the result code and message to the
 * caller. If WeChat is missing, it shows a toast and returns. Otherwise it registers a response
 * listener with WechatSdk, then sends the PayReq. The listener skips responses that are not
 * payment responses, forwards the first payment response and then removes itself. The PAY_CODE
 * constants alias BaseResp error codes, so callers can compare them with the Int passed to
 * resultCallback.
 */
package com.tencent.wemeet.sdk.pay

import android.content.Context
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 微信拉起 Cashier 工具类
 */
object WeChatPayHelper {


    fun launchWeChatCashier(
        context: Context,
        params: Variant.Map,
        resultCallback: ((Int, String) -> Unit)?
    ) {
        // When WeChat is not installed, resultCallback is never invoked, so the caller gets no
        // result at all.
        if (!WechatSdk.isWXAppInstalled()) {
            WmToast.makeText(context, R.string.wm_wechat_not_installed).show()
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "launch wechat pay param: $params", null, "unknown_file", "unknown_method", 0)

        // 收到支付结果后回调自行移除
        val callback : (BaseResp) -> Unit = object : (BaseResp) -> Unit {
            override fun invoke(resp: BaseResp) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "on wx pay result resp $resp", null, "unknown_file", "unknown_method", 0)
                // Responses of other command types leave the listener registered, so it keeps
                // waiting for the payment response.
                if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "on wx pay result, code = ${resp.errCode}, msg = ${resp.errStr}",
                        null, "unknown_file", "unknown_method", 0
                    )
                    try {
                        // An exception thrown by the caller's callback is logged and swallowed
                        // rather than propagated into WechatSdk's dispatch.
                        resultCallback?.invoke(resp.errCode, resp.errStr)
                    } catch (e: Exception) {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
                    } finally {
                        // This is in finally, so the listener is removed after the first payment
                        // response even when the callback throws.
                        WechatSdk.removeRespCallback(this)
                    }
                }
            }
        }
        // The listener is registered before sendReq, so it is already in place when the payment
        // response arrives.
        WechatSdk.addRespCallback(callback)

        WechatSdk.wxapi.sendReq(PayReq().apply {
            appId = params.getString("appid")
            partnerId = params.getString("partnerid")
            prepayId = params.getString("prepayid")
            nonceStr = params.getString("noncestr")
            // The timestamp is read as an integer and sent as its decimal text, e.g. 12345 becomes
            // "12345".
            timeStamp = params.getInteger("timestamp").toString()
            packageValue = params.getString("package")
            signType = params.getString("sign_type")
            sign = params.getString("sign")
        })
        LoggerHolder.log(6, LogTag.DEFAULT.name, "launch wechat pay", null, "unknown_file", "unknown_method", 0)
    }

    const val PAY_CODE_CANCELLED = BaseResp.ErrCode.ERR_USER_CANCEL
    const val PAY_CODE_FAILED = BaseResp.ErrCode.ERR_COMM
    const val PAY_CODE_SUCCESS = BaseResp.ErrCode.ERR_OK
}
