/*
 * A mutable record that each state carries: play URL, player and config, all empty by default.
 */
package com.tencent.wemeet.sdk.liteav

import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer

data class TXVodPlayerHolder(
    var mPlayUrl: String = "",
    var mVodPlayer: TXVodPlayer? = null,
    var mPlayConfig: TXVodPlayConfig? = null,
)
