/*
 * Keeps the launch-icon red dot in step with a map property: a positive "count" hands the update
 * to the application view model, and any other count clears the dot through the push
 * implementation.
 */
package com.tencent.wemeet.sdk

import android.app.Application

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.push.PushController
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class LaunchIconRedDotHandler(private val app: Application) : StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        if (newValue.getInt("count") > 0) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ApplicationVm_kLaunchIconRedDotCount", null, "unknown_file", "unknown_method", 0)
            // Only action 32 is sent; the count value itself is not passed along.
            AppInitializer.applicationVm.handle(32)
        } else {
            PushController.pushImpl.resetRedDotOnLaunchIcon(app)
        }
    }

}
