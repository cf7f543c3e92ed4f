/*
 * Lists the inputs of the player state machine: caller commands such as Start, Pause and Reset,
 * and player outcomes such as Prepared, Started, Complete and Error. Only SetDataSource carries
 * data, the URL.
 */
package com.tencent.wemeet.module.warmupmedia.statemachine

sealed class TXVodPlayerEvent {
    class SetDataSource(val url: String) : TXVodPlayerEvent()

     object Start : TXVodPlayerEvent()

     object Prepared : TXVodPlayerEvent()

     object Started : TXVodPlayerEvent()

     object Pause : TXVodPlayerEvent()

     object Resume : TXVodPlayerEvent()

     object Stop : TXVodPlayerEvent()

     object Reset : TXVodPlayerEvent()

     object Complete : TXVodPlayerEvent()

     object Error : TXVodPlayerEvent()
}
