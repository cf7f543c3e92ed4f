package com.sysarix.kuasheng.func.audiorecord.audio

/**
 * Where the recording dialog is shown from: the chat input (SESSION) or a web page (H5).
 */
enum class RecordUIStyle {
    SESSION,
    H5
}
