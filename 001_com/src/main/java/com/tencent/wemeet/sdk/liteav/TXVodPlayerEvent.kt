/*
 * Inputs posted to stateMachine. SetDataSource, Start, Pause, Resume, Stop and Reset come from the
 * control calls, and the rest come from onPlayEvent.
 */
package com.tencent.wemeet.sdk.liteav

sealed class TXVodPlayerEvent {
    class SetDataSource(val url: String) : TXVodPlayerEvent()
    object Prepared : TXVodPlayerEvent()
    object Start : TXVodPlayerEvent()
    object Started : TXVodPlayerEvent()
    object Resume : TXVodPlayerEvent()
    object Pause : TXVodPlayerEvent()
    object Error : TXVodPlayerEvent()
    object Complete : TXVodPlayerEvent()
    object Stop : TXVodPlayerEvent()
    object Reset : TXVodPlayerEvent()
}
