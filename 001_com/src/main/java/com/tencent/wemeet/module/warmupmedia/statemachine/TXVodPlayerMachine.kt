/*
 * Wraps a TXVodPlayer in a state machine that runs Idle, Initialized, Starting, Prepared and
 * Started, with branches to Paused, Complete and Error. Every state except Stopped accepts Stop.
 * Each state carries a TXVodPlayerHolder with the URL, player and config, and the handlers copy it
 * forward. Player calls run inside the event handlers before each transition, and each side effect
 * goes to the subclass through onHandleTransition. Only Reset leaves Stopped, and it returns to a
 * fresh Idle for a new SetDataSource.
 */
package com.tencent.wemeet.module.warmupmedia.statemachine

import android.util.Log
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.statemachine.StateMachine

/**
 * The machine never raises Prepared, Started, Complete or Error itself, so these events must be
 * sent from outside.
 */
abstract class TXVodPlayerMachine {


    val stateMachine = StateMachine.create<TXVodPlayerState, TXVodPlayerEvent, TXVodPlayerSideEffect> {
        initialState(TXVodPlayerState.Idle())

        state<TXVodPlayerState.Idle> {
            on<TXVodPlayerEvent.SetDataSource> {
                // The URL comes from the event, while the player and config are read from the
                // abstract properties at this point.
                transitionTo(
                    TXVodPlayerState.Initialized(
                        this.txVodPlayerHolder.copy(
                            mPlayUrl = it.url,
                            mVodPlayer = tXVodPlayer,
                            mPlayConfig = tXVodPlayConfig
                        )
                    ), sideEffect = TXVodPlayerSideEffect.OnInit
                )
            }

            on<TXVodPlayerEvent.Stop> {
                // stopPlay must run before resetVodPlayerHolder, because the reset nulls
                // mVodPlayer on this holder and the null-safe calls would then skip stopping the
                // player.
                stopPlay(this)
                transitionTo(
                    TXVodPlayerState.Stopped(
                        txVodPlayerHolder = resetVodPlayerHolder(this)
                    ), sideEffect = TXVodPlayerSideEffect.OnStop
                )
            }
        }

        state<TXVodPlayerState.Initialized> {
            on<TXVodPlayerEvent.Start> {
                // The result is only logged, and it is null when there is no player; the machine
                // moves to Starting whatever the result is.
                val result = this.txVodPlayerHolder.mVodPlayer?.startPlay(this.txVodPlayerHolder.mPlayUrl)
                Log.e("Event.Start", "result:$result")
                transitionTo(TXVodPlayerState.Starting(this.txVodPlayerHolder), sideEffect = TXVodPlayerSideEffect.OnStarting)
            }

            on<TXVodPlayerEvent.Stop> {
                stopPlay(this)
                transitionTo(
                    TXVodPlayerState.Stopped(
                        txVodPlayerHolder = resetVodPlayerHolder(this)
                    ), sideEffect = TXVodPlayerSideEffect.OnStop
                )
            }

        }

        state<TXVodPlayerState.Starting>{

            // Prepared and Started are separate events, so the machine reaches Started only after
            // both are sent in that order.
            on<TXVodPlayerEvent.Prepared> {
                transitionTo(TXVodPlayerState.Prepared(this.txVodPlayerHolder), sideEffect = TXVodPlayerSideEffect.OnPrepared)
            }

            on<TXVodPlayerEvent.Error> {
                transitionTo(TXVodPlayerState.Error(this.txVodPlayerHolder), sideEffect = TXVodPlayerSideEffect.OnError)
            }

            on<TXVodPlayerEvent.Stop> {
                stopPlay(this)
                transitionTo(
                    state = TXVodPlayerState.Stopped(
                        resetVodPlayerHolder(this)
                    ), sideEffect = TXVodPlayerSideEffect.OnStop
                )
            }
        }

        state<TXVodPlayerState.Prepared> {
            on<TXVodPlayerEvent.Started> {
                transitionTo(TXVodPlayerState.Started(this.txVodPlayerHolder), sideEffect = TXVodPlayerSideEffect.OnStarted)
            }

            on<TXVodPlayerEvent.Error> {
                transitionTo(TXVodPlayerState.Error(this.txVodPlayerHolder), sideEffect = TXVodPlayerSideEffect.OnError)
            }

            on<TXVodPlayerEvent.Stop> {
                stopPlay(this)
                transitionTo(
                    state = TXVodPlayerState.Stopped(
                        resetVodPlayerHolder(this)
                    ), sideEffect = TXVodPlayerSideEffect.OnStop
                )
            }
        }

        state<TXVodPlayerState.Started> {

            // Pause is handled only here, so in any other state it reaches no handler.
            on<TXVodPlayerEvent.Pause> {
                this.txVodPlayerHolder.mVodPlayer?.pause()
                transitionTo(TXVodPlayerState.Paused(this.txVodPlayerHolder), sideEffect = TXVodPlayerSideEffect.OnPause)
            }

            on<TXVodPlayerEvent.Complete> {
                // The player is stopped but the holder keeps its references, so a later Stop calls
                // stopPlay on the same player again before emptying the holder.
                stopPlay(this)
                transitionTo(TXVodPlayerState.Complete(this.txVodPlayerHolder), sideEffect = TXVodPlayerSideEffect.OnComplete)
            }

            on<TXVodPlayerEvent.Error> {
                transitionTo(TXVodPlayerState.Error(this.txVodPlayerHolder), sideEffect = TXVodPlayerSideEffect.OnError)
            }

            on<TXVodPlayerEvent.Stop> {
                stopPlay(this)
                transitionTo(
                    state = TXVodPlayerState.Stopped(
                        resetVodPlayerHolder(this)
                    ), sideEffect = TXVodPlayerSideEffect.OnStop
                )
            }
        }

        state<TXVodPlayerState.Paused>{
            // Resume returns to Started with the same holder, so Pause and Resume can alternate
            // repeatedly.
            on<TXVodPlayerEvent.Resume> {
                this.txVodPlayerHolder.mVodPlayer?.resume()
                transitionTo(TXVodPlayerState.Started(this.txVodPlayerHolder), sideEffect = TXVodPlayerSideEffect.OnResume)
            }

            on<TXVodPlayerEvent.Stop> {
                stopPlay(this)
                transitionTo(
                    state = TXVodPlayerState.Stopped(
                        resetVodPlayerHolder(this)
                    ), sideEffect = TXVodPlayerSideEffect.OnStop
                )
            }
        }

        // Entering Error makes no player call, so the player is stopped only when Stop arrives.
        state<TXVodPlayerState.Error> {

            on<TXVodPlayerEvent.Stop> {
                stopPlay(this)
                transitionTo(
                    state = TXVodPlayerState.Stopped(
                        resetVodPlayerHolder(this)
                    ), sideEffect = TXVodPlayerSideEffect.OnStop
                )
            }
        }

        state<TXVodPlayerState.Complete> {
            on<TXVodPlayerEvent.Stop> {
                stopPlay(this)
                transitionTo(
                    state = TXVodPlayerState.Stopped(
                        resetVodPlayerHolder(this)
                    ), sideEffect = TXVodPlayerSideEffect.OnStop
                )
            }
        }

        state<TXVodPlayerState.Stopped> {
            // Idle() is built fresh and does not reuse the emptied holder from Stopped.
            on<TXVodPlayerEvent.Reset> {
                transitionTo(TXVodPlayerState.Idle(), sideEffect = TXVodPlayerSideEffect.OnReset)
            }
        }

        // Transitions that are not Valid are dropped here, and the subclass is not called for
        // them.
        onTransition {
            val validTransition = it as? StateMachine.Transition.Valid ?: return@onTransition
            if (validTransition.sideEffect != null) {
                onHandleTransition(validTransition.sideEffect)
            }
        }
    }

