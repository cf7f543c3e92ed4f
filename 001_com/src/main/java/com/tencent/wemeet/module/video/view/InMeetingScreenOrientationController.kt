/*
 * Drives an activity's requested screen orientation from the device's physical tilt while the
 * system auto-rotate setting is on, and lets the user override it with a manual toggle. Sensor
 * angles from an OrientationEventListener pass through a StateFlow into updateOrientation. It maps
 * each angle to a Surface rotation with hysteresis, waits for several differing samples, then sets
 * requestedOrientation. A ContentObserver on the auto-rotate setting enables or disables the
 * sensor listener and restores the last recorded orientation when rotation is turned off. Callers
 * must call start before stop, supply a coroutine scope, pass configuration changes to
 * updateCurrentOrientation, and report background transitions through enterBackground.
 */
package com.tencent.wemeet.module.video.view

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.database.ContentObserver
import android.hardware.SensorManager
import android.os.Build
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.Surface

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

/**
 * When activity is null, every requestedOrientation write is skipped; rate is handed straight to
 * OrientationEventListener as the sensor delay.
 */
class InMeetingScreenOrientationController(
    private val activity: Activity?,
    private val rate: Int = SensorManager.SENSOR_DELAY_UI
) {
    companion object {
        /**
         * Angles are degrees as reported by OrientationEventListener, 0 to 359. ANGLE_THRESHOLD
         * widens the sector of the currently requested orientation on each side, so small wobbles
         * near a boundary do not flip it.
         */
        const val ANGLE_THRESHOLD = 20
        /**
         * The four half angles split the circle: 45 until 135 maps to ROTATION_270, 135 until 225
         * to ROTATION_180, 225 until 315 to ROTATION_90, and the rest to ROTATION_0.
         */
        const val RIGHT_UP_HALF_ANGLE = 45
        const val RIGHT_DOWN_HALF_ANGLE = 135
        const val LEFT_DOWN_HALF_ANGLE = 225
        const val LEFT_UP_HALF_ANGLE = 315

        /**
         * Readings that differ from the applied rotation are skipped this many times; with 3, the
         * fourth differing reading takes effect.
         */
        const val MAX_SAMPLE_COUNT = 3
    }

    /**
     * While null, sensor readings launch nothing and are dropped.
     */
    var scope: CoroutineScope? = null

    var orientationChangeListener: OrientationChangeListener? = null

    /**
     * When false, sensor readings and auto-rotate setting changes are ignored, but the sensor
     * listener itself stays enabled.
     */
    var enabled = true

    /**
     * While true, sensor readings are dropped, and on API 29 and later autoForcePortrait defers
     * its request.
     */
    private var enterBackground = false

    /**
     * Pending portrait request recorded by autoForcePortrait while in the background; consumed by
     * enterBackground(false).
     */
    private var needForcePortrait = false

    /**
     * Set by toggleOrientation and cleared once the device is turned away from the angle it was
     * held at after the toggle; until then sensor readings do not change orientation.
     */
    private var isClickToggleOrientation = false

    /**
     * First sensor angle seen after a toggle, used to decide when the manual choice is released;
     * ORIENTATION_UNKNOWN means not yet captured.
     */
    private var lastClickOrientationAngle = OrientationEventListener.ORIENTATION_UNKNOWN

    /**
     * Stays ORIENTATION_UNDEFINED until updateCurrentOrientation is called.
     */
    private var currentOrientation = Configuration.ORIENTATION_UNDEFINED

    private lateinit var autoRotateConfigObserver: AutoRotateConfigObserver

    private lateinit var orientationEventListener: OrientationEventListener

    /**
     * Surface rotation last applied from the sensor; -1 means none, so the next reading is never
     * treated as unchanged.
     */
    private var lastOrientationRotation = -1

    /**
     * Counts readings differing from lastOrientationRotation since the last applied rotation or
     * the last matching reading.
     */
    private var currentSampleCount = 0

    /**
     * Both lateinit fields are assigned here, so stop must not run before start.
     */
    fun start() {
        initOrientationListener()
        initAutoRotationObserver()
    }

    fun stop() {
        autoRotateConfigObserver.stopObserver()
        orientationEventListener.disable()
    }

    /**
     * Only a background-to-foreground transition with a pending request applies portrait;
     * enterBackground is updated after the check so the previous state is what gets compared.
     */
    fun enterBackground(enter: Boolean) {
        if (!enter && enterBackground
            && needForcePortrait
        ) {
            needForcePortrait = false
            LoggerHolder.log(6, LogTag.DEFAULT.name, "activity back to foreground and force orientation to portrait.", null, "unknown_file", "unknown_method", 0)
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        enterBackground = enter
    }

    fun isLandscape(): Boolean = currentOrientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Notifies the listener with the display's actual rotation, or 0 when the activity or display
     * is unavailable, rather than a sensor-derived value.
     */
    fun updateCurrentOrientation(isLandscape: Boolean) {
        currentOrientation =
            if (isLandscape) ORIENTATION_LANDSCAPE else ORIENTATION_PORTRAIT
        orientationChangeListener?.onOrientationChanged(activity?.windowManager?.defaultDisplay?.rotation ?: 0)
    }

    /**
     * Returns true only when it sets portrait now. It does nothing when auto-rotate is on or
     * portrait is already requested, and on API 29 and later, while in the background, it only
     * records the request for enterBackground(false).
     */
    fun autoForcePortrait(): Boolean {
        if (isAutoOrientationAvailable()) return false
        if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) return false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (enterBackground) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "need force orientation to portrait after activity back foreground.", null, "unknown_file", "unknown_method", 0)
                needForcePortrait = true
                return false
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "force orientation to portrait.", null, "unknown_file", "unknown_method", 0)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return true
    }

    /**
     * Flips based on currentOrientation: only a recorded portrait flips to landscape, so landscape
     * or an undefined orientation requests portrait. Resetting lastClickOrientationAngle makes
     * updateOrientation capture the next sensor angle as the hold position.
     */
    fun toggleOrientation() {
        isClickToggleOrientation = true
        lastClickOrientationAngle = OrientationEventListener.ORIENTATION_UNKNOWN
        val setLandscape = currentOrientation == ORIENTATION_PORTRAIT
        if (setLandscape) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "toggle orientation to ${if (setLandscape) "landscape" else "portrait"}, " +
                    "and current orientation is ${activity?.requestedOrientation}.",
            null, "unknown_file", "unknown_method", 0
        )
    }

    private fun initOrientationListener() {
        orientationEventListener = object : OrientationEventListener(activity, rate) {

            // Created by the first reading. The coroutine that creates it stays suspended in
            // collect for the life of the scope, and later readings only replace the value.
            // Because StateFlow conflates and skips equal values, repeated angles and readings
            // that arrive while updateOrientation is still busy are not each processed.
            private var orientationFlow: MutableStateFlow<Int>? = null

            override fun onOrientationChanged(orientation: Int) {
                if (enterBackground || !enabled) return
                scope?.launch {
                    if (orientationFlow == null) {
                        orientationFlow = MutableStateFlow(orientation)
                        orientationFlow?.collect {
                            updateOrientation(it)
                        }
                    } else {
                        orientationFlow?.value = orientation
                    }
                }
            }

            private suspend fun updateOrientation(orientation: Int) {
                if (isClickToggleOrientation) {
                    if (lastClickOrientationAngle == OrientationEventListener.ORIENTATION_UNKNOWN) {
                        lastClickOrientationAngle = orientation
                    }

                    // The reading is swallowed while the device stays near the position it was
                    // held at after the toggle. Example: toggled to landscape while held upright
                    // at 10 degrees, readings up to 74 or from 285 keep the manual landscape, and
                    // a reading of 90 releases it.
                    when (activity?.requestedOrientation) {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                            if (((lastClickOrientationAngle !in RIGHT_UP_HALF_ANGLE..(LEFT_UP_HALF_ANGLE - 1)) &&
                                        (orientation !in 75..284)) ||
                                (lastClickOrientationAngle in RIGHT_DOWN_HALF_ANGLE..(LEFT_DOWN_HALF_ANGLE - 1) &&
                                        orientation in 105..254)
                            ) return
                        }
                        // For portrait, a hold angle from 225 releases only below 120 or above
                        // 329, and one below 135 only below 30 or above 239. Any other hold angle,
                        // or any other requested orientation, releases on the first reading.
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                            if ((lastClickOrientationAngle >= LEFT_DOWN_HALF_ANGLE &&
                                        orientation in 120..329) ||
                                (lastClickOrientationAngle < RIGHT_DOWN_HALF_ANGLE &&
                                        orientation in 30..239)
                            ) return
                        }
                    }

                    LoggerHolder.log(7, LogTag.DEFAULT.name, "orientation to sensor: $orientation", null, "unknown_file", "unknown_method", 0)
                    // The reading that ends the override is not itself applied; resetting
                    // lastOrientationRotation to -1 sends the following readings through the full
                    // sampling path.
                    isClickToggleOrientation = false
                    lastOrientationRotation = -1
                } else {
                    // getOrientationRotation reads the currently requested orientation to choose
                    // which sector gets the widened range.
                    val orientationRotation = withContext(Dispatchers.Default) {
                        getOrientationRotation(orientation)
                    }
                    // A reading that matches the applied rotation resets the count, so a brief
                    // tilt that returns before the count runs out changes nothing.
                    if (lastOrientationRotation == orientationRotation && lastOrientationRotation != -1) {
                        currentSampleCount = 0
                    } else {
                        // The listener hears every differing reading, including those the sampling
                        // gate below then discards.
                        orientationChangeListener?.onOrientationChanged(orientationRotation)
                        // Apply a new rotation only after it has been sampled repeatedly
                        if (currentSampleCount++ < MAX_SAMPLE_COUNT) return
                        // Trace: starting from count 0, three differing readings return at counts
                        // 0, 1 and 2, and the fourth sees 3 < 3 as false and applies its rotation.
                        // The differing readings need not agree with each other; only the fourth
                        // one's value is used.
                        currentSampleCount = 0
                        lastOrientationRotation = orientationRotation
                        LoggerHolder.log(7, LogTag.DEFAULT.name, "orientation to rotation: $orientationRotation", null, "unknown_file", "unknown_method", 0)
                        // ROTATION_90 requests landscape and ROTATION_270 requests reverse
                        // landscape, matching the sectors chosen in getOrientationRotation.
                        when (orientationRotation) {
                            Surface.ROTATION_0 -> {
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            }
                            Surface.ROTATION_90 -> {
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            }
                            Surface.ROTATION_180 -> {
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                            }
                            Surface.ROTATION_270 -> {
                                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                            }
                        }
                    }
                }
            }
        }
        // Sensor events arrive only if auto-rotate is on at start; later changes of the setting
        // are handled by the observer.
        if (isAutoOrientationAvailable()) {
            orientationEventListener.enable()
        } else {
            orientationEventListener.disable()
        }
    }

    /**
     * Maps a sensor angle to a Surface rotation with hysteresis: the sector of the currently
     * requested orientation is widened by ANGLE_THRESHOLD on each side before falling back to the
     * plain sectors. Example: with landscape requested, 210 stays ROTATION_90 because it lies in
     * 205 until 335, while with portrait requested the same 210 falls back to ROTATION_180.
     */
    fun getOrientationRotation(orientation: Int): Int {
        when (activity?.requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                // Portrait wraps past 0, so its widened range is 295 and above or below 65;
                // ORIENTATION_UNKNOWN (-1) also lands here.
                if (orientation >= LEFT_UP_HALF_ANGLE - ANGLE_THRESHOLD || orientation < RIGHT_UP_HALF_ANGLE + ANGLE_THRESHOLD) {
                    return Surface.ROTATION_0
                }
            }
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                if (orientation in (LEFT_DOWN_HALF_ANGLE - ANGLE_THRESHOLD) until (LEFT_UP_HALF_ANGLE + ANGLE_THRESHOLD)) {
                    return Surface.ROTATION_90
                }
            }
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> {
                if (orientation in (RIGHT_DOWN_HALF_ANGLE - ANGLE_THRESHOLD) until (LEFT_DOWN_HALF_ANGLE + ANGLE_THRESHOLD)) {
                    return Surface.ROTATION_180
                }
            }
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                if (orientation in (RIGHT_UP_HALF_ANGLE - ANGLE_THRESHOLD) until (RIGHT_DOWN_HALF_ANGLE + ANGLE_THRESHOLD)) {
                    return Surface.ROTATION_270
                }
            }
        }

        // Outside 45 until 315 the result is ROTATION_0, which also covers -1 for an unknown
        // angle.
        return when (orientation) {
            in RIGHT_UP_HALF_ANGLE until LEFT_UP_HALF_ANGLE -> {
                when (orientation) {
                    in LEFT_DOWN_HALF_ANGLE until LEFT_UP_HALF_ANGLE -> {
                        Surface.ROTATION_90
                    }
                    in RIGHT_DOWN_HALF_ANGLE until LEFT_DOWN_HALF_ANGLE -> {
                        Surface.ROTATION_180
                    }
                    else -> {
                        Surface.ROTATION_270
                    }
                }
            }
            else -> {
                Surface.ROTATION_0
            }
        }
    }

    private fun initAutoRotationObserver() {
        autoRotateConfigObserver = AutoRotateConfigObserver(activity,
            object : AutoRotateConfigUpdateListener {
                override fun onChange(selfChange: Boolean) {
                    if (!enabled) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "auto rotate observer disabled.", null, "unknown_file", "unknown_method", 0)
                        return
                    }
                    val isAutoOrientationAvailable = isAutoOrientationAvailable()
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "auto rotate config changed: $isAutoOrientationAvailable", null, "unknown_file", "unknown_method", 0)
                    if (isAutoOrientationAvailable) {
                        orientationEventListener.enable()
                    } else {
                        orientationEventListener.disable()
                        // 自动旋转开关关闭时旋转为用户关闭前的状态
                        if (currentOrientation != Configuration.ORIENTATION_UNDEFINED) {
                            // Runs only after updateCurrentOrientation has recorded an
                            // orientation, and restores plain portrait or landscape, never the
                            // reverse variants.
                            activity?.requestedOrientation =
                                if (currentOrientation == ORIENTATION_PORTRAIT)
                                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "orientation config change and orientation to ${if (currentOrientation == ORIENTATION_PORTRAIT) "portrait" else "landscape"}.", null, "unknown_file", "unknown_method", 0)
                        }
                    }
                }
            })
        autoRotateConfigObserver.startObserver()
    }

    /**
     * A value of 1 means auto-rotate is on. Any failure while reading the setting is logged and
     * treated as off, which keeps the sensor listener disabled.
     */
    private fun isAutoOrientationAvailable(): Boolean = try {
        Settings.System.getInt(activity?.contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1
    } catch (tr: Throwable) {
        LoggerHolder.log(1, LogTag.DEFAULT.name, "cannot get accelerometer_rotation prop, because: ${tr.message}", null, "unknown_file", "unknown_method", 0)
        false
    }

    /**
     * Forwards changes of the auto-rotate system setting to the listener; it is registered without
     * descendants, so only that exact URI triggers it.
     */
    private inner class AutoRotateConfigObserver(
        context: Context?, private val mListener: AutoRotateConfigUpdateListener
    ) :
        ContentObserver(null) {
        private val mResolver: ContentResolver? = context?.contentResolver

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            mListener.onChange(selfChange)
        }

        fun startObserver() {
            mResolver?.registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this
            )
        }

        fun stopObserver() {
            mResolver?.unregisterContentObserver(this)
        }
    }

    interface AutoRotateConfigUpdateListener {
        fun onChange(selfChange: Boolean)
    }

    fun interface OrientationChangeListener {
        fun onOrientationChanged(orientation: Int)
    }
}
