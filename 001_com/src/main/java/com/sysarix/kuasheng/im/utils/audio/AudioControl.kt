/*
 * Plays chat voice messages through one shared MediaPlayer. Callers hand an AudioElem and a
 * completion callback to emit, which pushes the element into a shared flow. The collector started
 * in init resolves a cached file or the URL, resets the player, routes sound to a headset, the
 * speaker or the earpiece, and starts playback once the player is prepared. A per-request sequence
 * number lets a delayed start be dropped when a newer message arrives. init must run before emit,
 * since it sets up the player and the audio manager and starts the only collector.
 */
package com.sysarix.kuasheng.im.utils.audio

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.util.Log
import com.sysarix.kimlib.sdk.models.elem.AudioElem
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.ext.toFile
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.EncryptUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.VolumeUtil
import com.sysarix.kuasheng.func.audiorecord.util.AudioPathUtil
import com.sysarix.kuasheng.im.widget.button.AudioSpeakerWay
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AudioControl private constructor() {
    companion object {
        private const val TAG = "AudioControl"

        @JvmStatic
        val instance: AudioControl
            get() = Holder.INSTANCE

    }

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Callback of the message currently queued or playing; it is called on natural completion, on
     * stop, or when a newer emit replaces it, and is cleared after the completion and stop calls.
     */
    private var curPlayCompleteCallback: (() -> Unit)? = null

    /**
     * Bumped for every collected message so a delayed start can tell whether it is still the
     * latest request; it is volatile because the delayed block reads it later.
     */
    @Volatile
    private var playSeq = 0


    private lateinit var volumeUtil: VolumeUtil

    private lateinit var audioManager: AudioManager

    fun init(context: Context) {
        volumeUtil = VolumeUtil(context)
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        createMediaPlayer()
        context.launch {
            val playJob = launch {
                audios.collect({
                    KyLog.et(TAG, "play: 来了个音频，准备播放")
                    if (mediaPlayer == null) {
                        createMediaPlayer()
                    }
                    val path: String = getAudioPath(it)
                    // Example: if message A (seq 1) waits in the 1 s delay and message B arrives,
                    // playSeq becomes 2, so A's delayed check fails and only B plays.
                    val seq = ++playSeq
                    // Resets the player to idle, because MediaPlayer rejects setDataSource on a
                    // player that already holds a source.
                    pause()
                    mediaPlayer?.run {
                        setAudioMode()
                        val play = {
                            kotlin.runCatching {
                                setDataSource(path)
                                prepareAsync()
                                setOnPreparedListener {
                                    KyLog.et(TAG, "play: start play ")
                                    start()
                                }
                            }.onFailure {
                                KyLog.et(TAG, "play error ${Log.getStackTraceString(it)}")
                            }
                        }
                        when (AudioSpeakerWay.sCurPlayWay) {
                            //播放方式为 2 时延迟 1s 再播放
                            2 -> {
                                launchOnMain(1000) {
                                    if (seq == playSeq) play()
                                }
                            }
                            else -> {
                                play()
                            }
                        }
                    }
                }
                )
            }
            // When the collecting scope ends, the player is fully released and nulled; nothing
            // here recreates it until init runs again.
            playJob.invokeOnCompletion {
                KyLog.et(TAG, "play:over complete ")
                mediaPlayer?.apply {
                    pause()
                    stop()
                    reset()
                    release()
                }
                mediaPlayer = null
            }
        }
    }


    /**
     * It has no replay and no buffer, so emit suspends until the collector takes the element, and
     * an element emitted with no collector is lost.
     */
    private val audios by lazy { MutableSharedFlow<AudioElem>(0) }


    private fun createMediaPlayer() {
        mediaPlayer = MediaPlayer().apply {
            isLooping = false
            setOnErrorListener { mp, what, extra ->
                KyLog.et(TAG, "播放器错误: $mp $what $extra")
                // Returning true marks the error as handled, so the completion listener, and with
                // it the pending callback, is not run for errors.
                true
            }
            setOnCompletionListener {
                mediaPlayer?.stop()
                curPlayCompleteCallback?.invoke()
                curPlayCompleteCallback = null
                // Puts the audio mode back to normal once a message finishes.
                audioManager.mode = AudioManager.MODE_NORMAL
            }
        }
    }

    /**
     * 设置音频模式
     */
    private fun setAudioMode() {
        // Wired or Bluetooth output takes priority and turns the speakerphone off; otherwise play
        // way 1 selects the speaker and any other value the earpiece.
        val audioOut = checkIsWired()
        if (audioOut) {
            audioManager.isSpeakerphoneOn = false
        } else {
            if (AudioSpeakerWay.sCurPlayWay == 1) {
                volumeUtil.setSpeakerStatus(true)
            } else {
                volumeUtil.setSpeakerStatus(false)
            }
        }
    }

    /**
     * 检查是否使用外设播放
     */
    private fun checkIsWired(): Boolean {
        // On API 23 and later the output device list is checked; older versions fall back to the
        // AudioManager status flags.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val outputDevices =
                audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            outputDevices.any {
                it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                        || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
            }
        } else {
            (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn())
        }
    }

    /**
     * Leaves the player idle and ready for a new source without notifying the current callback.
     */
    fun pause() {
        mediaPlayer?.pause()
        mediaPlayer?.stop()
        mediaPlayer?.reset()
    }

    /**
     * Drops the pending callback without calling it.
     */
    fun clearCallback(){
        curPlayCompleteCallback = null
    }

    /**
     * Unlike pause, this also notifies and clears the pending callback.
     */
    fun stop() {
        pause()
        curPlayCompleteCallback?.invoke()
        curPlayCompleteCallback = null
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    suspend fun emit(audioElem: AudioElem, onComplete: () -> Unit) {
        val localPath = getAudioPath(audioElem)
        // On an unusable path, the current playback and the current callback are left untouched.
        if (localPath.isEmpty()) {
            ToastUtil.showWarn("播放路径不合法")
            return
        }
        curPlayCompleteCallback?.invoke()
        curPlayCompleteCallback = onComplete
        audios.emit(audioElem)
    }


    /**
     * The cached file is used only when it exists and its MD5 matches the element's md5, ignoring
     * case. A missing md5, a mismatch or a missing file returns the URL and starts a fresh
     * download; with no cache and no URL the result is empty.
     */
    fun getAudioPath(audioElem: AudioElem): String {
        var realUrl = ""
        val fileName = getFileName(audioElem)
        val filePath = AudioPathUtil.audioParentPath + File.separator + fileName
        //有缓存看缓存
        if (filePath.length> 0 && filePath.toFile().exists()){
            val originMd5 = audioElem.md5?.uppercase()
            //校验 md5，不一致时使用 url 并重新下载
            if (StringUtils.isNullOrEmpty(audioElem.md5)){
                realUrl = audioElem.url
                AudioDownLoadManager.startDownLoad(audioElem.url, fileName)
            }else{
                val localMd5 = EncryptUtils.encryptMD5File2String(filePath.toFile()).uppercase()
                if (localMd5 != originMd5){
                    realUrl = audioElem.url
                    AudioDownLoadManager.startDownLoad(audioElem.url, fileName)
                }else{
                    realUrl = filePath
                }
            }
        }else{
            //无缓存，看 url
            if (audioElem.url.isNotEmpty()){
                realUrl = audioElem.url
                AudioDownLoadManager.startDownLoad(audioElem.url, fileName)
            }else{
                realUrl = ""
            }
        }
        return realUrl
    }

    /**
     * Fills a missing fileName from filePath and writes it back into the element.
     */
    fun getFileName(audioElem: AudioElem): String {
        if (StringUtils.isNullOrEmpty(audioElem.fileName) && !StringUtils.isNullOrEmpty(audioElem.filePath)) {
            val path = audioElem.filePath!!
            val lastIndex = path.indexOf(File.separator)
            if (lastIndex != -1) {
                audioElem.fileName = path.substring(path.lastIndexOf(File.separator))
            }
        }
        val name = audioElem.fileName ?: return "${System.currentTimeMillis()}.wav"
        val baseName = File(name).name
        // A null name or a bare "." or ".." falls back to a timestamped .wav name, so the result
        // is always a single name inside the audio folder.
        return if (baseName == "." || baseName == "..") "${System.currentTimeMillis()}.wav" else baseName
    }

    /**
     * The nested object is initialised on the first access to instance, which gives one lazily
     * created AudioControl.
     */
    private object Holder {
        @SuppressLint("StaticFieldLeak")
        val INSTANCE = AudioControl()
    }

}
