/*
 * Callbacks a player controller receives for playback state changes, errors and video size
 * changes.
 */
package com.tencent.wemeet.sdk.media

interface IPlayerViewController {
    fun onPrepare()

    fun onCompletion()

    fun onPlaying()

    fun onPause()

    fun onDestroy()

    fun onError(what: Int, extra: Int)

    fun onVideoSizeChanged(width: Int, height: Int)
}
