/*
 * Keeps a count of audio recordings active on the device, readable through activeRecordingCount.
 * The count is set when the object is first accessed, then updated on the main thread by a system
 * recording callback. Below Android 7.0 (API 24) no callback is registered and the count stays 0.
 */
package com.tencent.wemeet.sdk.media

import android.content.Context
import android.media.AudioManager
import android.media.AudioRecordingConfiguration
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.tencent.wemeet.sdk.app.AppGlobals

object Audios {
    private val audioManager =
        AppGlobals.application.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    var activeRecordingCount: Int = 0
        private set

    init {
        activeRecordingCount =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) audioManager.activeRecordingConfigurations.size else 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            audioManager.registerAudioRecordingCallback(
                object : AudioManager.AudioRecordingCallback() {
                    override fun onRecordingConfigChanged(configs: MutableList<AudioRecordingConfiguration>?) {
                        // A null list counts as no recordings.
                        activeRecordingCount = configs?.size ?: 0
                    }
                }, Handler(Looper.getMainLooper())
            )
        }
    }
}
