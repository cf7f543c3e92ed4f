/*
 * Models the player lifecycle as a sealed hierarchy in which every state wraps a
 * TXVodPlayerHolder, so the holder travels with the machine from one state to the next. Only Idle
 * builds its own holder. Each other state takes the holder it is given, which lets a transition
 * pass the existing one along.
 */
package com.tencent.wemeet.module.warmupmedia.statemachine

sealed class TXVodPlayerState(val txVodPlayerHolder: TXVodPlayerHolder) {

    /**
     * Each new Idle instance creates a fresh TXVodPlayerHolder instead of reusing the previous
     * state's holder.
     */
    class Idle : TXVodPlayerState(TXVodPlayerHolder())

    /**
     * 实例化TXLivePlayer后, 播放器还未设置PlayURL之前
     */
    class Initialized(txVodPlayerHolder: TXVodPlayerHolder) : TXVodPlayerState(txVodPlayerHolder)

    /**
     * 播放资源加载完毕到首次调用start()函数之前，以及暂停状态都属于该状态
     */
    class Prepared(txVodPlayerHolder: TXVodPlayerHolder) : TXVodPlayerState(txVodPlayerHolder)

    class Starting(txVodPlayerHolder: TXVodPlayerHolder) : TXVodPlayerState(txVodPlayerHolder)

    /**
     * 开始播放了，播放和计时器都应该继续运行
     */
    class Started(txVodPlayerHolder: TXVodPlayerHolder) : TXVodPlayerState(txVodPlayerHolder)

    /**
     * onError触发状态，直到明确指定错误时才能进入到IDLE状态
     */
    class Error(txVodPlayerHolder: TXVodPlayerHolder) : TXVodPlayerState(txVodPlayerHolder)

    /**
     * 从Started状态结束播放后进入的状态，调用stop或reset方法进入IDLE状态
     */
    class Complete(txVodPlayerHolder: TXVodPlayerHolder) : TXVodPlayerState(txVodPlayerHolder)

    /**
     * 从Idle状态stop()后进入的状态，调用setPlayURL()方法进入Initialized状态
     */
    class Stopped(txVodPlayerHolder: TXVodPlayerHolder) : TXVodPlayerState(txVodPlayerHolder)

    class Paused(txVodPlayerHolder: TXVodPlayerHolder) : TXVodPlayerState(txVodPlayerHolder)
}
