/*
 * Maps the enable_push_sdk flag of a realtime config map onto push state, against the global
 * application. When the flag is true, the push implementation is initialised with
 * PushMessageReceiveHandler; when it is false, it is unregistered.
 */
package com.tencent.wemeet.sdk.realtimeconfig

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.push.PushController
import com.tencent.wemeet.sdk.push.PushMessageReceiveHandler
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 处理 push sdk 开关逻辑
 */
object RealtimeConfigureHandler {
    const val PUSH_SDK = "enable_push_sdk"

    fun handle(variant: Variant.Map) {
        val enablePushSdk = variant.getBoolean(PUSH_SDK)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enablePushSdk: $enablePushSdk", null, "unknown_file", "unknown_method", 0)
        // Every call acts on the flag again, so receiving the same value twice repeats init or
        // unregister.
        if (enablePushSdk) {
            PushController.pushImpl.init(AppGlobals.application, PushMessageReceiveHandler)
        } else {
            PushController.pushImpl.unregister(AppGlobals.application)
        }
    }
}
