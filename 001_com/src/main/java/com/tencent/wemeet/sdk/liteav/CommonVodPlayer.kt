/*
 * Drives a LiteAV VOD player through the state machine it inherits. The control calls only post
 * events to stateMachine. The other setters and the read-only properties act directly on the
 * TXVodPlayer held by the current state. onPlayEvent turns SDK event codes into state events and
 * loading-animation cues, then forwards them. Side effects of transitions go on to the
 * controller's onHandleUI.
 */
package com.tencent.wemeet.sdk.liteav

import android.os.Bundle
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer

class CommonVodPlayer : TXVodPlayerMachine(),ITXVodPlayListener{


    /**
     * Supplies the activity, view settings and UI callbacks. Every use is null-safe, so with no
     * controller set these calls simply do nothing.
     */
    private var mBaseViewController:IVodPlayerViewController? = null

    /**
     * Each read builds a fresh TXVodPlayer, because this is a getter. The controller-derived
     * settings are skipped when no controller is set. This object is registered as the listener,
     * so onPlayEvent and onNetStatus receive the player's callbacks.
     */
    override val tXVodPlayer: TXVodPlayer get() {
        return TXVodPlayer(mBaseViewController?.getActivity()).apply {
            mBaseViewController?.let {
                setIsLoop(it.isLoop())
                renderRotation = it.getRenderRotation()
                setPlayerView(it.getTXCloudVideoView())
            }
            setVodListener(this@CommonVodPlayer)
            setRate(1.0f)
            setRenderMode(1)
            setConfig(tXVodPlayConfig)
            setAutoPlay(true)
        }
    }

    /**
     * This is also rebuilt on each read: it sets no cache folder, a progressInterval of 200 and an
     * empty header map.
     */
    override val tXVodPlayConfig: TXVodPlayConfig get() {
        val playConfig = TXVodPlayConfig().apply {
            setCacheFolderPath(null)
        }
        val map: MutableMap<String, String> = HashMap()
        playConfig.progressInterval = 200
        playConfig.headers = map

        return playConfig
    }


    fun setControllerView(controllerView: IVodPlayerViewController?) {
        this.mBaseViewController = controllerView
    }


    fun setPlayUrl(url: String) {
        stateMachine.transition(TXVodPlayerEvent.SetDataSource(url))
    }

    fun start() {
        stateMachine.transition(TXVodPlayerEvent.Start)
    }

    /**
     * Returns null when the current state's holder has no player. The cast throws if
     * stateMachine.state is not a TXVodPlayerState.
     */
    fun isPlaying(): Boolean? {
        return (stateMachine.state as TXVodPlayerState).txVodPlayerHolder.mVodPlayer?.isPlaying()
    }

    fun pause() {
        stateMachine.transition(TXVodPlayerEvent.Pause)
    }

    fun resume() {
        stateMachine.transition(TXVodPlayerEvent.Resume)
    }

    /**
     * Unlike the event-driven calls, this and the setters below act on the held player immediately
     * and are ignored when there is none.
     */
    fun setMute(isMute: Boolean) {
        (stateMachine.state as TXVodPlayerState).txVodPlayerHolder.mVodPlayer?.setMute(isMute)
    }

    fun stop() {
        stateMachine.transition(TXVodPlayerEvent.Stop)
    }

    fun reset() {
        stateMachine.transition(TXVodPlayerEvent.Reset)
    }

    fun setRenderMode(mode: Int) {
        (stateMachine.state as TXVodPlayerState).txVodPlayerHolder.mVodPlayer?.setRenderMode(mode)
    }

    fun setRate(rate: Float) {
        (stateMachine.state as TXVodPlayerState).txVodPlayerHolder.mVodPlayer?.setRate(rate)
    }

    fun seek(time: Int) {
        (stateMachine.state as TXVodPlayerState).txVodPlayerHolder.mVodPlayer?.seek(time)
    }

    override fun onHandleTransition(sideEffect: TXVodPlayerSideEffect) {
        mBaseViewController?.onHandleUI(sideEffect)
    }

    /**
     * Code 2013 both fires Prepared and stops the loading animation. Any negative code becomes an
     * Error event. Every event, handled here or not, is then passed to the controller.
     */
    override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
        // 2013: VOD prepared
        if (event == 2013) {
            stateMachine.transition(TXVodPlayerEvent.Prepared)
        }
        // 2014: VOD loading end
        if (event == 2013 || event == 2014) {
            mBaseViewController?.onStopLoadingAnimation()
        }
        when (event) {
            // first frame received
            2003 -> {
                mBaseViewController?.onStopLoadingAnimation()
            }
            // playback begin
            2004 -> {
                // The begin event moves the machine with Started, which is separate from the Start
                // request sent by start().
                stateMachine.transition(TXVodPlayerEvent.Started)
                mBaseViewController?.onStopLoadingAnimation()
            }
            // loading / reconnecting
            2007,
            2103 -> {
                mBaseViewController?.onStartLoadingAnimation()
            }
            // playback end
            2006 -> {
                stateMachine.transition(TXVodPlayerEvent.Complete)
            }
        }
        if (event < 0) {
            stateMachine.transition(TXVodPlayerEvent.Error)
        }
        mBaseViewController?.onPlayEvent(event, param)
    }

    override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {
        mBaseViewController?.onNetStatus(status)
    }

    val currentPos: Float?
        get() = (stateMachine.state as TXVodPlayerState).txVodPlayerHolder.mVodPlayer?.currentPlaybackTime

    val duration: Float?
        get() = (stateMachine.state as TXVodPlayerState).txVodPlayerHolder.mVodPlayer?.duration

    val playableDuration: Float?
        get() = (stateMachine.state as TXVodPlayerState).txVodPlayerHolder.mVodPlayer?.playableDuration

    val width: Int?
        get() = (stateMachine.state as TXVodPlayerState).txVodPlayerHolder.mVodPlayer?.width

    val height: Int?
        get() = (stateMachine.state as TXVodPlayerState).txVodPlayerHolder.mVodPlayer?.height

    /**
     * True while the current state's holder has a player instance.
     */
    val isAlive: Boolean get() = (stateMachine.state as TXVodPlayerState).txVodPlayerHolder.mVodPlayer != null

    /**
     * True only in Idle, whose holder always starts empty.
     */
    val isValid: Boolean get() = stateMachine.state is TXVodPlayerState.Idle

    val TXVodPlay: TXVodPlayer?
        get() = (stateMachine.state as TXVodPlayerState).txVodPlayerHolder.mVodPlayer


}
