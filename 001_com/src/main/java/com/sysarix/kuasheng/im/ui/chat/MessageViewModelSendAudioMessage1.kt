/*
 * Builds an audio message for whatever session it is invoked with: it hashes the file, packs the
 * path, duration and hash into an AudioElem, and passes the result to MessageViewModel.sendMsg.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.elem.AudioElem
import com.sysarix.kuasheng.common.kit.util.EncryptUtils
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import java.io.File

/**
 * Builds and sends an audio message for the given session.
 * Target type: (Long, Int) -> Unit
 */
internal class MessageViewModelSendAudioMessage1(
    private val audioFile: File?,
    private val model: MessageViewModel,
    private val duration: Int,
) : Function2<Long, Int, Unit> {
    override fun invoke(sendId: Long, destType: Int) {
        // When the file is not on disk, the hash is left as an empty string.
        val msgex: String = if (audioFile != null && audioFile.exists()) {
            EncryptUtils.encryptMD5File2String(audioFile)
        } else ""
        model.sendMsg(ImSdkManager.createAudioMessage(sendId, destType, (AudioElem().apply {
            this.filePath = audioFile!!.absolutePath
            this.duration = this@MessageViewModelSendAudioMessage1.duration
            this.md5 = msgex
        })))
    }
}
