/*
 * Integer player state codes, numbered 0 through 5, kept in one object.
 */
package com.tencent.wemeet.sdk.media

object WmPlayerState {
    val UNKNOWN = 0
    val PREPARE = 1
    val PLAYING = 2
    val PAUSE = 3
    val STOP = 4
    val COMPILED = 5
}
