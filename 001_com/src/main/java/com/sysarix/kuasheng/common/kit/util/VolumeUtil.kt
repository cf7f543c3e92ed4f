package com.sysarix.kuasheng.common.kit.util

import android.content.Context
import android.media.AudioManager

/**
 * Routes audio playback to the loudspeaker or to the earpiece.
 */
class VolumeUtil(context: Context) {
    private val audioManager: AudioManager =
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** true plays through the loudspeaker (normal mode); false through the earpiece (call mode). */
    fun setSpeakerStatus(on: Boolean) {
        if (on) {
            audioManager.mode = AudioManager.MODE_NORMAL
            audioManager.isSpeakerphoneOn = true
        } else {
            audioManager.isSpeakerphoneOn = false
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        }
    }
}
