/*
 * Plays a ringtone, optionally gated on audio focus. start either plays directly or requests
 * focus, and the request result is passed to onAudioFocusChange. That method plays on a positive
 * value and otherwise re-requests or stops, as the RequestAudioFocusConfig decides. AudioFocus
 * hides the platform split: from Android O it uses an AudioFocusRequest, and before that the
 * listener-based calls. stop halts playback, abandons focus and allows start to run again.
 */
package com.tencent.wemeet.sdk.media

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class RingtonePlayer(
        context: Context,
        private val ringtone: Ringtone,
        private val requestAudioFocusConfig: RequestAudioFocusConfig = RequestAudioFocusConfig.Always
) : AudioManager.OnAudioFocusChangeListener {

    companion object {

        fun getDefaultUri(context: Context): Uri {
            // Builds an android.resource URI for the bundled wm_ring raw resource in the caller's
            // package.
            return Uri.parse("android.resource://${context.packageName}/${R.raw.wm_ring}")
        }
    }

    /**
     * Makes repeated start calls no-ops until stop clears it.
     */
    private var started = false

    /**
     * Focus always uses STREAM_RING with a permanent gain hint. This player is the listener, so
     * both request results and later focus changes arrive in onAudioFocusChange.
     */
    private val audioFocus = AudioFocus.create(
            context,
            this,
            AudioManager.STREAM_RING,
            AudioManager.AUDIOFOCUS_GAIN
    )

    /**
     * streamType only sets the ringtone's legacy stream attribute. Looping is enabled only on
     * Android P and later, where Ringtone exposes isLooping.
     */
    constructor(
            context: Context,
            uri: Uri,
            requestAudioFocusConfig: RequestAudioFocusConfig = RequestAudioFocusConfig.Always,
            streamType: Int = AudioManager.STREAM_RING
    ) : this(context, RingtoneManager.getRingtone(context, uri).apply {
        audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setLegacyStreamType(streamType)
                .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isLooping = true
        }
    }, requestAudioFocusConfig)

    fun start() {
        if (started) return
        LoggerHolder.log(6, LogTag.DEFAULT.name, "start", null, "unknown_file", "unknown_method", 0)
        started = true
        // needRequest is checked once per start, so a Times config spends one of its counts on
        // each start.
        if (requestAudioFocusConfig.needRequest()) {
            audioFocus.request()
        } else {
            ringtone.play()
        }
    }

    fun stop() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "stop", null, "unknown_file", "unknown_method", 0)
        ringtone.stop()
        audioFocus.abandon()
        started = false
    }

    override fun onAudioFocusChange(focusChange: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "focusChange = $focusChange", null, "unknown_file", "unknown_method", 0)
        // A granted request (1) and focus gains are positive; a failed request (0) and focus
        // losses go to the else branch.
        if (focusChange > 0) {
            ringtone.play()
        } else {
            // Only Times configs return true here. For example, with Twice, start uses one count,
            // the first loss re-requests, and a second loss stops the ringtone.
            if (requestAudioFocusConfig.needRequestOnLostFocus()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "request audio focus", null, "unknown_file", "unknown_method", 0)
                audioFocus.request()
            } else {
                ringtone.stop()
            }
        }
    }

    private abstract class AudioFocus(context: Context) {
        @RequiresApi(26)
        class AudioFocusApi26(context: Context,
                              private val listener: AudioManager.OnAudioFocusChangeListener,
                              streamType: Int,
                              durationHint: Int)
            : AudioFocus(context) {

            /**
             * Accepting delayed gain lets the system grant focus later through the listener.
             */
            private val audioRequest = AudioFocusRequest.Builder(durationHint)
                    .setAcceptsDelayedFocusGain(true)
                    .setAudioAttributes(
                            AudioAttributes.Builder()
                                    .setLegacyStreamType(streamType)
                                    .build()
                    )
                    .setOnAudioFocusChangeListener(listener)
                    .build()

            override fun request() {
                // The request result is passed straight to the listener, so the immediate answer
                // is handled like a focus change.
                listener.onAudioFocusChange(audioManager.requestAudioFocus(audioRequest))
            }

            override fun abandon() {
                audioManager.abandonAudioFocusRequest(audioRequest)
            }
        }

        class AudioFocusApi21(context: Context,
                              private val listener: AudioManager.OnAudioFocusChangeListener,
                              private val streamType: Int,
                              private val durationHint: Int)
            : AudioFocus(context) {
            override fun request() {
                listener.onAudioFocusChange(
                        audioManager.requestAudioFocus(listener, streamType, durationHint)
                )
            }

            override fun abandon() {
                audioManager.abandonAudioFocus(listener)
            }
        }

        companion object {

            fun create(
                    context: Context,
                    listener: AudioManager.OnAudioFocusChangeListener,
                    streamType: Int,
                    durationHint: Int
            ): AudioFocus {
                // Picks the AudioFocusRequest API on Android O and later, and the stream-based API
                // below that.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioFocusApi26(context, listener, streamType, durationHint)
                } else {
                    AudioFocusApi21(context, listener, streamType, durationHint)
                }
            }
        }

        /**
         * Obtained from the context in the base constructor and shared by both subclasses.
         */
        protected val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        abstract fun request()
        abstract fun abandon()
    }
}
