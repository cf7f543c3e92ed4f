/*
 * Shows rich-text messages with the text provider's rendering under view type 9.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

/**
 * 富文本
 */
class RichTextMessageProvider(override var searchKeyword: String) : TextMessageProvider(searchKeyword) {

    override val itemViewType: Int = 9
}
