/*
 * This class reports when the call volume reaches its maximum or minimum, using the voice-call
 * stream or the Bluetooth SCO stream. It watches volume key presses delivered through the
 * activity's key-down listeners, and it watches Settings.System changes through a ContentObserver
 * running on the main looper. Both paths notify the registered VolumeExtremeListeners with a
 * Variant map, and the down callback may include is_previous_volume_minimum. Registration happens
 * during construction, so release must be called to unregister both sources and drop the
 * listeners. The key path only reports presses made while the volume already sits at an extreme,
 * while the settings path compares against the last volume seen for each settings URI.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.view.KeyEvent
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.KeyDownListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 在不同OS版本监听音量键，或者音量值变化
 */
class VolumeListenerHelper(val activity: BaseActivity) : ContentObserver(Handler(activity.mainLooper)), KeyDownListener {
    val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Listeners are called in the order they were added. Because this is an ArrayList, a listener
     * added twice is called twice.
     */
    private val mListeners = ArrayList<VolumeExtremeListener>()

    /**
     * The last volume read for each watched settings URI; only these four URIs are handled.
     * INVALID_VOLUME marks a URI that has not changed yet, so no direction can be known for it.
     */
    private val mLastVolumes: MutableMap<String, Int> = mutableMapOf(
        VOICE_EARPIECE_URI to INVALID_VOLUME,
        VOICE_SPEAKER_URI to INVALID_VOLUME,
        VOICE_HEADSET_URI to INVALID_VOLUME,
        VOICE_BLUETOOTH_URI to INVALID_VOLUME,
    )

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the direction it
     * needs.
     */
    interface VolumeExtremeListener {
        /**
         * On volume up
         */
        fun onVolumeUp(params: Variant.Map) {}

        /**
         * On volume down
         * [params]:{
         * "is_previous_volume_minimum":"value type: Boolean",//是否前一个音量是最小音量
         * }
         */
        fun onVolumeDown(params: Variant.Map) {}
    }

    /**
     * Registration in the constructor makes the helper live at once, which means every instance
     * needs a matching release.
     */
    init {
        initContentResolverListener()
    }

