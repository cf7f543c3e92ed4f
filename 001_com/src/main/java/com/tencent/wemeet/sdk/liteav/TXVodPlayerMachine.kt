/*
 * Runs a Tencent VOD player through a playback lifecycle with a state machine whose states each
 * carry a TXVodPlayerHolder. SetDataSource fills the holder, Start calls startPlay, and Prepared,
 * Started, Pause, Resume, Complete and Error move the holder along, so events must arrive in that
 * order to be handled. Stop is handled in every state except Stopped: it halts the player and
 * moves to Stopped with a cleared holder, and only Reset leads from there back to Idle. Each valid
 * transition's side effect goes to onHandleTransition, which subclasses implement.
 */
package com.tencent.wemeet.sdk.liteav

import android.util.Log
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.statemachine.StateMachine

abstract class TXVodPlayerMachine {
    abstract val tXVodPlayer: TXVodPlayer
    abstract val tXVodPlayConfig: TXVodPlayConfig
    /**
     * The graph is built at construction, but the abstract player and config are read only when
     * SetDataSource is handled, after a subclass has set them up.
     */
    val stateMachine = StateMachine.create<TXVodPlayerState, TXVodPlayerEvent, TXVodPlayerSideEffect> {
        initialState(TXVodPlayerState.Idle())

        state<TXVodPlayerState.Idle> {
            on<TXVodPlayerEvent.SetDataSource> {
                // The copy keeps the other fields of the Idle holder and replaces only the URL,
                // player and config.
                val newTXVodPlayerHolder = this.txVodPlayerHolder.copy(
                    // 拉流地址设置
                    mPlayUrl = it.url,
                    mVodPlayer = tXVodPlayer,
                    mPlayConfig = tXVodPlayConfig
                )
                transitionTo(TXVodPlayerState.Initialized(newTXVodPlayerHolder), TXVodPlayerSideEffect.OnInit)
            }
            on<TXVodPlayerEvent.Stop> {
                stopPlay(this)
                transitionTo(TXVodPlayerState.Stopped(resetVodPlayerHolder(this)), TXVodPlayerSideEffect.OnStop)
            }
        }
        state<TXVodPlayerState.Initialized> {
            on<TXVodPlayerEvent.Start> {
                // The result is only logged, and the move to Starting happens whatever it is, even
                // when there is no player and it is null.
                val result: Int? = txVodPlayerHolder.mVodPlayer?.startPlay(txVodPlayerHolder.mPlayUrl)
                Log.e("Event.Start", "result:${result}")
                // Nothing here calls the player again: leaving Starting needs a Prepared or Error
                // event sent from outside.
                transitionTo(TXVodPlayerState.Starting(txVodPlayerHolder), TXVodPlayerSideEffect.OnStarting)
            }
            on<TXVodPlayerEvent.Stop> {
                stopPlay(this)
                transitionTo(TXVodPlayerState.Stopped(resetVodPlayerHolder(this)), TXVodPlayerSideEffect.OnStop)
            }
        }
        state<TXVodPlayerState.Starting> {
            on<TXVodPlayerEvent.Prepared> {
                transitionTo(TXVodPlayerState.Prepared(txVodPlayerHolder), TXVodPlayerSideEffect.OnPrepared)
            }
            on<TXVodPlayerEvent.Error> {
                transitionTo(TXVodPlayerState.Error(txVodPlayerHolder), TXVodPlayerSideEffect.OnError)
            }
            on<TXVodPlayerEvent.Stop> {
                stopPlay(this)
                transitionTo(TXVodPlayerState.Stopped(resetVodPlayerHolder(this)), TXVodPlayerSideEffect.OnStop)
            }
        }
        state<TXVodPlayerState.Prepared> {
            on<TXVodPlayerEvent.Started> {
                transitionTo(TXVodPlayerState.Started(txVodPlayerHolder), TXVodPlayerSideEffect.OnStarted)
            }
            on<TXVodPlayerEvent.Error> {
                transitionTo(TXVodPlayerState.Error(txVodPlayerHolder), TXVodPlayerSideEffect.OnError)
            }
            on<TXVodPlayerEvent.Stop> {
                stopPlay(this)
                transitionTo(TXVodPlayerState.Stopped(resetVodPlayerHolder(this)), TXVodPlayerSideEffect.OnStop)
            }
        }
        state<TXVodPlayerState.Started> {
            on<TXVodPlayerEvent.Pause> {
                txVodPlayerHolder?.mVodPlayer?.pause()
                transitionTo(TXVodPlayerState.Paused(txVodPlayerHolder), TXVodPlayerSideEffect.OnPause)
            }
            on<TXVodPlayerEvent.Complete> {
                // Playback is stopped, but the holder keeps its player, so a later Stop calls
                // stopPlay on that same player again before clearing it.
                stopPlay(this)
                transitionTo(TXVodPlayerState.Complete(txVodPlayerHolder), TXVodPlayerSideEffect.OnComplete)
            }
            on<TXVodPlayerEvent.Error> {
                transitionTo(TXVodPlayerState.Error(txVodPlayerHolder), TXVodPlayerSideEffect.OnError)
            }
            on<TXVodPlayerEvent.Stop> {
                stopPlay(this)
                transitionTo(TXVodPlayerState.Stopped(resetVodPlayerHolder(this)), TXVodPlayerSideEffect.OnStop)
            }
        }
        state<TXVodPlayerState.Paused> {
            on<TXVodPlayerEvent.Resume> {
               // Resume returns to Started, so Pause and Resume can alternate any number of times.
               txVodPlayerHolder?.mVodPlayer?.resume()
                transitionTo(TXVodPlayerState.Started(txVodPlayerHolder), TXVodPlayerSideEffect.OnResume)
            }
            on<TXVodPlayerEvent.Stop> {
                stopPlay(this)
                transitionTo(TXVodPlayerState.Stopped(resetVodPlayerHolder(this)), TXVodPlayerSideEffect.OnStop)
            }
        }
        state<TXVodPlayerState.Error> {
            on<TXVodPlayerEvent.Stop> {
                stopPlay(this)
                transitionTo(TXVodPlayerState.Stopped(resetVodPlayerHolder(this)), TXVodPlayerSideEffect.OnStop)
            }
        }
        state<TXVodPlayerState.Complete> {
            on<TXVodPlayerEvent.Stop> {
                stopPlay(this)
                transitionTo(TXVodPlayerState.Stopped(resetVodPlayerHolder(this)), TXVodPlayerSideEffect.OnStop)
            }
        }
        state<TXVodPlayerState.Stopped> {
            on<TXVodPlayerEvent.Reset> {
                // Idle is built with its own default holder, and the next SetDataSource copies
                // from that holder.
                transitionTo(TXVodPlayerState.Idle(), TXVodPlayerSideEffect.OnReset)
            }
        }
        onTransition {
            // Events the current state does not handle give an invalid transition, which is
            // dropped here without calling onHandleTransition.
            val validTransition = it as? StateMachine.Transition.Valid ?: return@onTransition
            validTransition.sideEffect?.let { sideEffect: TXVodPlayerSideEffect -> onHandleTransition(sideEffect) }
        }
    }

