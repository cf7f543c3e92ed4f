/*
 * Lists the side effects a player state machine can emit as it moves between TXVodPlayerState
 * values. Every case is a singleton object with no fields, so a handler can match them with `is`
 * and must read any player details from the state itself.
 */
package com.tencent.wemeet.module.warmupmedia.statemachine

sealed class TXVodPlayerSideEffect {

    /**
     * Like every other case, this is one shared instance, so emitting it twice gives the same
     * object.
     */
    object OnInit : TXVodPlayerSideEffect()

    /**
     * 与reset()接口相对应，有从Idle到Idle、Prepared、Started、Complete等状态的切换
     */
    object OnReset : TXVodPlayerSideEffect()

    /**
     * 与TXVodPlayer.PLAY_EVT_VOD_PLAY_PREPARED事件以及prepareWith()接口相对应
     */
    object OnPrepared : TXVodPlayerSideEffect()

    /**
     * 仅为便于计算和控制，参与状态机计算的中间状态，调用startPlay()可触发到本状态，不是真实的生命周期状态，
     * 另外，起播失败会切回到原状态，并非Error状态。
     */
    object OnStarting : TXVodPlayerSideEffect()

    /**
     * 与TXVodPlayer.PLAY_EVT_ON_META_DATA（视频更换）以及resume()（暂停状态下）等接口和事件相对应
     */
    object OnStarted : TXVodPlayerSideEffect()

    /**
     * 与pause()接口相对应
     */
    object OnPause : TXVodPlayerSideEffect()

    /**
     * 与resume()接口相对应(不从暂停状态转移)
     */
    object OnResume : TXVodPlayerSideEffect()

    /**
     * 与TXVodPlayer状态转移相关的错误：onError回调和状态转移中的异常
     */
    object OnError : TXVodPlayerSideEffect()

    /**
     * 与TXVodPlayer.PLAY_EVT_PLAY_END事件相对应
     */
    object OnComplete : TXVodPlayerSideEffect()

    /**
     * 与stopPlay()接口相对应
     */
    object OnStop : TXVodPlayerSideEffect()
}