    private fun initContentResolverListener() {
        // Descendant notification is on, so the per-volume URIs below Settings.System's content
        // URI reach onChange.
        activity.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            this
        );
        activity.addKeyDownListener(this)
    }

    /**
     * Only volume up and volume down keys are handled, and any exception is logged rather than
     * rethrown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) {
        try {
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    val map = Variant.ofMap()
                    val currentVolume = audioManager.getStreamVolume(streamType())
                    // Only a press made at the maximum is reported. For example, with a maximum of
                    // 5, a current volume of 5 fires onVolumeUp with an empty map, and 4 fires
                    // nothing.
                    if (currentVolume == audioManager.getStreamMaxVolume(streamType())) {
                        LoggerHolder.d(LogTag.DEFAULT, "KEYCODE_VOLUME_UP;($event)")
                        mListeners.forEach { listener ->
                            listener.onVolumeUp(map)
                        }
                    }
                }
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    val map = Variant.ofMap()
                    val currentVolume = audioManager.getStreamVolume(streamType())
                    // getStreamMinVolume exists only from API 28. Below that, or while SCO is on,
                    // the fixed minimum MIN_VOLUME_LOW_OS (1) is used instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !audioManager.isBluetoothScoOn) {
                        if (currentVolume == audioManager.getStreamMinVolume(streamType())) {
                            map["is_previous_volume_minimum"] = true
                            LoggerHolder.d(
                                LogTag.DEFAULT,
                                "KEYCODE_VOLUME_DOWN; is_previous_volume_minimum = true( OS >= Android 9 );($event)"
                            )
                            mListeners.forEach { listener ->
                                listener.onVolumeDown(map)
                            }
                        }
                    } else {
                        // At 1 the down callback fires with the flag true. At 2 or above nothing
                        // is reported.
                        if (currentVolume == MIN_VOLUME_LOW_OS) {
                            map["is_previous_volume_minimum"] = true
                            LoggerHolder.d(
                                LogTag.DEFAULT,
                                "KEYCODE_VOLUME_DOWN; currentVolume:$currentVolume; is_previous_volume_minimum = true( OS < Android 9 );($event)"
                            )
                            mListeners.forEach { listener ->
                                listener.onVolumeDown(map)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LoggerHolder.e(LogTag.DEFAULT, e.toString())
        }
    }

    /**
     * A null uri becomes the string "null", which is not a watched key, so the method returns
     * early.
     */
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        try {
            val u = uri.toString()
            // Unwatched URIs are dropped, and only volume-related ones are logged.
            if (u !in mLastVolumes) {
                if (u.contains("volume")) {
                    LoggerHolder.d(LogTag.DEFAULT, "un know volume uri: $u ")
                }
                return
            }

            val map = Variant.ofMap()
            // The volume is read from the stream chosen by streamType, whichever of the four URIs
            // changed.
            val currentVolume = audioManager.getStreamVolume(streamType())
            val lastVolume = mLastVolumes[u] ?: INVALID_VOLUME

            // On the first change for a URI there is no baseline, so only extremes are reported.
            // For example, with a maximum of 7, a current volume of 7 fires onVolumeUp. The same
            // map object is passed on to any down callback that follows.
            if (lastVolume == INVALID_VOLUME) {
                if (currentVolume == audioManager.getStreamMaxVolume(streamType())) {
                    LoggerHolder.d(LogTag.DEFAULT, "volume up max when first change")
                    mListeners.forEach { listener ->
                        listener.onVolumeUp(map)
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !audioManager.isBluetoothScoOn) {
                    if (currentVolume == audioManager.getStreamMinVolume(streamType())) {
                        map["is_previous_volume_minimum"] = true
                        LoggerHolder.d(
                            LogTag.DEFAULT,
                            "volume down min when first change; is_previous_volume_minimum = true; currentVolume:$currentVolume; ( OS >= Android 9 ) "
                        )
                        mListeners.forEach { listener ->
                            listener.onVolumeDown(map)
                        }
                    }
                } else {
                    if (currentVolume == MIN_VOLUME_LOW_OS) {
                        map["is_previous_volume_minimum"] = true
                        LoggerHolder.d(
                            LogTag.DEFAULT,
                            "volume down when first change; is_previous_volume_minimum = true; currentVolume:$currentVolume; ( OS < Android 9 )"
                        )
                        mListeners.forEach { listener ->
                            listener.onVolumeDown(map)
                        }
                    }
                }
            } else {
                // After the first change, the direction decides the callback. For example, with a
                // minimum of 1, going from 3 to 2 fires onVolumeDown with the flag false, going
                // from 2 to 1 fires it with true, and an equal value fires nothing.
                when {
                    currentVolume > lastVolume -> {
                        LoggerHolder.d(LogTag.DEFAULT, "volume up")
                        mListeners.forEach { listener ->
                            listener.onVolumeUp(map)
                        }
                    }
                    currentVolume < lastVolume -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !audioManager.isBluetoothScoOn) {
                            val minVolume = audioManager.getStreamMinVolume(streamType())
                            map["is_previous_volume_minimum"] =
                                currentVolume == minVolume
                            LoggerHolder.d(
                                LogTag.DEFAULT,
                                "volume down; currentVolume:$currentVolume; is_previous_volume_minimum = ${currentVolume == minVolume}; ( OS >= Android 9 )"
                            )
                        } else {
                            map["is_previous_volume_minimum"] =
                                currentVolume == MIN_VOLUME_LOW_OS
                            LoggerHolder.d(
                                LogTag.DEFAULT,
                                "volume down; currentVolume:$currentVolume; is_previous_volume_minimum = ${currentVolume == MIN_VOLUME_LOW_OS}; ( OS < Android 9 )"
                            )
                        }
                        mListeners.forEach { listener ->
                            listener.onVolumeDown(map)
                        }
                    }
                }
            }
            // The baseline is updated even when no callback fired, so the first change always
            // seeds the comparison for the next one.
            mLastVolumes[u] = currentVolume
        } catch (e: Exception) {
            LoggerHolder.e(LogTag.DEFAULT, e.toString())
        }
    }

    fun addVolumeExtremeListener(listener: VolumeExtremeListener) {
        mListeners.add(listener)
    }

    fun removeVolumeExtremeListener(listener: VolumeExtremeListener) {
        mListeners.remove(listener)
    }

    /**
     * This undoes the key and content registrations made at construction. Nothing shown registers
     * them again, so the helper is not reusable after this call.
     */
    fun release() {
        mListeners.clear()
        activity.removeKeyDownListener(this)
        activity.contentResolver.unregisterContentObserver(this)
    }

    /**
     * When Bluetooth SCO is on, stream 6 (the Bluetooth SCO stream) is used; otherwise stream 0
     * (the voice-call stream) is used. Each read of volume, maximum or minimum rechecks this
     * choice.
     */
    private fun streamType(): Int {
        return if (audioManager.isBluetoothScoOn) {
            STREAM_BLUETOOTH_SCO
        } else {
            STREAM_VOICE_CALL
        }
    }

    companion object {
        const val STREAM_VOICE_CALL = 0
        const val STREAM_BLUETOOTH_SCO = 6
        const val INVALID_VOLUME = -1
        const val MIN_VOLUME_LOW_OS = 1

        /**
         * These strings are compared with uri.toString() in onChange, so they must match the
         * notified URI exactly.
         */
        val VOICE_EARPIECE_URI = "${Settings.System.CONTENT_URI}/volume_voice_earpiece"

        val VOICE_SPEAKER_URI = "${Settings.System.CONTENT_URI}/volume_voice_speaker"
        val VOICE_HEADSET_URI = "${Settings.System.CONTENT_URI}/volume_voice_headset"
        val VOICE_BLUETOOTH_URI = "${Settings.System.CONTENT_URI}/volume_bluetooth_sco_bt_sco"
    }
}
