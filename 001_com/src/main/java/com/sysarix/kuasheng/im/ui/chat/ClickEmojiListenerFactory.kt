/*
 * Creates a shared flow of emoticon beans with no replay and no buffer.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.im.model.CustomEmoticonBean
import kotlinx.coroutines.flow.MutableSharedFlow

internal object ClickEmojiListenerFactory : () -> MutableSharedFlow<CustomEmoticonBean> {
    override fun invoke(): MutableSharedFlow<CustomEmoticonBean> {
        // With the defaults, an emit that happens while nothing is collecting is dropped, and emit
        // suspends until every current subscriber has taken the value.
        return MutableSharedFlow<CustomEmoticonBean>()
    }
}
