package com.sysarix.kuasheng.func.audiorecord.callback

/**
 * User actions on a recording dialog, handled by the record managers.
 */
interface AudioRecordViewCallback {

    fun onRecordStart()

    fun onRecordCancel()

    fun onRecordSendVoice()

    fun onRecordSendText(translateText: String?)

    fun onRecordTranslateCompleted()
}
