/*
 * Side effects handed to CommonVodPlayer.onHandleTransition, which forwards each one unchanged to
 * the controller's onHandleUI so it can update the UI.
 */
package com.tencent.wemeet.sdk.liteav

sealed class TXVodPlayerSideEffect {

    object OnInit : TXVodPlayerSideEffect()

    object OnReset : TXVodPlayerSideEffect()

    object OnPrepared : TXVodPlayerSideEffect()

    object OnStarting : TXVodPlayerSideEffect()

    object OnStarted : TXVodPlayerSideEffect()

    object OnPause : TXVodPlayerSideEffect()

    object OnResume : TXVodPlayerSideEffect()

    object OnError : TXVodPlayerSideEffect()

    object OnComplete : TXVodPlayerSideEffect()

    object OnStop : TXVodPlayerSideEffect()

}
