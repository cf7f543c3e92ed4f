/*
 * Wraps a Tencent VOD player behind the state machine inherited from TXVodPlayerMachine. Control
 * calls such as start, pause and stop become transitions. Mute, rate, seek and the getters act
 * directly on the player held in the current state, and do nothing or return null when no player
 * is held. Player callbacks drive transitions and loading animations in onPlayEvent before being
 * forwarded to the view controller. setControllerView must come first, because building a player
 * reads the controller's activity, view and rotation, and the rotation is force-unwrapped.
 */
package com.tencent.wemeet.module.warmupmedia.statemachine

import android.os.Bundle
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.wemeet.module.warmupmedia.statemachine.TXVodPlayerEvent.Complete
import com.tencent.wemeet.module.warmupmedia.statemachine.TXVodPlayerEvent.Error
import com.tencent.wemeet.module.warmupmedia.statemachine.TXVodPlayerEvent.Pause
import com.tencent.wemeet.module.warmupmedia.statemachine.TXVodPlayerEvent.Prepared
import com.tencent.wemeet.module.warmupmedia.statemachine.TXVodPlayerEvent.Reset
import com.tencent.wemeet.module.warmupmedia.statemachine.TXVodPlayerEvent.Resume
import com.tencent.wemeet.module.warmupmedia.statemachine.TXVodPlayerEvent.SetDataSource
import com.tencent.wemeet.module.warmupmedia.statemachine.TXVodPlayerEvent.Start
import com.tencent.wemeet.module.warmupmedia.statemachine.TXVodPlayerEvent.Started
import com.tencent.wemeet.module.warmupmedia.statemachine.TXVodPlayerEvent.Stop
import com.tencent.wemeet.module.warmupmedia.statemachine.TXVodPlayerState.Idle

class CommonVodPlayer : TXVodPlayerMachine(), ITXVodPlayListener {

    /**
     * Stays null until setControllerView runs; every UI callback below is skipped while it is
     * null.
     */
    private var mBaseViewController: IVodPlayerViewController? = null

