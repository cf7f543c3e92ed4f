package com.sysarix.kuasheng.func.audiorecord.audio

/**
 * How a recording dialog starts: AUTO_START records as soon as it opens, IMPLICIT_START records when
 * the user presses the start-voice control, NONE opens the dialog without recording.
 */
enum class RecordStartType {
    AUTO_START,
    IMPLICIT_START,
    NONE
}
