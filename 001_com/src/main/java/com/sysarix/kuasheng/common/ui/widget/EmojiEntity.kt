/*
 * Holds one emoji entry: an index (default -1), optional text and optional URL.
 */
package com.sysarix.kuasheng.common.ui.widget

data class EmojiEntity(
    val index: Int = -1,
    val emojiText: String? = null,
    val url: String? = null
)
