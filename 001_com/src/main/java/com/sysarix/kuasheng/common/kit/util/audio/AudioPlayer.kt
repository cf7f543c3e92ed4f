package com.sysarix.kuasheng.common.kit.util.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer

/** Plays one audio URL or file at a time for a web page (playVoice). */
class AudioPlayer(private val context: Context) {

    private var mediaPlayer: MediaPlayer? = null

    /** Stops what plays and starts the given URL or path once it is prepared. */
    fun load(url: String?) {
        if (url.isNullOrEmpty()) return
        release()
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            player.setDataSource(url)
            player.setOnPreparedListener { it.start() }
            player.prepareAsync()
        } catch (e: Exception) {
            release()
        }
    }

    fun pause() {
        try {
            if (mediaPlayer?.isPlaying == true) mediaPlayer?.pause()
        } catch (e: IllegalStateException) {
            // not prepared yet: nothing plays
        }
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
