package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.WeMeet
import com.tencent.wemeet.sdk.WeMeetInitParams
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.channel.AppChannelInfo
import com.tencent.wemeet.sdk.wmlaunch.Task

/**
 * Declared with delayRuntime = true, unlike SetCommonStateTask.
 */
class WeMeetInitTask(name: String = "WeMeetInitTask") : Task(name = name, delayRuntime = true) {
    override fun run() {
        // All values are read from AppChannelInfo when the task runs. The positional arguments
        // must keep WeMeetInitParams' parameter order; only envDebugMode is named.
        WeMeet.init(AppGlobals.application,
            WeMeetInitParams(
                AppChannelInfo.channel,
                AppChannelInfo.sdkId,
                AppChannelInfo.sdkSecret,
                AppChannelInfo.sdkToken,
                AppChannelInfo.envId,
                AppChannelInfo.envName,
                AppChannelInfo.envDomain,
                envDebugMode = AppChannelInfo.envDebugMode
            ))
    }
}
