/*
 * Promotes the process to the foreground using the id and notification passed in the start intent.
 * The service cannot be bound.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder

class SDKMainProcInMeetingForegroundService : Service() {

    override fun onBind(intent: Intent): IBinder? {
        return null
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent skips startForeground entirely.
        if (intent != null) {
            startForeground(intent.getIntExtra("id", 0), intent.getParcelableExtra<Notification>("notification"))
        }
        // NOT_STICKY means the system does not recreate the service after it is killed.
        return START_NOT_STICKY
    }

}
