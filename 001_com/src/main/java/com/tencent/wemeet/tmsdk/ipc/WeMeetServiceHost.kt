/*
 * Keeps one connection from this process to a bound service in a separate process and routes
 * remote calls to it. callRemote either queues a RemoteTask in taskQueue or posts it to the
 * requestCenter thread. There, RemoteTask.run gets the binder through remoteService(), which
 * starts the service through the daemon and waits on serviceReadyCondition until
 * onServiceConnected signals. onServiceConnected pings the binder and either runs initWithParams,
 * which registers the callback, marks the host connected and drains the queue, or sets waitForInit
 * so a later initialize() can finish. Disconnects reset state and then either schedule a daemon
 * restart or report failure and preload again.
 */
package com.tencent.wemeet.tmsdk.ipc

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.DeadObjectException
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.meeting.inmeeting.SDKMainProcInMeetingForegroundService
import com.tencent.wemeet.tmsdk.api.InternalService
import com.tencent.wemeet.tmsdk.data.InitParams
import com.tencent.wemeet.tmsdk.impl.ServiceFactory
import com.tencent.wemeet.tmsdk.messagecenter.SDKMessageCenter
import com.tencent.wemeet.tmsdk.proxy.CommonServiceProxy
import com.tencent.wemeet.tmsdk.util.HandlerThreadEx
import com.tencent.wemeet.tmsdk.util.SDKStatisticsUtil
import com.tencent.wemeet.tmsdk.util.TMState
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import com.tencent.wemeet.tmsdk.util.logger.SdkFileLogger
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

object WeMeetServiceHost : ServiceConnection, IServiceHostActionHandler {

    /**
     * Upper bound in milliseconds (20 000 ms) for one await on serviceReadyCondition within a
     * single start attempt.
     */
    private const val BIND_WAIT_TIME_INTERVAL = 20 * 1000
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * This lock and its condition only pass the binder from onServiceConnected, on the main
     * thread, to the requestCenter thread blocked in remoteService().
     */
    private val serviceLock: ReentrantLock = ReentrantLock()
    private val serviceReadyCondition: Condition = serviceLock.newCondition()
    /**
     * Set by initialize and cleared by resetSdkAndCallback; while null and not connected,
     * callRemote queues every call instead of posting it.
     */
    internal var initParams: InitParams? = null
    /**
     * Calls received before the connection is ready; initWithParams posts them in FIFO order and
     * removes each one.
     */
    private val taskQueue: ConcurrentLinkedDeque<RemoteTask> = ConcurrentLinkedDeque()

    //主进程和独立进程连接标志
    @Volatile
    var isConnected = false
        private set


    // 标识sdk在处理服务连接，处理完需要置为false
    private var isServiceConnecting: Boolean = false

    @Volatile
    var remoteService: IWemeetService? = null

    /**
     * Holds Int.MIN_VALUE until initWithParams stores the pid returned by the remote side;
     * stopService passes it to Process.killProcess.
     */
    @Volatile
    private var servicePid: Int = Int.MIN_VALUE

    private val deamon = WeMeetServiceDeamon(WeMeetServiceHost)
    /**
     * The single thread that runs every RemoteTask; checkThread compares the current thread
     * against this thread's id.
     */
    private val requestCenter = HandlerThreadEx("Wemeet.Service.Invoker", true, 0)

    /**
     * A remote call that first fetches the binder, which may block while the service starts. If
     * remoteService() returns null, the call is skipped without notice. A DeadObjectException
     * tears the connection down so the next task starts the service again; other RemoteExceptions
     * are only logged.
     */
    class RemoteTask(
        val type: Int,
        val cmd: Int,
        private val args: Bundle? = null
    ) : Runnable {
        override fun run() {
            try {
                remoteService()?.invoke(type, cmd, args)
            } catch (e: DeadObjectException) {
                stopAndUnbindService()
                SDKLogUtils.logError(e)
            } catch (e: RemoteException) {
                SDKLogUtils.logError(e)
            }
        }
    }

    /**
     * Posting instead of running inline keeps every invocation on requestCenter, the only thread
     * remoteService() accepts.
     */
    private fun callInBackground(runnable: RemoteTask) {
        requestCenter.handler.post(runnable)
    }

