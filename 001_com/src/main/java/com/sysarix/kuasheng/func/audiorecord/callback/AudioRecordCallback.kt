package com.sysarix.kuasheng.func.audiorecord.callback

import java.io.File

/**
 * What the record managers tell their caller: a voice clip to send, recognised text to send, and the
 * end of a recording session.
 */
interface AudioRecordCallback {

    fun onAudioSendResult(audioFile: File?, duration: Long)

    fun onCancel()

    fun onTextSend(text: String?)

    fun onAudioAutoTranslateFinish(text: String?)

    fun onStopRecord()
}
