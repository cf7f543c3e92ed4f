/*
 * Keeps the meeting running as a foreground service with a tappable notification, and drives a
 * floating window from local broadcasts. Callers use the companion's controller methods, which
 * turn each request into a local broadcast. The receiver registered in onCreate handles these on
 * the live service instance, so requests sent before onCreate has set the broadcast manager are
 * dropped. The service also tracks the last saved InMeetingActivity state, and when its task is
 * removed it moves that state into a companion field that can be read only once. Each notification
 * update is forwarded to SDKMainProcInMeetingForegroundService, and ACTION_STOP stops that service
 * along with this one.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.SimpleActivityLifecycleCallbacks
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.meeting.inmeeting.view.floatingwindow.FloatingWindowView
import com.tencent.wemeet.sdk.util.NotificationStyleFactory
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class InMeetingForegroundService : Service() {
    /**
     * Binding is not supported, so the service is driven only through start commands and local
     * broadcasts.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * The same notification id goes to startForeground and is forwarded as the "id" extra, so both
     * services refer to one notification.
     */
    private val mId = 100

    /**
     * Captures only InMeetingActivity's saved state and ignores every other activity.
     */
    private val activityLifecyclesCallbacks = object : SimpleActivityLifecycleCallbacks() {
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            if (activity is InMeetingActivity) {
                // Stores a copy, so the kept state is its own Bundle rather than the framework's
                // outState object.
                inMeetingActivityState = Bundle(outState)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
        // This is paired with the unregister call in onDestroy; without it, inMeetingActivityState
        // would stay null and onTaskRemoved would have nothing to move.
        AppGlobals.application.registerActivityLifecycleCallbacks(activityLifecyclesCallbacks)
        // The notification is posted here and again on every start command, so the service enters
        // the foreground as soon as it is created.
        updateNotification()

        // Stored in the companion so its static controller methods can broadcast; until this line
        // runs, their safe calls send nothing.
        sLocalBroadcastManager = LocalBroadcastManager.getInstance(baseContext)
        // Only these eight actions reach mForegroundReceiver; any other broadcast is never
        // delivered to it.
        val intentFilter = IntentFilter().apply {
            addAction(ACTION_STOP)
            addAction(ACTION_START_FLOATING_WINDOW)
            addAction(ACTION_STOP_FLOATING_WINDOW)
            addAction(ACTION_START_RECORD_WINDOW)
            addAction(ACTION_STOP_RECORD_WINDOW)
            addAction(ACTION_HIDE_RECORD_WINDOW)
            addAction(ACTION_UNHIDE_RECORD_WINDOW)
            addAction(ACTION_UPDATE_SHARE_AUDIO_STATE)
        }
        sLocalBroadcastManager?.registerReceiver(mForegroundReceiver, intentFilter)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
        // Each start command rebuilds and reposts the notification, which refreshes its timestamp.
        updateNotification()
        // After the system kills the process, the service is not recreated until something starts
        // it again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)

        AppGlobals.application.unregisterActivityLifecycleCallbacks(activityLifecyclesCallbacks)
        sLocalBroadcastManager?.unregisterReceiver(mForegroundReceiver)
        // Any floating window still open is closed together with the service.
        closeFloatingWindow()
        // Clears state that onTaskRemoved moved into the companion but no one has read yet.
        persistentInMeetingActivityState = null

        super.onDestroy()
    }

    /**
     * Holds the last InMeetingActivity state captured by the lifecycle callback; it stays null
     * until that activity saves its state at least once.
     */
    private var inMeetingActivityState: Bundle? = null

    /**
     * On Android O and later, a builder needs a channel, so one is created on every call with
     * vibration and sound turned off, which keeps reposts silent. Before O, the builder takes no
     * channel.
     */
    private fun createNotificationBuilder(): Notification.Builder {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val inMeetingNotificationChannelId = CHANNEL_ID
            val channel =
                NotificationChannel(inMeetingNotificationChannelId, getString(R.string.wm_in_meeting_notification_name),
                    NotificationManager.IMPORTANCE_DEFAULT).apply {
                    enableVibration(false)
                    setSound(null, null)
                    description = getString(R.string.wm_in_meeting_notification_name)
                }
            notificationManager.createNotificationChannel(channel)

            Notification.Builder(this, inMeetingNotificationChannelId)
        } else {
            Notification.Builder(this)
        }
    }

    private fun updateNotification() {
        val builder = createNotificationBuilder()

        // Only the Android R and later branch adds FLAG_IMMUTABLE. Both branches open
        // InMeetingActivity with SINGLE_TOP, and FLAG_UPDATE_CURRENT reuses the PendingIntent for
        // REQUEST_CODE instead of making a new one.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent.getActivity(this, REQUEST_CODE,
                Intent(this, InMeetingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(this, REQUEST_CODE,
                Intent(this, InMeetingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT)
        }

        builder.run {
            setContentIntent(pendingIntent)
            setContentTitle(getString(R.string.wm_in_meeting_notification_title))

            setContentText(getString(R.string.wm_in_meeting_notification_click_tips))
            setAutoCancel(false)
            setWhen(System.currentTimeMillis())
            setSmallIcon(R.mipmap.wm_notification_small_icon)
            setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_logo))
        }

        // The final notification comes from the style factory, which applies styling to the
        // builder configured above.
        val notification = NotificationStyleFactory.buildNotificationWithStyle(this, builder)

        startForeground(mId, notification)

        // Hands the same id and notification to the main-process service as extras.
        val intent = Intent(this, SDKMainProcInMeetingForegroundService::class.java)
        intent.putExtra("id", mId)
        intent.putExtra("notification", notification)
        startService(intent)
    }

    companion object : InMeetingForegroundServiceController {
        private const val TAG = "InMeetingForeground"

        /**
         * The channel id is derived from the class name, so every call to
         * createNotificationBuilder uses the same channel.
         */
        private val CHANNEL_ID = "${InMeetingForegroundService::class.java.name}.channel_id"

        /**
         * These actions are private, so they can only be sent through the controller methods
         * below.
         */
        private const val ACTION_PREFIX = "com.tencent.wemeet.app.InMeetingForegroundService"
        private const val ACTION_STOP = "$ACTION_PREFIX.ACTION_STOP"
        private const val ACTION_START_FLOATING_WINDOW = "$ACTION_PREFIX.ACTION_START_FLOATING_WINDOW"
        private const val ACTION_STOP_FLOATING_WINDOW = "$ACTION_PREFIX.ACTION_STOP_FLOATING_WINDOW"
        private const val ACTION_START_RECORD_WINDOW = "$ACTION_PREFIX.ACTION_START_RECORD_WINDOW"
        private const val ACTION_STOP_RECORD_WINDOW = "$ACTION_PREFIX.ACTION_STOP_RECORD_WINDOW"
        private const val ACTION_HIDE_RECORD_WINDOW = "$ACTION_PREFIX.ACTION_HIDE_RECORD_WINDOW"
        private const val ACTION_UNHIDE_RECORD_WINDOW = "$ACTION_PREFIX.ACTION_UNHIDE_RECORD_WINDOW"
        private const val ACTION_UPDATE_SHARE_AUDIO_STATE = "$ACTION_PREFIX.ACTION_UPDATE_SHARE_AUDIO_STATE"

        /**
         * A fixed request code means each update replaces the same PendingIntent rather than
         * adding another.
         */
        private const val REQUEST_CODE = 17707

        /**
         * This is set only in onCreate, and it is null before the first service instance has been
         * created.
         */
        private var sLocalBroadcastManager: LocalBroadcastManager? = null

        /**
         * Read-once value: the getter returns the stored bundle and then clears it. For example,
         * after onTaskRemoved stores bundle B, the first read returns B and the second returns
         * null. Only this class can set it.
         */
        var persistentInMeetingActivityState: Bundle? = null
            get() {
                // 消费一次就清空
                val bundle = field
                field = null
                return bundle
            }
            private set

        /**
         * The receiver handles this by stopping both services and removing the notification.
         */
        override fun stop() {
            sendBroadcast(ACTION_STOP)
        }

        /**
         * The map travels under the key "extra". The receiver creates the window only if that
         * value is a map, and it reads "share_audio_visible" from it.
         */
        override fun startFloatingWindow(extra: Variant.Map) {
            sendBroadcast(ACTION_START_FLOATING_WINDOW, extra)
        }

        override fun stopFloatingWindow() {
            sendBroadcast(ACTION_STOP_FLOATING_WINDOW)
        }

        /**
         * The record overlay is shown only when this flag and the show flag set by
         * showRecordWindow are both true.
         */
        override fun startRecordWindow() {
            sendBroadcast(ACTION_START_RECORD_WINDOW)
        }

        override fun stopRecordWindow() {
            sendBroadcast(ACTION_STOP_RECORD_WINDOW)
        }

        override fun hideRecordWindow() {
            sendBroadcast(ACTION_HIDE_RECORD_WINDOW)
        }

        override fun showRecordWindow() {
            sendBroadcast(ACTION_UNHIDE_RECORD_WINDOW)
        }

        override fun updateShareAudioState(extra: Variant.Map) {
            sendBroadcast(ACTION_UPDATE_SHARE_AUDIO_STATE, extra)
        }

        private fun sendBroadcast(action: String) {
            sLocalBroadcastManager?.sendBroadcast(Intent(action))
        }

        /**
         * Wraps the Variant in a Bundle under "extra", which the receiver reads back with
         * toVariant().get("extra").
         */
        private fun sendBroadcast(action: String, extra: Variant.Map) {
            val intent = Intent(action)
            val bundle = Bundle()
            bundle.putVariant("extra", extra.variant)
            intent.putExtras(bundle)
            sLocalBroadcastManager?.sendBroadcast(intent)
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "task removed: $rootIntent, state: $inMeetingActivityState", null,
            "unknown_file", "unknown_method", 0)
        // Moves the state into the companion so it outlives this instance; it stays there until it
        // is read once or onDestroy clears it.
        persistentInMeetingActivityState = inMeetingActivityState
    }

    private var mFloatingWindow: FloatingWindowView? = null
    /**
     * Both flags start false, so the record overlay stays off until START_RECORD and UNHIDE have
     * both arrived, in either order. The flags persist even with no window, so a window created
     * later picks up their current state.
     */
    private var mRecordOn = false
    private var mShowRecord = false

    private fun createFloatingWindow(params: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "createFloatingWindow", null, "unknown_file", "unknown_method", 0)

        // Built on the application context rather than the service context.
        val floatingWindow = FloatingWindowView(applicationContext)
        mFloatingWindow = floatingWindow
        // The first argument is true only when both flags are set; for example, mRecordOn true and
        // mShowRecord false gives false.
        floatingWindow.create(mRecordOn && mShowRecord, params.getBoolean("share_audio_visible"))
    }

    /**
     * Works even when no window exists. Nulling the field afterwards lets the next start action
     * create a fresh window.
     */
    private fun closeFloatingWindow() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, " $mFloatingWindow ", null, "unknown_file", "unknown_method", 0)
        mFloatingWindow?.close()
        mFloatingWindow = null
    }

    private val mForegroundReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null) {
                when (action) {
                    ACTION_START_FLOATING_WINDOW -> {
                        // A second start request is ignored, so the existing window is not rebuilt
                        // with the new params.
                        if (mFloatingWindow != null) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "already shown", null, "unknown_file",
                                "unknown_method", 0)
                            return
                        }
                        // If the extra is missing or is not a map, the request is dropped
                        // silently.
                        val params = intent.extras?.toVariant()?.get("extra") ?: return
                        createFloatingWindow(params.asMap() ?: return)
                    }
                    ACTION_STOP -> {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, " stopSelf", null, "unknown_file",
                            "unknown_method", 0)
                        // Stops the main-process service first, then leaves the foreground and
                        // removes the notification, and finally stops this service.
                        stopService(Intent(this@InMeetingForegroundService,
                            SDKMainProcInMeetingForegroundService::class.java))
                        stopForeground(true)
                        stopSelf()
                    }
                    ACTION_STOP_FLOATING_WINDOW -> {
                        closeFloatingWindow()
                    }
                    ACTION_START_RECORD_WINDOW -> {
                        mRecordOn = true
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "MeetingInRecordProp changed to $mRecordOn", null,
                            "unknown_file", "unknown_method", 0)
                        mFloatingWindow?.updateRecordFloatingWindow((mRecordOn && mShowRecord))
                    }
                    ACTION_STOP_RECORD_WINDOW -> {
                        // A stop request that arrives without a prior start is logged and ignored.
                        if (!mRecordOn) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "not on, ignore", null, "unknown_file",
                                "unknown_method", 0)
                            return
                        }
                        mRecordOn = false
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "MeetingInRecordProp changed to $mRecordOn", null,
                            "unknown_file", "unknown_method", 0)
                        mFloatingWindow?.updateRecordFloatingWindow((mRecordOn && mShowRecord))
                    }
                    ACTION_HIDE_RECORD_WINDOW -> {
                        mShowRecord = false
                        mFloatingWindow?.updateRecordFloatingWindow((mRecordOn && mShowRecord))
                    }
                    ACTION_UNHIDE_RECORD_WINDOW -> {
                        mShowRecord = true
                        mFloatingWindow?.updateRecordFloatingWindow((mRecordOn && mShowRecord))
                    }
                    ACTION_UPDATE_SHARE_AUDIO_STATE -> {
                        LoggerHolder.log(6, LogTag.DEFAULT.name,
                            "Share audio intent: ${intent.extras?.toVariant()?.get("extra")}", null,
                            "unknown_file", "unknown_method", 0)
                        // With no window open, the update is dropped and is not kept for a window
                        // created later.
                        val params = intent.extras?.toVariant()?.get("extra")?.asMap() ?: return
                        mFloatingWindow?.updateShareAudioState(params)
                    }
                    else -> {}
                }
            }
        }
    }
}
