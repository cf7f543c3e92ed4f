/*
 * Runs a login through AuthController's byWeChat path when a map property changes, and reports
 * each outcome to the view model as action 30 with a "code" entry. The top activity must be a
 * BaseActivity to host the flow; otherwise code 1 is sent at once. A failure gives 3 when its code
 * equals AuthConstants.CODE_NOT_INSTALL and 1 otherwise. A cancel gives 2. A success gives 0 plus
 * "auth_code" from the returned OAuth2Param.
 */
package com.tencent.wemeet.sdk

import android.app.Activity

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.model.OAuth2Param
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.loginutlis.AuthController
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class WechatLoginHandler(private val model: StatefulViewModel) : StatefulViewModel.MapPropChangedHandler {

    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        val wechatAuthActivity: Activity? = ActivityStackManager.top()
        // The negated is-check also catches null, and the smart cast after the return lets the
        // activity be passed to withViewModel.
        if (wechatAuthActivity !is BaseActivity) {
            val errMsg = "topActivity is $wechatAuthActivity"
            LoggerHolder.log(6, LogTag.DEFAULT.name, errMsg, null, "unknown_file", "unknown_method", 0)
            val arg = Variant.ofMap("code" to 1)
            model.handle(30, arg)
            return
        }
        // The failure and cancel callbacks are registered on the builder before login starts it,
        // and each ends in its own action 30 report.
        AuthController.withViewModel(wechatAuthActivity, model)
            .suppressCheckToast()
            .onFailure {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "login wechat failed: $it", null, "unknown_file", "unknown_method", 0)
                val arg = Variant.ofMap(
                    "code" to
                            if (it == AuthConstants.CODE_NOT_INSTALL) {
                                3 // wechat not installed
                            } else {
                                1
                            }
                )
                model.handle(30, arg)
            }
            .onCancel {
                val arg = Variant.ofMap("code" to 2)
                model.handle(30, arg)
            }
            .byWeChat().login { authState: OAuth2Param ->
                val arg = Variant.ofMap("code" to 0, "auth_code" to authState.authCode)
                // Success is the only outcome that adds "auth_code" to the map.
                model.handle(30, arg)
            }
    }
}