    /**
     * Builds a new, fully configured player on each read rather than caching one, so each access
     * yields a distinct instance.
     */
    override val tXVodPlayer: TXVodPlayer get() {
        val txPlayer = TXVodPlayer(mBaseViewController?.getActivity())
        // Looping is on, so the video restarts after reaching its end.
        txPlayer.setLoop(true)
        txPlayer.setPlayerView(mBaseViewController?.tXCloudVideoView)
        // Registers this object as the listener, so this player's callbacks arrive in onPlayEvent
        // and onNetStatus.
        txPlayer.setVodListener(this)
        // 设置播放速率
        txPlayer.setRate(1.0f)
        // 设置视频渲染顺时针旋转角度
        txPlayer.setRenderRotation(mBaseViewController?.renderRotation!!)
        txPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION)
        // 设置播放器配置项
        txPlayer.setConfig(tXVodPlayConfig)
        // With auto-play on, a started source plays without needing a separate resume call.
        txPlayer.setAutoPlay(true)
        return txPlayer
    }

    /**
     * Also rebuilt on every read; the player getter reads it, so each player gets its own config
     * object.
     */
    override val tXVodPlayConfig: TXVodPlayConfig get() {
        val playConfig = TXVodPlayConfig()
        playConfig.setCacheFolderPath(null)
        // The header map is empty, so no extra request headers are added.
        val headers: Map<String, String> = HashMap()

        // Requests progress callbacks every 200 ms, which is five per second of playback.
        playConfig.setProgressInterval(200);
        playConfig.setHeaders(headers)

        return playConfig
    }

    /**
     * Must run before tXVodPlayer is read. Replacing the controller later redirects UI callbacks,
     * but it does not change a player that was already built.
     */
    fun setControllerView(baseViewController: IVodPlayerViewController?) {
        mBaseViewController = baseViewController
    }

    /**
     * The getter reads the URL held by the current state. The setter only sends SetDataSource, so
     * what the getter returns afterwards depends on how the machine handles that event.
     */
    var playUrl: String
        get() = stateMachine.state.txVodPlayerHolder.mPlayUrl
        set(url) {
            stateMachine.transition(SetDataSource(url))
        }

    fun start() {
        stateMachine.transition(Start)
    }

    /**
     * Returns null, not false, when the current state holds no player.
     */
    fun isPlaying() = stateMachine.state.txVodPlayerHolder.mVodPlayer?.isPlaying

    fun pause() {
        stateMachine.transition(Pause)
    }

    fun resume() {
        stateMachine.transition(Resume)
    }

    /**
     * Goes straight to the held player and bypasses the state machine; it has no effect when no
     * player is held.
     */
    fun setMute(state: Boolean) {
        stateMachine.state.txVodPlayerHolder.mVodPlayer?.setMute(state)
    }

    fun stop() {
        stateMachine.transition(Stop)
    }

    fun reset() {
        stateMachine.transition(Reset)
    }

    fun setRenderMode(mode: Int) {
        stateMachine.state.txVodPlayerHolder.mVodPlayer?.setRenderMode(mode)
    }

    fun setRate(rate: Float) {
        stateMachine.state.txVodPlayerHolder.mVodPlayer?.setRate(rate)
    }

    /**
     * Like setMute, setRenderMode and setRate, this does nothing when no player is held.
     */
    fun seek(position: Int) {
        stateMachine.state.txVodPlayerHolder.mVodPlayer?.seek(position)
    }

    /**
     * Receives the side effects of transitions and hands each one unchanged to the view
     * controller.
     */
    override fun onHandleTransition(sideEffect: TXVodPlayerSideEffect) {
        mBaseViewController?.onHandleUI(sideEffect)
    }

    /**
     * Handling runs in a fixed order: first state transitions, then loading-animation changes, and
     * last the raw event goes to the controller.
     */
    override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
        // This check sits outside the when so that the same event can also match the loading check
        // below.
        if(event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED){
            stateMachine.transition(Prepared)
        }
        if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED
            || event == TXLiveConstants.PLAY_EVT_VOD_LOADING_END
        ) {
            mBaseViewController?.onStopLoadingAnimation()
        }

        // For example, PLAY_BEGIN fires Started and hides the loading animation. PLAY_LOADING then
        // shows the animation again until LOADING_END or the first I-frame arrives.
        when (event) {
            TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME -> {
                mBaseViewController?.onStopLoadingAnimation()
            }

            TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                stateMachine.transition(Started)
                mBaseViewController?.onStopLoadingAnimation()
            }

            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                stateMachine.transition(Complete)
            }

            TXLiveConstants.PLAY_EVT_PLAY_LOADING,
            TXLiveConstants.PLAY_WARNING_RECONNECT -> {
                mBaseViewController?.onStartLoadingAnimation()
            }
        }
        // negative event codes are player errors
        if (event < 0) {
            stateMachine.transition(Error)
        }

        // Every event reaches the controller, whether or not it was handled above, including
        // errors that have just caused the Error transition.
        mBaseViewController?.onPlayEvent(event, param)
    }

    /**
     * Network status is not used here; it passes straight through to the controller.
     */
    override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {
        mBaseViewController?.onNetStatus(status)

    }

    /**
     * This and the next two getters convert the player's times to Float, and each returns null
     * when no player is held.
     */
    fun getCurrentPos() = stateMachine.state.txVodPlayerHolder.mVodPlayer?.currentPlaybackTime?.toFloat()

    fun getDuration() = stateMachine.state.txVodPlayerHolder.mVodPlayer?.duration?.toFloat()

    fun getPlayableDuration() = stateMachine.state.txVodPlayerHolder.mVodPlayer?.playableDuration?.toFloat()

    /**
     * Width and height stay Int? and are null without a player.
     */
    fun getWidth() = stateMachine.state.txVodPlayerHolder.mVodPlayer?.width

    fun getHeight() = stateMachine.state.txVodPlayerHolder.mVodPlayer?.height

    /**
     * True whenever the current state holds a player, whichever state that is.
     */
    val isAlive: Boolean
        get() = stateMachine.state.txVodPlayerHolder.mVodPlayer != null

    /**
     * True only in the Idle state, whether or not a player exists.
     */
    val isValid: Boolean
        get() = stateMachine.state is Idle

    /**
     * Exposes the held player for direct calls that skip the state machine.
     */
    fun getTXVodPlay() = stateMachine.state.txVodPlayerHolder.mVodPlayer

}
