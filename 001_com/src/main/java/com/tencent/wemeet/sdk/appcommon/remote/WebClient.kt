/*
 * Binds the web process to the main process's MainService and passes on the remote interfaces that
 * the main process sends back. bindService starts the binding. onConnected registers a token and
 * callbacks, then gives the main process a LoadMainService stub, through which it delivers the
 * view-model, service and log interfaces. Those interfaces complete deferreds that
 * getViewModelClient and getServiceClient suspend on for up to ten seconds. A failed bind retries
 * a bounded number of times, and binder death clears the connection and rebinds only while the
 * main process is alive.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException
import android.os.SystemClock
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.RemoteLogger
import com.tencent.wemeet.sdk.os.isMainProcessAlive
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.LoggerWrapper
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.util.log.logWarning
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

internal object WebClient : BaseCommClient(), ICommClient {

    /**
     * This is the wait limit in milliseconds used by getClient, ten seconds.
     */
    private const val WAIT_SERVICE_CONNECT = 10000L

    /**
     * Set from the result of bindService and cleared on a failed bind, on disconnect or on binder
     * death, so that a later bindService call is not skipped.
     */
    private var bindSuccess = false
    /**
     * Only ever incremented and never reset in this object, so the retry budget covers the whole
     * process lifetime.
     */
    private var rebindCount = 0

    //远程调主进程接口需要的service
    private var setAndLoadService: SetAndLoadService? = null

    /**
     * Its initWeb runs every time a non-null service interface arrives, so it must be set before
     * that delivery to take part.
     */
    private var webProcessInitializer: WebProcessInitializer? = null

    /**
     * Completed by the main process; an interface delivered again after a reconnect replaces the
     * earlier one.
     */
    private var viewModelInterfaceDeferred = CompletableDeferred<ViewModelInterface>()
    /**
     * Follows the same replace-after-completion rule as viewModelInterfaceDeferred.
     */
    private var serviceInterfaceDeferred = CompletableDeferred<ServiceInterface>()


    /**
     * 获取 远程Client，超时返回 null
     */
    private suspend fun <T : Any?> getClient(deferred: CompletableDeferred<T>): T? {
        val start = SystemClock.uptimeMillis()
        // This returns null on timeout and returns at once if the deferred is already complete. A
        // deferred is swapped only after it has completed, so a caller waiting here still receives
        // the first interface.
        val client = withTimeoutOrNull(WAIT_SERVICE_CONNECT) {
            deferred.await()
        }
        val end = SystemClock.uptimeMillis()
        if (client == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "app is not start after ${end - start} ms", null, "unknown_file", "unknown_method", 0)
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "app is start after ${end - start} ms", null, "unknown_file", "unknown_method", 0)
        }
        return client
    }

    override fun bindService() {
        if (bindSuccess) {
            logWarning("WebClient: bind success already")
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enter twice?", null, "unknown_file", "unknown_method", 0)
        try {
            val context = AppGlobals.application
            val intent = Intent(context, MainService::class.java)
            intent.setPackage(context.packageName)
            // The return value only says whether the system accepted the bind request; the
            // connection itself arrives later in onConnected.
            bindSuccess = context.bindService(intent, serviceConnection, bindAutoCreate)
            logInfo("WebClient: bind result is is: $bindSuccess")
            //bindservice不成功
            if (!bindSuccess) {
                logAndRebind()
            }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
            // A thrown exception is handled the same way as a refused bind.
            logAndRebind()
        }
    }

    /**
     * 连接失败后再连接
     */
    private fun logAndRebind() {
        bindSuccess = false
        // The count starts at 0, so retries happen at counts 0, 1, 2 and 3 and stop at 4. That
        // gives at most four immediate, undelayed retries, each entering bindService recursively.
        if (rebindCount <= 3) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "web and main bind failed", null, "unknown_file", "unknown_method", 0)
            rebindCount++
            bindService()
        }
    }

    /**
     * 设置拿到主进程服务后执行的 web 进程初始化
     */
    fun setInitWebProcess(impl: WebProcessInitializer) {
        webProcessInitializer = impl
    }

    override fun onConnected(name: ComponentName?, service: IBinder) {
        try {
            val setAndLoadService = SetAndLoadService.Stub.asInterface(service)
            // Links to the binder's death so that onBinderDead runs if the main process dies.
            service.linkToDeath(deathRecipient, 0)
            this.setAndLoadService = setAndLoadService
            setAndLoadService?.registerClientToken(1, object : ClientToken.Stub() {})
            LoggerHolder.log(6, LogTag.DEFAULT.name, "WebClient: on service connected with mainService", null, "unknown_file", "unknown_method", 0)
            // 注册跨进程回调
            registerListener()
            // 接收主进程下发的各个接口
            setAndLoadService.setMainService(object : LoadMainService.Stub() {
                override fun setViewModelInterface(it: ViewModelInterface?) {
                    if (it != null) {
                        // complete returns false when an interface was already delivered, for
                        // example after a reconnect. A new already-completed deferred then takes
                        // its place, so later getClient calls return the newest interface.
                        if (!viewModelInterfaceDeferred.complete(it)) {
                            viewModelInterfaceDeferred = CompletableDeferred(it)
                        }
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "WebClient: viewModelInterface is : $it", null, "unknown_file", "unknown_method", 0)
                    }
                }

                override fun setServiceInterface(it: ServiceInterface?) {
                    if (it != null) {
                        if (!serviceInterfaceDeferred.complete(it)) {
                            serviceInterfaceDeferred = CompletableDeferred(it)
                        }
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "WebClient: serviceInterface is : $it", null, "unknown_file", "unknown_method", 0)
                        // 标记跨进程连接已建立
                        RemoteManager.CROSS_PROCESS_BIND_CONDITION = true
                        // This runs on every service-interface delivery, including each one after
                        // a reconnect, not just the first.
                        webProcessInitializer?.initWeb()
                    } else {
                        logDebug("WebClient: service is not set yet")
                    }
                }

                override fun setLogInterface(it: LogInterface?) {
                    // The main process's log server reached in this same process (one JVM playing both) is this
                    // process's own logger already: logging through it would come back here.
                    if (it != null && it !== LogServer) {
                        LoggerWrapper.setLogger(RemoteLogger(it))
                    }
                }
            }
            )
        } catch (e: RemoteException) {
            logDebug("from webclient")
            // Any RemoteException during setup ends the web process instead of leaving it half
            // connected.
            ProcessUtil.killSelf()
        }
    }

    /**
     * 注册回调
     */
    private fun registerListener() {
        try {
            // A failure here is only logged, so onConnected still goes on to hand over the
            // LoadMainService stub.
            setAndLoadService?.registerRemoteCallbacks(1, WebServiceCallback)
        } catch (e: Exception) {
            logError(e, "WebClient sth wrong with the callback")
        }
    }

    override fun onDisconnected(name: ComponentName?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "WebClient: disconnected with MainService", null, "unknown_file", "unknown_method", 0)
        // Only the flag is reset. The deferreds keep the last interfaces received, so getClient
        // may return them without waiting.
        bindSuccess = false
    }

    override fun onBinderDead(deathRecipient: IBinder.DeathRecipient) {
        // A second death notice after the field is cleared returns here and does nothing.
        val service = setAndLoadService ?: return
        service.asBinder()?.unlinkToDeath(deathRecipient, 0)
        // Drops the remote logger, whose binder is now dead.
        LoggerWrapper.setLogger(null)
        setAndLoadService = null
        LoggerHolder.log(6, LogTag.DEFAULT.name, "MainService dead, rebind", null, "unknown_file", "unknown_method", 0)
        bindSuccess = false
        // If the main process is not alive, the client stays unbound until bindService is called
        // again.
        if (AppGlobals.application.isMainProcessAlive()) {
            bindService()
        }
    }

    /**
     * 获取远程 ViewModel Client
     */
    override suspend fun getViewModelClient(): ViewModelInterface? {
        return getClient(viewModelInterfaceDeferred)
    }

    /**
     * 获取远程 Service Client
     * @param serviceType 服务类型
     */
    override suspend fun getServiceClient(serviceType: Int): ServiceClient? {
        // Returns null when the ten-second wait times out; otherwise each call builds a new
        // ServiceClient for the given serviceType.
        val serviceInterface = getClient(serviceInterfaceDeferred) ?: return null
        return ServiceClient(serviceType, serviceInterface)
    }
}
