/*
 * Wraps one MediaPlayer in a singleton that also serves as its prepared, completion, size-change
 * and error listener, and relays each of those events to an optional BaseViewController. The
 * expected order is setDataSource, then setSurface, then prepare; preparation is asynchronous, and
 * onPrepared starts playback automatically. playerState and hasPrepare are shared by every method
 * and decide whether resume, start and trigger act. stop releases the player, so later calls do
 * nothing until setDataSource builds a new one.
 */
package com.tencent.wemeet.sdk.media

import android.media.MediaPlayer
import android.text.TextUtils
import android.view.Surface
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logFault

object PlayerManager : MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnVideoSizeChangedListener,
    MediaPlayer.OnErrorListener {

    /**
     * Goes UNKNOWN on a new source, then PREPARE, PLAYING, PAUSE, or COMPILED after completion;
     * resume and trigger act only on PAUSE and COMPILED.
     */
    private var playerState = WmPlayerState.UNKNOWN

    private var mMediaPlayer: MediaPlayer? = null
    private var mService: Surface? = null
    private var hasPrepare: Boolean = false

    /**
     * When no controller is set, the lifecycle callbacks are simply dropped.
     */
    private var mBaseViewController: BaseViewController? = null

    fun setControllerView(baseViewController: BaseViewController?) {
        mBaseViewController = baseViewController
    }

    fun setDataSource(url: String) {
        if (TextUtils.isEmpty(url)) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "url is null", null, "unknown_file", "unknown_method", 0)
            return
        }
        // Each call releases the previous player and creates a new one; an empty url returns
        // early and keeps the old player.
        mMediaPlayer?.release()
        hasPrepare = false
        playerState = WmPlayerState.UNKNOWN
        mMediaPlayer = MediaPlayer()
        mMediaPlayer?.setOnVideoSizeChangedListener(this)
        // MediaPlayer.setDataSource can throw; nothing here catches it, so the exception reaches
        // the caller.
        mMediaPlayer?.setDataSource(url)
    }

    fun getCurrentPos(): Int {
        // Returns 0 when no player exists; otherwise the value comes from MediaPlayer's position,
        // which is in milliseconds.
        return mMediaPlayer?.currentPosition ?: 0
    }

    fun setSurface(surface: Surface) {
        mService = surface
        mService?.let {
            // The surface is applied only to the current player; setDataSource creates a new
            // player without reapplying it, so setSurface must follow setDataSource.
            mMediaPlayer?.setSurface(it)
        }

    }

    fun prepare() {
        if (mMediaPlayer != null) {
            // A player that is already playing is not prepared again.
            if (mMediaPlayer!!.isPlaying) return
            mMediaPlayer?.isLooping = false
            mMediaPlayer?.setOnPreparedListener(this)
            mMediaPlayer?.setOnCompletionListener(this)
            mMediaPlayer?.setOnErrorListener(this)
            try {
                // prepareAsync returns immediately and onPrepared fires later; a thrown exception
                // is logged and not rethrown, so no callback follows.
                mMediaPlayer?.prepareAsync()
            } catch (e: Exception) {
                logFault(e.message ?: "prepareAsync IllegalStateException")
            }
        }
    }

    fun resume() {
        if (playerState == WmPlayerState.PAUSE) {
            mMediaPlayer?.start()
        }
    }

    override fun onPrepared(mp: MediaPlayer?) {
        hasPrepare = true
        playerState = WmPlayerState.PREPARE
        mBaseViewController?.onPrepare()
        // Playback starts as soon as preparation finishes; start checks hasPrepare, which is only
        // set true here.
        start()
    }

    fun start() {
        // hasPrepare is reset whenever a new data source is set, so this check guards a
        // fresh, unprepared player.
        if (!hasPrepare) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "hasPrepare is false", null, "unknown_file", "unknown_method", 0)
            return
        }
        mMediaPlayer?.start()
        playerState = WmPlayerState.PLAYING
        mBaseViewController?.onPlaying()
    }

    fun pause() {
        // PAUSE is recorded only when the player was really playing, so resume never starts a
        // player that was never running.
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
            playerState = WmPlayerState.PAUSE
            mMediaPlayer?.pause()
        }
    }

    fun stop() {
        if (mMediaPlayer != null) {
            // The surface is released and the player stopped only while the surface is still
            // valid; the player is always released.
            if (mService?.isValid == true) {
                mService?.release()
                mMediaPlayer?.stop()
            }
            mMediaPlayer?.release()
            mBaseViewController?.onDestroy()
            // Clearing the reference turns every later call into a no-op until setDataSource runs
            // again.
            mMediaPlayer = null
        }
    }

    override fun onCompletion(mp: MediaPlayer?) {
        playerState = WmPlayerState.COMPILED
        mBaseViewController?.onCompletion()
    }

    fun trigger() {
        if (playerState == WmPlayerState.COMPILED) {
            // hasPrepare stays true after completion, so start passes its check, and
            // MediaPlayer.start from the completed state plays again from the beginning.
            start()
        }
    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        mBaseViewController?.onVideoSizeChanged(width, height)
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        mBaseViewController?.onError(what, extra)
        // Returning false tells MediaPlayer the error was not handled, so it also calls
        // onCompletion, which moves the state to COMPILED.
        return false
    }

}
