/*
 * Runtime singleton for this module, built from TmSdkModuleConfig. Its initializer replaces two
 * process-wide factory defaults, so the replacement happens only when the object is first
 * accessed, for example through ModuleRuntime.current.
 */
package com.tencent.wemeet.module.tmsdk.modules

import com.tencent.wemeet.module.tmsdk.util.ActionSheetFactoryWithoutThirdAuth
import com.tencent.wemeet.module.tmsdk.util.SdkNotificationFactory
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.CommonUtil
import com.tencent.wemeet.sdk.util.NotificationStyleFactory

object TmSdkModuleRuntime : ModuleRuntime(TmSdkModuleConfig) {
    init {
        CommonUtil.actionSheetFactory = ActionSheetFactoryWithoutThirdAuth()
        NotificationStyleFactory.factoryDefault = SdkNotificationFactory
    }
}
