/*
 * Runs in the main process as a bound service whose binder is a single SetAndLoadService stub. A
 * client calls setMainService and, once AppCommonStates has loaded, receives the service,
 * view-model and log server objects. registerRemoteCallbacks records the caller's pid per process
 * type, stores the callback with that pid as its cookie, then looks it up again by pid and passes
 * it to MainServiceController. registerClientToken links a death recipient to the client's token.
 * When that client dies, the recipient removes the controller's callback and clears
 * RemoteManager's bind flag.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteCallbackList
import android.os.RemoteException
import com.tencent.wemeet.sdk.appcommon.event.AppCommonStates
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainService : BaseCommService() {
    private var remoteCallback: RemoteProcessCallback? = null
    /**
     * Maps a process type to the pid of the latest caller that registered for it. A later
     * registration for the same type overwrites the earlier pid.
     */
    private val processPids = mutableMapOf<Int, Int>()
    /**
     * Each entry is registered with a Bundle cookie holding the caller's pid, which is how
     * getRemoteCallback tells processes apart.
     */
    private val remoteCallbacks = RemoteCallbackList<RemoteProcessCallback>()

    // Finds the registered callback whose cookie pid matches the given process and hands it to the controller
    private fun getRemoteCallback(processType: Int) {
        // beginBroadcast must always be paired with finishBroadcast, so finishBroadcast sits
        // outside the if and also runs when len is 0.
        val len = remoteCallbacks.beginBroadcast()
        if (len > 0) {
            for (i in 0 until len) {
                val cookie = remoteCallbacks.getBroadcastCookie(i)
                if (cookie is Bundle) {
                    val otherPid = cookie.getInt("pid")
                    // For example, if Web registered from pid 4321, only the item whose cookie
                    // holds 4321 is chosen, and break stops at the first match.
                    if (otherPid == processPids[processType]) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "MainService: processPid is ${processPids[processType]}", null, "unknown_file", "unknown_method", 0)
                        MainServiceController.setRemoteCallback(
                            processType,
                            remoteCallbacks.getBroadcastItem(i)
                        )
                        break
                    }
                } else {
                    logDebug("The cookie should be a Bundle instance")
                }
            }
        }
        remoteCallbacks.finishBroadcast()
    }

    private val loadService = object : SetAndLoadService.Stub() {
        override fun setMainService(callback: LoadMainService?) {
            // launch returns at once, so the binder call does not wait for loading; the Unconfined
            // coroutine resumes wherever awaitLoaded completes.
            GlobalScope.launch(Dispatchers.Unconfined) {
                AppCommonStates.awaitLoaded()
                try {
                    // A null callback skips the setup, but the settled time is still logged.
                    callback?.run {
                        setServiceInterface(ServiceServer)
                        setViewModelInterface(ViewModelServer)
                        setLogInterface(LogServer)
                    }
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "MainService: All service settled time: ${System.currentTimeMillis()}", null, "unknown_file", "unknown_method", 0)
                } catch (e: RemoteException) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "error occurred when setMainService", e, "unknown_file", "unknown_method", 0)
                }
            }
        }

        override fun registerRemoteCallbacks(
            processType: Int,
            callback: RemoteProcessCallback?
        ) {
            // Read during the incoming binder call, so it identifies the client process rather
            // than this one.
            val pid = getCallingPid()
            remoteCallbacks.register(
                callback,
                Bundle().apply { putInt("pid", pid) }
            )
            // The lock keeps the pid update and the broadcast lookup together when registrations
            // arrive on several binder threads, and it stops two broadcasts from overlapping.
            synchronized(processPids) {
                processPids[processType] = pid
                getRemoteCallback(processType)
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "MainService: the remote callback is $callback, time: ${System.currentTimeMillis()}", null, "unknown_file", "unknown_method", 0)
        }

        override fun unregisterRemoteCallbacks(
            processType: Int,
            callback: RemoteProcessCallback?
        ) {
            // Removes the callback from the list and from the controller; processPids keeps the
            // last pid for this type.
            remoteCallbacks.unregister(callback)
            MainServiceController.removeRemoteCallback(processType)
            remoteCallback = null
        }

        override fun registerClientToken(processType: Int, token: ClientToken) {
            val pid = getCallingPid()
            token.asBinder().let {
                // The recipient carries the process type, so the controller entry for that type
                // can be removed after this client dies.
                it.linkToDeath(ClientDeathRecipient(processType, pid, it), 0)
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "MainService: the other process death is registered, pid is $pid", null, "unknown_file", "unknown_method", 0)
        }

    }

    /**
     * Handles the death of a client that sent a token, undoing that process type's registration in
     * the controller.
     */
    inner class ClientDeathRecipient(
        var processType: Int,
        var pid: Int,
        var binder: IBinder
    ) : IBinder.DeathRecipient {
        override fun binderDied() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "MainService: the client process is dead, rebind", null, "unknown_file", "unknown_method", 0)
            // Unlinks itself because the dead binder will never fire again.
            binder.unlinkToDeath(this, 0)
            MainServiceController.removeRemoteCallback(processType)
            // Resets the shared cross-process bind flag, so the connection counts as not
            // established.
            RemoteManager.CROSS_PROCESS_BIND_CONDITION = false
        }

    }

    override fun onBind(intent: Intent?): IBinder? {
        // Every bind returns the same stub instance.
        return loadService.asBinder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // If the system kills the service, it is not recreated until it is started again.
        return START_NOT_STICKY
    }
}
