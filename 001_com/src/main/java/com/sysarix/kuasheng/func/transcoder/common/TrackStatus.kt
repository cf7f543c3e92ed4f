package com.sysarix.kuasheng.func.transcoder.common

/**
 * What happens to a track: it isn't there, it is dropped, copied as it is, or re-encoded.
 */
enum class TrackStatus {
    ABSENT, REMOVING, PASS_THROUGH, COMPRESSING;

    val isTranscoding: Boolean
        get() = this == PASS_THROUGH || this == COMPRESSING
}
