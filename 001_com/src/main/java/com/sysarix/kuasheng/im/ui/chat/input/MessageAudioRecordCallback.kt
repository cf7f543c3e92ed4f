/*
 * Passes audio recorder events on to the panel. A finished recording goes to the panel's
 * send-audio listener, and recognized text goes to its send-message observers. Translate results
 * are only logged, and cancel and stop do nothing.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.audiorecord.callback.AudioRecordCallback
import java.io.File

class MessageAudioRecordCallback(
    private val panel: MessageInputPanel,
) : AudioRecordCallback {
    override fun onAudioSendResult(audioFile: File?, duration: Long) {
        KyLog.d("MessageInputPanel", "audioFile $audioFile duration: $duration")
        // Nothing is sent unless both a listener and a file are present. The Long duration is
        // narrowed to Int for the listener.
        panel.mOnSendAudioListener?.let {
            audioFile?.let { file ->
                it.onSendAudio(file, duration.toInt())
            }
        }
    }

    override fun onCancel() {
    }

    override fun onTextSend(text: String?) {
        KyLog.d("onTextSend text = $text")
        KyLog.e("MessageInputPanel", "onTextSend: text: $text")
        // Null or empty text is dropped, so no blank message reaches the observers.
        if (!text.isNullOrEmpty()) {
            panel.notifyOnSendMessageObserver(text)
        }
    }

    override fun onAudioAutoTranslateFinish(text: String?) {
        KyLog.e("MessageInputPanel", "onAudioAutoTranslateFinish: $text")
    }

    override fun onStopRecord() {
    }
}
