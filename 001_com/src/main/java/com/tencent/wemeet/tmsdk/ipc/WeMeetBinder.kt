/*
 * Serves as the process-wide AIDL service object through which a client process starts the SDK and
 * sends it commands. initWithParams posts start to the main thread with the client's InitParams,
 * which sets channel, environment and locale values and triggers LaunchManager.startUp. The sticky
 * AppCommonLoadedEvent then sets applicationHasInit and opens latch. Until that happens, invoke
 * blocks its binder thread on the latch and invokeSync returns an error. Once it has happened,
 * both route calls by type through ServiceFactory on the main thread, passing the remoteCallback
 * that the client registered.
 */
package com.tencent.wemeet.tmsdk.ipc

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.appcommon.event.AppCommonLoadedEvent
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.channel.AppChannelInfo
import com.tencent.wemeet.sdk.launch.LaunchManager
import com.tencent.wemeet.sdk.module.ModuleServiceProvider
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.tmsdk.data.InitParams
import com.tencent.wemeet.tmsdk.impl.ServiceFactory
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import com.tencent.wemeet.tmsdk.util.logger.SdkFileLogger
import com.tencent.wemeet.tmsdk.util.put
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.CountDownLatch

class WeMeetBinder private constructor() : IWemeetService.Stub() {

    companion object {
        private const val TAG = "WeMeetSDK"
        /**
         * The constructor is private, so this instance is the only one, and all binder calls share
         * its flag, latch and callback.
         */
        internal val instance: WeMeetBinder = WeMeetBinder()

        private val defaultParams = InitParams.Builder().build()
        /**
         * Holds the builder defaults until start replaces them, and setPreferLanguage reads
         * whichever value is current.
         */
        var initParams: InitParams = defaultParams
            private set
    }

    var startSource = -1
    // 用于通知 app common 插件初始化状态
    @Volatile
    private var applicationHasInit = false
    /**
     * Volatile because binder threads write it through setRemoteCallback, while tasks posted to
     * the main thread read it.
     */
    @Volatile
    private var remoteCallback: IRemoteCallback? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Counted down only once, by onAppCommonLoadedEvent, and never reset, so every invoke made
     * after the event passes await without blocking.
     */
    private val latch = CountDownLatch(1)

    fun getRemoteCallback(): IRemoteCallback? {
        return remoteCallback
    }

    fun setRemoteCallbackValue(callback: IRemoteCallback?) {
        this.remoteCallback = callback
    }

    fun init() {
        SDKLogUtils.logInfo { "binder init" }
        // EventBus rejects registering the same subscriber twice, so repeated init calls are made
        // harmless here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AppInitializer.isGrantedPermission = true
    }

    /**
     * Runs on the main thread because initWithParams posts it. If startup has already begun but
     * the load event has not arrived, only the params are replaced and no second startUp is
     * issued.
     */
    private fun start(initParams: InitParams?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
        Companion.initParams = initParams ?: defaultParams
        if (applicationHasInit) {
            SDKLogUtils.logInfo { "already initialized" }
        } else {
            SDKLogUtils.logInfo { "not initialized should startup" }
            if (!LaunchManager.hasStartUp) {
                SDKLogUtils.logInfo { "do startup" }
                AppChannelInfo.setSdkInfo(
                    Companion.initParams.sdkId,
                    sdkSecret = "",
                    Companion.initParams.sdkToken
                )
                // 设置一些环境值
                if (Companion.initParams.envId.isNotEmpty()) {
                    AppChannelInfo.envId = Companion.initParams.envId
                    AppChannelInfo.envName = Companion.initParams.envName
                    AppChannelInfo.envDomain = Companion.initParams.envDomain
                    AppChannelInfo.envDebugMode =
                        Companion.initParams.envDebugMode
                }
                setPreferLanguage()
                LaunchManager.startUp()
            } else {
                SDKLogUtils.logInfo { "waiting for startup" }
            }
        }
    }

    private fun setPreferLanguage() {
        // The match is exact and case-sensitive, so "en-us" is kept, while "EN-US" or "fr-fr"
        // falls back to "zh-cn".
        val validateIds = setOf("zh-cn", "en-us")
        var localeId = initParams.preferLanguage
        if (localeId !in validateIds) {
            localeId = "zh-cn"
        }
        LocaleManager.currentLocaleId = localeId
        ModuleServiceProvider.queryCurrentLocale = {
            localeId
        }
    }

