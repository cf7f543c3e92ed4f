/*
 * Player states, each carrying a TXVodPlayerHolder, from which CommonVodPlayer reads the current
 * player. Idle always creates a new empty holder. Every other state is given one by its caller, so
 * the same holder can pass from state to state.
 */
package com.tencent.wemeet.sdk.liteav

sealed class TXVodPlayerState(val txVodPlayerHolder: TXVodPlayerHolder) {

    class Idle() : TXVodPlayerState(TXVodPlayerHolder())
    class Initialized(txVodPlayerHolder: TXVodPlayerHolder) : TXVodPlayerState(txVodPlayerHolder)
    class Prepared(txVodPlayerHolder: TXVodPlayerHolder) : TXVodPlayerState(txVodPlayerHolder)
    class Starting(txVodPlayerHolder: TXVodPlayerHolder) : TXVodPlayerState(txVodPlayerHolder)
    class Started(txVodPlayerHolder: TXVodPlayerHolder) : TXVodPlayerState(txVodPlayerHolder)
    class Error(txVodPlayerHolder: TXVodPlayerHolder) : TXVodPlayerState(txVodPlayerHolder)
    class Complete(txVodPlayerHolder: TXVodPlayerHolder) : TXVodPlayerState(txVodPlayerHolder)
    class Stopped(txVodPlayerHolder: TXVodPlayerHolder) : TXVodPlayerState(txVodPlayerHolder)
    class Paused(txVodPlayerHolder: TXVodPlayerHolder) : TXVodPlayerState(txVodPlayerHolder)
}
