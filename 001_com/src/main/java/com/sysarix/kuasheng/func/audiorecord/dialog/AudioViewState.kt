package com.sysarix.kuasheng.func.audiorecord.dialog

/**
 * Where the finger is during a recording gesture: recording, over cancel, over voice-to-text (live
 * or released), or released elsewhere (stop and send).
 */
enum class AudioViewState {
    RECORDING,
    CANCEL,
    TRANSLATE_REAL_TIME,
    TRANSLATE,
    STOP_RECORD
}
