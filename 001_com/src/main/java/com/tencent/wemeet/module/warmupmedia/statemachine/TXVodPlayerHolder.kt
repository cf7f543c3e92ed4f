/*
 * Holds the URL, player and config carried by a state; it starts with an empty URL and no player
 * or config.
 */
package com.tencent.wemeet.module.warmupmedia.statemachine

import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer

data class TXVodPlayerHolder(
    var mPlayUrl: String = "",
    var mVodPlayer: TXVodPlayer? = null,

    var mPlayConfig: TXVodPlayConfig? = null
)