    /**
     * Because the subscription is sticky, a load event posted before init registered is still
     * delivered, on the main thread, at registration time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAppCommonLoadedEvent(event: AppCommonLoadedEvent) {
        SdkFileLogger.stopLogFile()
        LoggerHolder.log(6, LogTag.DEFAULT.name, event.toString(), null, "unknown_file", "unknown_method", 0)
        // The flag is set before the latch is released, so invoke calls that arrive after this
        // point skip the wait.
        applicationHasInit = true
        latch.countDown()
    }

    /**
     * The flag and latch are not reset, so calls made after stop still treat the SDK as loaded.
     */
    fun stop() {
        SDKLogUtils.logInfo { "binder stop" }
        EventBus.getDefault().unregister(this)
    }

    override fun setRemoteCallback(callback: IRemoteCallback?): Int {
        this.remoteCallback = callback
        return 0
    }

    fun getCurrentRemoteCallback(): IRemoteCallback? {
        return remoteCallback
    }

    /**
     * Returns this process's pid once start has been queued; startup finishes later. A null bundle
     * or a missing "ipc.client.info" entry gives Int.MIN_VALUE. The class loader must be set so
     * that InitParams can be unparcelled.
     */
    override fun initWithParams(params: Bundle?): Int {
        SDKLogUtils.logInfo { "initWithParams" }
        return params?.let {
            try {
                it.classLoader = InitParams::class.java.classLoader
                val initParams = it.getParcelable<InitParams>("ipc.client.info")
                return if (initParams != null) {
                    mainHandler.post {
                        SDKLogUtils.logDebug { "initParams$initParams" }
                        start(initParams)
                    }
                    Process.myPid()
                } else {
                    return Int.MIN_VALUE
                }
            } catch (e: Exception) {
                throw Error(e)
            }
        } ?: Int.MIN_VALUE
    }
    /**
     * Before loading finishes, this returns code -1013 and does not wait. An exception thrown by
     * the service implementation propagates out of runBlocking to the caller.
     */
    override fun invokeSync(type: Int, action: Int, args: Bundle?): Bundle {
        args?.classLoader = InitParams::class.java.classLoader
        val result = Bundle()
        if(!applicationHasInit) {
            result.putInt("code", -1013)
            result.putString("msg", "sdk not initialized")
            return result
        }
        // Blocks the calling binder thread until the service call finishes on the main thread, so
        // the result is in the Bundle before it is returned. If this is called from the main
        // thread, the call runs directly on it without being dispatched.
        runBlocking {
            withContext(Dispatchers.Main.immediate) {
                result.putInt("code",0)
                result.put("result",ServiceFactory.getServiceImpl(type).invoke(action, args, remoteCallback))
            }
        }

        return result
    }

    /**
     * Always returns 0, because the command is only queued, and any result or failure reaches the
     * client only through the service's own use of remoteCallback.
     */
    override fun invoke(type: Int, action: Int, args: Bundle?): Int {
        SDKLogUtils.logInfo { "invoke cmd $action application inited:$applicationHasInit" }
        when (applicationHasInit) {
            true -> {
                SDKLogUtils.logInfo { "already inited,do real action" }
                realInvoke(type, action, args)
            }
            else -> {
                SDKLogUtils.logInfo { "application:$applicationHasInit " }
                // The flag is checked again because the event may land between the when branch and
                // this line.
                if (!applicationHasInit && latch.count > 0) {
                    SDKLogUtils.logInfo { "wait for application init awiat!" }
                    latch.await()
                }
                SDKLogUtils.logInfo { "after init do next command:$action" }
                realInvoke(type, action, args)
            }
        }
        return 0
    }

    /**
     * The callback is read when the posted task runs, not when it is posted, so a callback
     * replaced in between receives the call. Exceptions are logged and go no further.
     */
    private fun realInvoke(type: Int, cmd: Int, args: Bundle?) {
        SDKLogUtils.logInfo { "realInvoke:type:$type cmd:$cmd args:$args" }
        args?.classLoader = InitParams::class.java.classLoader
        mainHandler.post {
            try {
                ServiceFactory
                    .getServiceImpl(type)
                    .invoke(cmd, args, remoteCallback)
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, e.stackTraceToString(), null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    override fun ping(): Boolean {
        return true
    }

}
