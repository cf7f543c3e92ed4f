package com.sysarix.kuasheng.im.utils.audio

import com.sysarix.kimlib.sdk.models.elem.AudioElem
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.audiorecord.util.AudioPathUtil
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads voice clips into the audio folder (AudioPathUtil), under the file name the players
 * look them up by, so a clip plays from the local copy once it is there. Received voice messages
 * are fetched ahead; a player that finds no (or a stale) local copy plays the url and starts a
 * download. A clip already being downloaded is not fetched twice.
 */
object AudioDownLoadManager {
    private const val TAG = "AudioDownLoadManager"

    private val client by lazy { OkHttpClient() }

    private val downloading = ConcurrentHashMap<String, Boolean>()

    fun notifyRecvMessages(sessionId: Long, sessionType: Int, messages: List<ImMessage>?, offMessage: Boolean) {
        messages?.forEach { msg ->
            if (msg.msgType != ImConst.AUDIO) return@forEach
            val audioElem = GsonUtils.fromJson(msg.content, AudioElem::class.java) ?: return@forEach
            val url = audioElem.url
            if (url.isNullOrEmpty()) return@forEach
            val fileName = AudioControl.instance.getFileName(audioElem)
            if (File(AudioPathUtil.audioParentPath, fileName).exists()) return@forEach
            startDownLoad(url, fileName)
        }
    }

    fun startDownLoad(url: String, fileName: String) {
        val parent = AudioPathUtil.audioParentPath
        if (url.isEmpty() || parent.isEmpty()) return
        if (downloading.putIfAbsent(fileName, true) != null) return
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            KyLog.et(TAG, "startDownLoad bad url: $url")
            downloading.remove(fileName)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                KyLog.et(TAG, "download failed: $url ${e.message}")
                downloading.remove(fileName)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val body = response.body()
                    if (!response.isSuccessful || body == null) {
                        KyLog.et(TAG, "download failed: $url code ${response.code()}")
                        return
                    }
                    val dir = File(parent)
                    dir.mkdirs()
                    // Written to a temporary file first, so a player never sees a half-written clip.
                    val tmp = File(dir, "$fileName.tmp")
                    body.byteStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
                    val target = File(dir, fileName)
                    target.delete()
                    tmp.renameTo(target)
                    KyLog.i(TAG, "downloaded $fileName")
                } catch (e: IOException) {
                    KyLog.et(TAG, "download write failed: $fileName ${e.message}")
                } finally {
                    response.close()
                    downloading.remove(fileName)
                }
            }
        })
    }
}
