/*
 * Pairs a quoted message's display text with its reference details.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

data class QuoteBean(
    val text: String,
    val data: QuoteEntity
)