    fun remoteService(): IWemeetService? {
        // 检查线程，只能在requestCenter调用
        checkThread()
        // Only a missing binder triggers a start; a cached one is returned at once.
        if (remoteService == null) {
            isConnected = false
            val startServiceTime = System.currentTimeMillis()
            // For each attempt, the lambda waits for the binder if the start reported success, or
            // sleeps one second if not, and returns whether a binder has arrived.
            val success: Boolean = deamon.startServiceMayRetry { status ->
                if (status) {
                    // The binder is checked under the lock, so a connection that already happened
                    // is seen at once and a later one cannot signal before the wait begins.
                    serviceLock.lock()
                    run {
                        try {
                            if (remoteService == null) {
                                // The await ends on signal, timeout or spurious wakeup; the lambda
                                // only re-reads remoteService afterwards, so a timeout makes it
                                // return false.
                                serviceReadyCondition.await(
                                    BIND_WAIT_TIME_INTERVAL.toLong(),
                                    TimeUnit.MILLISECONDS
                                )
                            }
                        } catch (ex: InterruptedException) {

                        } finally {
                            serviceLock.unlock()
                        }
                    }
                } else {
                    SystemClock.sleep(1000)
                }
                remoteService != null
            }

            // Integer division to whole seconds, e.g. 20 500 ms is logged as 20.
            val timeCost = (System.currentTimeMillis() - startServiceTime) / 1000
            SDKLogUtils.logInfo { "wemeet service create result:$success, time cost = $timeCost s" }
            if (!success) {
                resetSdkAndCallback()
            }
        }

        return remoteService
    }

    /**
     * The null check inside synchronized makes the failure callback fire at most once per
     * initialize(); later calls do nothing until initialize sets params again.
     */
    private fun resetSdkAndCallback() {
        synchronized(this) {
            if (initParams != null) {
                SDKMessageCenter.callback(
                    1,
                    4,
                    -1020,
                    null,
                    null
                )
                initParams = null
                TMState.reset()
            }
        }
    }

