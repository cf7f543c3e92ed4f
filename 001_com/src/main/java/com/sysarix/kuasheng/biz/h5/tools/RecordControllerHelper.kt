package com.sysarix.kuasheng.biz.h5.tools

import android.app.Activity
import com.sysarix.kuasheng.func.audiorecord.audio.RecordStartType
import com.sysarix.kuasheng.func.audiorecord.audio.RecordUIStyle
import com.sysarix.kuasheng.func.audiorecord.callback.AudioRecordCallback
import com.sysarix.kuasheng.func.audiorecord.manager.H5AudioRecordManager
import java.io.File

/**
 * The recording panel a web page opens (openRecordController / switchToLongPressVoice): shows the
 * H5 recording dialog and hands the page either the recognised text or the recorded file with its
 * duration. audioType is the format the page asked for ("aac" or mp3); the recorder decides the file.
 */
object RecordControllerHelper {

    fun interface OnRecordResultListener {
        fun onResult(text: String?, audioInfo: File?, duration: Long)
    }

    fun openRecordController(
        activity: Activity?,
        startType: RecordStartType,
        audioType: String?,
        listener: OnRecordResultListener?
    ) {
        val context = activity ?: return
        H5AudioRecordManager.initAndShow(context, startType, RecordUIStyle.H5)
        H5AudioRecordManager.setCallback(object : AudioRecordCallback {
            override fun onAudioSendResult(audioFile: File?, duration: Long) {
                listener?.onResult(null, audioFile, duration)
            }

            override fun onCancel() {
            }

            override fun onTextSend(text: String?) {
                listener?.onResult(text, null, 0)
            }

            override fun onAudioAutoTranslateFinish(text: String?) {
            }

            override fun onStopRecord() {
            }
        })
    }

    fun closeRecordDialog() {
        H5AudioRecordManager.dismiss()
    }
}
