/*
 * Plays raw audio resources through one shared MediaPlayer, driven by resource ids that emit
 * pushes into a SharedFlow collected by a coroutine started in init. init must run before anything
 * else, because it sets the lateinit AudioManager and VolumeUtil. Each collected id resets the
 * player, routes output to the speaker or to a wired or Bluetooth device, then prepares
 * asynchronously and starts once prepared. The callback stored by emit runs when playback ends or
 * when stop is called. It also resolves a playable path for an AudioElem.
 */
package com.sysarix.kuasheng.im.utils.audio

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import com.sysarix.kimlib.sdk.models.elem.AudioElem
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.ext.toFile
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.VolumeUtil
import com.sysarix.kuasheng.func.audiorecord.util.AudioPathUtil
import com.sysarix.kuasheng.im.widget.button.AudioSpeakerWay
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

/**
 * 数据驱动通知播放方式
 *
 * 数据通过 SharedFlow 通讯。
 */
class AudioPlayer private constructor() {
    private val TAG = "AudioPlayer"

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Holds only the latest callback passed to emit, so a newer emit replaces an earlier callback
     * that has not fired yet.
     */
    private var curPlayCompleteCallback: (() -> Unit)? = null
    /**
     * With no replay and no extra buffer, an id emitted while nothing is collecting is dropped.
     * Otherwise emit suspends until the collector has taken the value.
     */
    private val audios: MutableSharedFlow<Int> by lazy { MutableSharedFlow(0) }

    private lateinit var volumeUtil: VolumeUtil
    private lateinit var audioManager: AudioManager

    fun init(context: Context) {
        volumeUtil = VolumeUtil(context)
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        createMediaPlayer()
        context.launch {
            val job = launch {
                audios.collect { nId ->
                    KyLog.et(TAG, "play: 来了个音频，准备播放")
                    if (mediaPlayer == null) {
                        createMediaPlayer()
                    }
                    // Stops and resets the player back to idle so that setDataSource can be called
                    // again. A player that was already used would throw here without this reset.
                    pause()
                    mediaPlayer?.let { mp ->
                        setAudioMode()

                        val action: () -> Unit = {
                            try {
                                val afd = context.resources.openRawResourceFd(nId)
                                try {
                                    mp.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                                } finally {
                                    // Closed in finally so that the descriptor is released even
                                    // when setDataSource throws.
                                    afd.close()
                                }
                                mp.prepareAsync()
                                mp.setOnPreparedListener {
                                    KyLog.et(TAG, "play: start play ")
                                    mp.start()
                                }
                            } catch (e: Throwable) {
                                KyLog.et(TAG, "setDataSource error ${e.message}")
                            }
                        }

                        // In this play way, playback starts on the main thread after a one-second delay
                        if (AudioSpeakerWay.sCurPlayWay == 2) {
                            launchOnMain(1000L) { action() }
                        } else {
                            action()
                        }

                    }
                }
            }
            // Runs when the collecting job ends, for example when the scope of context.launch is
            // cancelled. The player is released and set to null, and a later id makes the
            // collector create a new one.
            job.invokeOnCompletion {
                KyLog.et(TAG, "play:over complete ")
                mediaPlayer?.apply {
                    pause()
                    stop()
                    reset()
                    release()
                    mediaPlayer = null
                }
            }
        }
    }

    private fun createMediaPlayer() {
        mediaPlayer = MediaPlayer().apply {
            isLooping = false
            setOnErrorListener { mp, what, extra ->
                KyLog.et(TAG, "播放器错误: $mp $what $extra")
                true
            }
            // On natural completion, fires the callback once, clears it and puts the audio mode
            // back to normal.
            setOnCompletionListener {
                mediaPlayer?.stop()
                curPlayCompleteCallback?.invoke()
                curPlayCompleteCallback = null
                audioManager.mode = AudioManager.MODE_NORMAL
            }
        }
    }

    /**
     * A wired headset or Bluetooth output turns speakerphone off. With neither, VolumeUtil
     * switches the speaker on.
     */
    private fun setAudioMode() {
        val mPhoneStatus = checkIsWired()
        if (mPhoneStatus) {
            audioManager.isSpeakerphoneOn = false

        } else {
            volumeUtil.setSpeakerStatus(true)
        }
    }

    private fun checkIsWired(): Boolean {
        // On API 23 and above, any one matching output device counts. Older releases fall back to
        // the AudioManager flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val devices: Array<AudioDeviceInfo> =
                audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            for (device: AudioDeviceInfo in devices) {
                if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                    || device.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    || device.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                ) {
                    return true
                }
            }
            return false
        } else {
            return audioManager.isWiredHeadsetOn || audioManager.isBluetoothScoOn || audioManager.isBluetoothA2dpOn
        }
    }

    fun pause() {
        mediaPlayer?.pause()
        mediaPlayer?.stop()
        mediaPlayer?.reset()
    }

    /**
     * Fires the pending callback but leaves it stored.
     */
    fun stop() {
        pause()
        curPlayCompleteCallback?.invoke()
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    suspend fun emit(rawId: Int, onComplete: (() -> Unit)? = null) {
        KyLog.et(TAG, "emit: $rawId")
        curPlayCompleteCallback = onComplete
        audios.emit(rawId)
    }

    /**
     * For example, fileName "a.wav" becomes audioParentPath + "/a.wav". If that file is missing
     * and the url is non-empty, the url is returned and a download under "a.wav" starts. With no
     * url, the result is "".
     */
    fun getAudioPath(audioElem: AudioElem): String {
        val fileName = getFileName(audioElem)
        var path = "${AudioPathUtil.audioParentPath}${File.separator}${fileName}"
        if (path.isEmpty() || !path.toFile().exists()) {
            if (audioElem.url.isNotEmpty()) {
                path = audioElem.url
                AudioDownLoadManager.startDownLoad(audioElem.url, fileName)
            } else {
                path = ""
            }
        }
        return path
    }

    /**
     * Writes a name taken from filePath back into audioElem.fileName. For example, "/x/v.amr"
     * stores "/v.amr", and File(...).name then reduces it to "v.amr". An empty name, ".", or ".."
     * falls back to the current milliseconds plus ".wav".
     */
    private fun getFileName(audioElem: AudioElem): String {
        if (StringUtils.isNullOrEmpty(audioElem.fileName) && !StringUtils.isNullOrEmpty(audioElem.filePath)) {
            if (audioElem.filePath.indexOf(File.separator) != -1) {
                audioElem.fileName =
                    audioElem.filePath.substring(audioElem.filePath.lastIndexOf(File.separator))
            }
        }

        val name = audioElem.fileName?.let { File(it).name }
        return if (name.isNullOrEmpty() || name == "." || name == "..") {
            "${System.currentTimeMillis()}.wav"
        } else {
            name
        }
    }

    companion object {
        /**
         * INSTANCE is created the first time getInstance is called, since Holder is initialised
         * only when first accessed.
         */
        private object Holder {
            val INSTANCE = AudioPlayer()
        }

        @JvmStatic
        fun getInstance(): AudioPlayer {
            return Holder.INSTANCE
        }
    }
}
