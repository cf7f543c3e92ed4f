/*
 * Callbacks that a player view controller receives as playback moves through prepare, play, pause,
 * completion, error and teardown.
 */
package com.tencent.wemeet.sdk.ui

interface IPlayerViewController {
    fun onPrepare()
    fun onPlaying()
    fun onPause()
    fun onCompletion()
    fun onError(what: Int, extra: Int)
    fun onVideoSizeChanged(width: Int, height: Int)
    fun onDestroy()
}