    /**
     * Returns true when a bind is already pending or bindService succeeded. On failure it stops
     * the service and returns false, then after 200 ms runs onServiceConnected with a null binder.
     * That sets remoteService to null and signals the waiters, which then see no binder.
     */
    override fun startAndBindService(): Boolean {
        checkThread()
        synchronized(this) {
            return if (isServiceConnecting) {
                SDKLogUtils.logWarning { "service is connecting now" }
                true
            } else {
                // Starting before binding keeps the service running apart from the binding. A
                // failed start is only logged, and the bind still goes ahead.
                startService()
                val bindServiceSuccess = bindService()
                if (!bindServiceSuccess) {
                    SDKLogUtils.logInfo { "bindService failed in final" }
                    stopService()
                    mainHandler.postDelayed({
                        // 两次bindService都失败时，用空binder调用onServiceConnected通知等待方
                        SDKLogUtils.logInfo { "bindService twice failed , then inform the client by called onServiceConnected()" }
                        onServiceConnected(
                            ComponentName(AppGlobals.application, "com.tencent.wemeet.tmsdk.ipc.WeMeetService"),
                            null
                        )
                    }, 200)
                    false
                } else {
                    // Cleared again by onServiceConnected or stopAndUnbindService.
                    isServiceConnecting = true
                    true
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun startService() {
        try {
            val serviceStartIntent = Intent()
            serviceStartIntent.putExtra("start_source", 0)
            serviceStartIntent.component = ComponentName(
                AppGlobals.application,
                "com.tencent.wemeet.tmsdk.ipc.WeMeetService"
            )
            val componentName: ComponentName? =
                AppGlobals.application.startService(serviceStartIntent)
            val now = System.currentTimeMillis()
            SDKStatisticsUtil.recordEventTimeMillSec(
                AppGlobals.application,
                "start_wemeet_process_start",
                now
            )
            SDKLogUtils.logInfo {
                "Service Prepared as <$componentName> " +
                        "with flag = ${serviceStartIntent.flags}"
            }
        } catch (e: Exception) {
            SDKLogUtils.logError(e) { "initService failed:${Log.getStackTraceString(e)}" }
        }
    }

    /**
     * Makes up to two bind attempts 100 ms apart and returns true if either bindService call
     * returned true.
     */
    private fun bindService(): Boolean {
        val bindIntent = Intent()
        bindIntent.component =
            ComponentName(AppGlobals.application, "com.tencent.wemeet.tmsdk.ipc.WeMeetService")
        val bindStartTimeStamp = System.currentTimeMillis()
        SDKStatisticsUtil.recordEventTimeMillSec(
            AppGlobals.application,
            "wemeet_process_init_start",
            bindStartTimeStamp
        )
        var needReBind = !AppGlobals.application.bindService(
            bindIntent,
            this,
            Context.BIND_AUTO_CREATE
        )
        if (needReBind) {
            // 如果bindService失败，等待100ms后再次尝试
            SDKLogUtils.logInfo { "bindService failed, retry!!" }
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {

            }
            needReBind = !AppGlobals.application.bindService(
                bindIntent,
                this,
                Context.BIND_AUTO_CREATE
            )
        }
        if (needReBind) {
            return false
        } else {
            return true
        }
    }

    /**
     * If unbindService throws, the catch skips stopService and resetState, but the flags cleared
     * before it stay cleared.
     */
    override fun stopAndUnbindService() {
        synchronized(this) {
            isConnected = false
            try {
                SDKLogUtils.logWarning { "stopAndUnbindService now" }
                isServiceConnecting = false
                AppGlobals.application.unbindService(this)
                stopService()
                resetState()
            } catch (e: Exception) {
                SDKLogUtils.logError(e)
            }
        }
    }

    /**
     * Besides stopping the service, this kills its process by servicePid and drops the binder, so
     * the next remoteService() call starts the service from scratch.
     */
    private fun stopService() {
        try {
            val stopServiceIntent = Intent()
            stopServiceIntent.component =
                ComponentName(AppGlobals.application, "com.tencent.wemeet.tmsdk.ipc.WeMeetService")
            AppGlobals.application.stopService(stopServiceIntent)
        } catch (e: Exception) {
            SDKLogUtils.logError(e) { "stop Service fail" }
        }
        SDKLogUtils.logWarning { "Service[$servicePid] will be Terminated" }
        Process.killProcess(servicePid)
        remoteService = null

        killWebProcess()
    }

    /**
     * Kills only the first running process whose name ends with the web-process suffix, if one is
     * found.
     */
    private fun killWebProcess() {
        val am = AppGlobals.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        runningProcesses.firstOrNull { it.processName.endsWith(":wemeet.web") }?.let { p ->
            Process.killProcess(p.pid)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        SDKLogUtils.logDebug { "onServiceConnected, serviceName=$name" }
        // Read before resetState runs, because TMState.reset inside the block clears it.
        val initialized = TMState.initialized

        //主进程和独立进程出现连接异常的时候需要把主进程一些服务停止，并且去执行checkToRestart去重新拉起服务
        synchronized(this) {
            isConnected = false
            resetState()
            stopService()
        }
        // 重置SDK主进程的前台Service
        AppGlobals.application.stopService(
            Intent(
                AppGlobals.application,
                SDKMainProcInMeetingForegroundService::class.java
            )
        )

        if (initialized) {
            // Delayed by 400 ms and posted to requestCenter, because checkToRestart throws on any
            // other thread.
            requestCenter.handler.postDelayed({
                checkToRestart()
            }, 400)
        } else {
            SDKLogUtils.logDebug { "may crash in init, just preload process" }
            // A drop before initialization finished reports failure, then posts a preload task,
            // which starts the service again without initializing it.
            resetSdkAndCallback()
            preLoad()
        }
        SDKLogUtils.logDebug { "onServiceConnected, serviceName=$name" }
    }

    /**
     * If the daemon declines to restart, the failure callback resets initParams and TMState.
     */
    private fun checkToRestart() {
        checkThread()
        if (!deamon.checkToRestart()) {
            resetSdkAndCallback()
        }
    }

    private fun checkThread() {
        // Throws IllegalAccessException off the requestCenter thread. RemoteTask.run catches only
        // remote exceptions, so this one propagates.
        if (Thread.currentThread().id != requestCenter.thread.id) {
            throw IllegalAccessException(" ${Thread.currentThread().stackTrace[1].methodName} should be called in requestCenter")
        }
    }

    private fun resetState() {
        TMState.reset()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        synchronized(this) {
            try {
                SDKLogUtils.logDebug { "onServiceConnected, service=$service" }
                if (isServiceConnecting) {
                    isServiceConnecting = false
                }
                // A null binder, from the failed-bind path, gives a null interface, so the let
                // block is skipped and only the signal in finally runs.
                remoteService = IWemeetService.Stub.asInterface(service)
                remoteService?.let { rs ->
                    if (!rs.ping()) {
                        SDKLogUtils.logWarning { "ping failed" }
                        stopAndUnbindService()
                    } else {
                        SDKLogUtils.logInfo { "preload finished time:${System.currentTimeMillis()}" }
                        if (initParams != null) {
                            initWithParams(true)
                        } else {
                            // 服务拉起了，但是还未初始化
                            waitForInit = true
                        }
                    }
                }
            } catch (e: Exception) {
                SDKLogUtils.logError(e)
                stopAndUnbindService()
            } finally {
                // The signal runs on success, failure and exception alike, so a waiter in
                // remoteService() wakes at once instead of waiting the full 20 s.
                serviceLock.lock()
                try {
                    serviceReadyCondition.signalAll()
                } finally {
                    serviceLock.unlock()
                }
            }
        }
    }

    /**
     * True from the moment a pinged service has connected without initParams until initWithParams
     * finishes draining the queue.
     */
    var waitForInit = false
        private set

    /**
     * autoInit is true only when called from onServiceConnected. A call from initialize() never
     * makes the extra init call below.
     */
    private fun initWithParams(autoInit: Boolean = false) {
        val startTimeMillSec = System.currentTimeMillis()
        SDKStatisticsUtil.recordEventTimeMillSec(
            AppGlobals.application, "sdk_init_start",
            startTimeMillSec
        )
        remoteService?.let { service ->
            var shouldAutoInit = autoInit
            val bundle = Bundle()
            SDKLogUtils.logDebug { "initParams:$initParams" }
            bundle.putParcelable("ipc.client.info", initParams)
            // The pid is kept so that stopService can kill the service process later.
            servicePid = service.initWithParams(bundle)
            service.setRemoteCallback(SDKMessageCenter as IRemoteCallback)
            SDKLogUtils.logInfo { "servicePid:$servicePid" }
            SDKLogUtils.logInfo { "onServiceConnected got a binder" }
            // 设置已连接
            isConnected = true
            SdkFileLogger.stopLogFile()
            // 执行连接前收到的任务
            val it = taskQueue.iterator()
            while (it.hasNext()) {
                val task = it.next()
                // 队列中已有初始化任务时，无需再自动初始化
                if (shouldAutoInit && task.type == 1 && task.cmd == 1) {
                    shouldAutoInit = false
                }
                callInBackground(task)
                it.remove()
            }
            // 可以初始化了
            waitForInit = false
            (ServiceFactory.getService(0) as InternalService).preloadSyncCall()
            // 预加载的时候如果只初始化了process，则自动拉起初始化
            // 处于初始化中或者已经初始化完成时，无需再次初始化
            if (shouldAutoInit && !TMState.initializing && !TMState.initialized) {
                (ServiceFactory.getService(1) as CommonServiceProxy)
                    .callRemote(1, initParams)
            }
        }
    }


    /**
     * A call is queued only while not connected and either initParams is null or serviceType is 0.
     * For example, when not connected with params set, serviceType 1 is posted and serviceType 0
     * is queued. A duplicate is only warned about and is still queued.
     */
    fun callRemote(serviceType: Int, cmd: Int, params: Bundle?) {
        if (!isConnected && (initParams == null || serviceType == 0)) {
            // 同一个任务打印警告
            val it = taskQueue.iterator()
            while (it.hasNext()) {
                val task = it.next()
                if (task.type == serviceType && cmd == task.cmd) {
                    SDKLogUtils.logWarning { "same task for serviceType:$serviceType cmd:$cmd" }
                }
            }
            SDKLogUtils.logDebug { "push task into taskQueue" }
            taskQueue.addLast(RemoteTask(serviceType, cmd, params))
        } else {
            callInBackground(RemoteTask(serviceType, cmd, params))
        }
    }

    internal fun preLoad() {
        // This goes past the queue, so its run on requestCenter makes remoteService() start the
        // service.
        callInBackground(RemoteTask(1, 7))
    }


    /**
     * Resetting the daemon before any start clears its restart state for the new session. If the
     * service is already up and waiting, initialization runs here at once; otherwise
     * onServiceConnected runs it once the binder arrives.
     */
    fun initialize(initParams: InitParams) {
        this.initParams = initParams
        deamon.reset()
        if (waitForInit) {
            try {
                // 服务已拉起，直接call会不生效，需要手动调
                initWithParams()
            } catch (e: Exception) {
                SDKLogUtils.logError(e)
                stopAndUnbindService()
            }
        }
    }

    /**
     * Blocks the caller inside runBlocking with a 50 ms timeout, and reports every failure as a
     * SyncCallException. A null from the timeout becomes code -1014. The unchecked cast trusts the
     * caller's R to match the result type.
     */
    fun <R> callRemoteSync(
        serviceType: Int,
        cmd: Int,
        params: Bundle?
    ): R =
        runBlocking {
            withTimeoutOrNull(50) {
                if (!isConnected) {
                    throw SyncCallException(
                        -1013,
                        "should't called before initialized, may block the thread"
                    )
                }
                val ret = try {
                    remoteService?.invokeSync(serviceType, cmd, params) ?: throw SyncCallException(
                        -1013,
                        "should't called before initialized, may block the thread"
                    )
                } catch (e: DeadObjectException) {
                    throw SyncCallException(-1014, "remote dead")
                } catch (e: RemoteException) {
                    throw SyncCallException(
                        -1014,
                        "remote exception:${e.message}"
                    )
                }
                // A missing code counts as -1005. For example, {code=0, result=x} returns x,
                // {code=3, msg="m"} throws (3, "m"), and {code=0} without a result throws (-1005,
                // "unknown error").
                val code = ret.getInt("code", -1005)
                if (code != 0) {
                    val msg = ret.getString("msg", "")
                    throw SyncCallException(code, msg)
                } else {
                    ret.get("result")
                        ?: throw SyncCallException(
                            -1005,
                            "unknown error"
                        )
                }
            } ?: throw SyncCallException(
                -1014,
                "sync call timeout, avoid block the thread"
            )
        } as R
}
