package com.sysarix.kuasheng.func.audiorecord.callback

import android.content.DialogInterface
import android.view.MotionEvent
import com.sysarix.kuasheng.func.audiorecord.audio.RecordStartType

/**
 * A recording dialog as the record managers drive it. show, dismiss and setOnDismissListener are the
 * dialog's own.
 */
interface IAudioRecordView {

    fun setRecordStartType(recordStartType: RecordStartType)

    fun setCallback(callback: AudioRecordViewCallback)

    fun show()

    fun dismiss()

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?)

    fun handleEvent(event: MotionEvent)

    fun setWaveData(data: ByteArray)

    fun growView(index: Int)

    fun enterCountDown()

    fun setCountDown(down: Int)

    fun onRecordReachMaxTime()

    fun setTranslateContent(content: String)

    fun finishTranslate()

    fun addFlagsTouchModal()
}
