/*
 * Labels a track as audio or video.
 */
package com.sysarix.kuasheng.func.transcoder.common

enum class TrackType {
    AUDIO, VIDEO
}