    // Drops the player references from the current holder and returns an emptied copy.
    private fun resetVodPlayerHolder(state: TXVodPlayerState): TXVodPlayerHolder {
        // The current state's holder is mutated as well as replaced, so any reference to the old
        // state also sees the player and config set to null.
        state.txVodPlayerHolder.mVodPlayer = null
        state.txVodPlayerHolder.mPlayConfig = null
        return state.txVodPlayerHolder.copy(
            mPlayUrl = "",
            mVodPlayer = null,
            mPlayConfig = null
        ).also {
            Log.e("VodPlayerHolder", "result mVodPlayer:${state.txVodPlayerHolder.mVodPlayer?.hashCode() ?: 0}")
        }
    }

    /**
     * Stops playback and then detaches the listener; both calls are skipped when the holder has no
     * player.
     */
    private fun stopPlay(state: TXVodPlayerState) {
        state.txVodPlayerHolder.mVodPlayer?.stopPlay(true)
        state.txVodPlayerHolder.mVodPlayer?.setVodListener(null)
    }

    /**
     * This is read on each SetDataSource handled in Idle.
     */
    abstract val tXVodPlayer: TXVodPlayer
    abstract val tXVodPlayConfig: TXVodPlayConfig

    /**
     * Every transitionTo here passes a side effect, so this runs after every Valid transition.
     */
    abstract fun onHandleTransition(sideEffect: TXVodPlayerSideEffect)

    /**
     * Sets the initial state to the given one, so a flow can begin in, for example, Paused without
     * sending the earlier events.
     */
    fun givenStateIs(state: TXVodPlayerState) = stateMachine.with { initialState(state) }
}
