/*
 * Restarts work through a separate service. scheduleReboot starts it with the host pid and a
 * PendingIntent. onStartCommand kills the host, sends the PendingIntent and stops itself.
 * onDestroy then kills the service's own process.
 */
package com.tencent.wemeet.sdk.os

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Process
import android.util.Log

class RebootService : Service() {
    companion object {
        private const val TAG = "RebootService"

        fun scheduleReboot(context: Context, hostPid: Int, pendingIntent: PendingIntent) {
            context.startService(
                Intent(context, RebootService::class.java)
                    .putExtra("host-pid", hostPid)
                    .putExtra("pending-intent", pendingIntent)
            )

            Log.i(TAG, "scheduleReboot: $hostPid")
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        // Binding is not supported; the service only runs when started.
        throw UnsupportedOperationException()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i(TAG, "onStartCommand: ")


        intent?.let {

            // -1 means no pid was passed, and the kill is skipped.
            val hostPid = it.getIntExtra("host-pid", -1)
            if (hostPid != -1) {
                Process.killProcess(hostPid)
            }

            (it.getParcelableExtra("pending-intent") as PendingIntent?)?.let { pi ->
                pi.send()
            }
        }

        // stopSelf leads to onDestroy, which ends this process after the intent is sent.
        stopSelf()

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        Process.killProcess(Process.myPid())
    }

}
