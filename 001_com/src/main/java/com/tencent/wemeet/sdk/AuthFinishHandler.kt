/*
 * Handles the authentication-finished map property by reading unique_id and passing that uid to
 * the push, QAPM and Turing setup in turn. AppInitializer.mDisablePush decides which push action
 * runs.
 */
package com.tencent.wemeet.sdk

import android.app.Application
import com.tencent.wemeet.app.qapm.QAPMController
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.push.PushController
import com.tencent.wemeet.sdk.turing.WmTuringServiceWrapper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class AuthFinishHandler(private val app: Application) : StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "auth finish: $newValue, mDisablePush: ${AppInitializer.mDisablePush}", null, "unknown_file", "unknown_method", 0)
        val uid = newValue["unique_id"].asString()
        // When push is enabled, the account is bound to the uid; otherwise the existing push
        // registration is dropped instead.
        if (!AppInitializer.mDisablePush) {
            PushController.pushImpl.bindAccount(app, uid)
        } else {
            PushController.pushImpl.unregister(AppGlobals.application)
        }

        // 用户登录后需要在此处设置QAPM
        QAPMController.changeUserId(uid)

        // 鉴权成功后，通知图灵
        WmTuringServiceWrapper.setupUid(uid)

        // Turing tickets are reported only when initTuring returns true.
        if (AppInitializer.initTuring()) {
            AppInitializer.reportTuringTickets()
        }
    }
}