    abstract fun onHandleTransition(sideEffect: TXVodPlayerSideEffect)

    /**
     * The current state's holder is changed in place, with the player and config set to null, and
     * a copy with an empty URL is returned. Any other state holding that same instance sees the
     * nulls too.
     */
    internal fun resetVodPlayerHolder(
        t: TXVodPlayerState
    ): TXVodPlayerHolder {
        t.txVodPlayerHolder.mVodPlayer = null
        t.txVodPlayerHolder.mPlayConfig =null
        val result = t.txVodPlayerHolder.copy(
            // 拉流地址设置
            mPlayUrl = "",
            mVodPlayer = null,
            mPlayConfig = null
        )
        Log.e("VodPlayerHolder", "result mVodPlayer:${t.txVodPlayerHolder.mVodPlayer?.hashCode()?:0}")
        return result
    }

    /**
     * Every Stop handler calls this before resetVodPlayerHolder, because the reset nulls the
     * player reference that stopPlay and setVodListener go through.
     */
    internal fun stopPlay(
        t: TXVodPlayerState
    ) {
        // 结束播放时须设置空
        t.txVodPlayerHolder.mVodPlayer?.stopPlay(true)
        t.txVodPlayerHolder.mVodPlayer?.setVodListener(null)
    }

    /**
     * This returns a machine with the same graph and another initial state. The stateMachine field
     * is left unchanged.
     */
    fun givenStateIs(state: TXVodPlayerState) = stateMachine.with {
        initialState(state)
    }
}
