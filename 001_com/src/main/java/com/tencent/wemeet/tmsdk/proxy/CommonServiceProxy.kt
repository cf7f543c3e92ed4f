/*
 * Drives SDK setup and token handling over channel 1. initialize validates privacy consent and
 * credentials, starts file logging, marks TMState as initializing, prepares WeMeetServiceHost and
 * only then sends the init parameters as a remote call. Replies on channel 1 go to a
 * CommonMessageHandler, which holds both the SDKCallback given to initialize and a cached SDK
 * token. Token refresh is a blocking call that updates that cache only on success, while
 * getCurrentSDKToken reads the cache. Lifecycle listeners go straight to
 * ApplicationLifeCycleManager and never cross the channel.
 */
package com.tencent.wemeet.tmsdk.proxy

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.wmp.PlatformExt
import com.tencent.wemeet.tmsdk.api.CommonService
import com.tencent.wemeet.tmsdk.callback.IApplicationLifeCycle
import com.tencent.wemeet.tmsdk.callback.SDKCallback
import com.tencent.wemeet.tmsdk.data.InitParams
import com.tencent.wemeet.tmsdk.data.NotificationConfig
import com.tencent.wemeet.tmsdk.impl.ApplicationLifeCycleManager
import com.tencent.wemeet.tmsdk.ipc.ServiceProxy
import com.tencent.wemeet.tmsdk.ipc.SyncCallException
import com.tencent.wemeet.tmsdk.ipc.WeMeetServiceHost
import com.tencent.wemeet.tmsdk.messagecenter.CommonMessageHandler
import com.tencent.wemeet.tmsdk.messagecenter.SDKMessageCenter
import com.tencent.wemeet.tmsdk.util.TMState
import com.tencent.wemeet.tmsdk.util.isSDKPrivacyAgreementGranted
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import com.tencent.wemeet.tmsdk.util.logger.SdkFileLogger

internal class CommonServiceProxy : ServiceProxy(1), CommonService {

    internal val commonMessageHandler = CommonMessageHandler()

    init {
        SDKMessageCenter.setMessageHandler(1, commonMessageHandler)
    }

    override fun initialize(initParam: InitParams, callback: SDKCallback) {
        val context = AppGlobals.application
        // Privacy is checked before credentials, so with checkGrant on and no consent the caller
        // gets IllegalStateException even if sdkId or sdkToken is also empty.
        if (TMState.checkGrant && !context.isSDKPrivacyAgreementGranted()) {
            throw IllegalStateException(
                "initialize is not permitted before privacy being granted when isPrivacyNeedGrant is set true"
            )
        } else if (initParam.sdkId.isEmpty() || initParam.sdkToken.isEmpty()) {
            throw IllegalArgumentException("sdkId and sdkToken should not empty")
        }
        // The callback is stored before the host is set up and the call is sent, so a reply
        // arriving on channel 1 already finds it on the handler.
        commonMessageHandler.callback = callback
        SdkFileLogger.startLogFile()
        TMState.initializing = true
        WeMeetServiceHost.initialize(initParam)
        callRemote(1, initParam)
    }

    override fun uninitialize() {
        WeMeetServiceHost.stopAndUnbindService()
    }

    override fun setMeetingNotificationConfig(notificationConfig: NotificationConfig) {
        callRemote(6, notificationConfig)
    }

    override fun getSDKVersion(): String {
        return PlatformExt.getAppVersion()
    }

    override fun isInitialized(): Boolean {
        return TMState.initialized
    }

    override fun isInitializing(): Boolean {
        return TMState.initializing
    }

    override fun refreshSDKToken(newSdkToken: String): Int {
        if (newSdkToken.isEmpty()) {
            throw IllegalArgumentException("newSdkToken should not be empty")
        }
        // The code comes from the remote reply, or from the exception when the blocking call
        // fails; for example, a failure carrying code 3 returns 3 and leaves the cached token
        // untouched, while 0 replaces it.
        val code = try {
            (callRemoteSync(
                3,
                newSdkToken
            ) as Number).toInt()
        } catch (e: SyncCallException) {
            SDKLogUtils.logWarning { "refreshSDKToken fail for code:${e.code} msg:${e.msg}" }
            e.code
        }
        if (code == 0) {
            commonMessageHandler.sdkToken = newSdkToken
        }
        return code
    }

    override fun getCurrentSDKToken(): String {
        // The value returned is the token already cached on the handler, not a result of this
        // call.
        callRemote(4)
        return commonMessageHandler.sdkToken
    }

    override fun showLogs() {
        callRemote(5)
    }

    override fun setListener(callback: IApplicationLifeCycle?) {
        val instance = ApplicationLifeCycleManager.instance
        instance?.setListener(callback)
    }

    override fun preLoadTMSDK() {
        SDKLogUtils.logInfo {
            "wemeet service preload"
        }
        WeMeetServiceHost.preLoad()
    }

    override fun removeListener() {
        val instance = ApplicationLifeCycleManager.instance
        instance?.setListener(null)
    }

    override fun handleSchema(schema_url: String) {
        callRemote(8, schema_url)
    }

    override fun setProxyInfo(proxyInfo: String) {
        callRemote(9, proxyInfo)
    }
}
