/*
 * Reuses SearchTextProvider's row binding under item view type 9.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord

class SearchRichTextProvider(override var keyword: String = "") : SearchTextProvider(keyword) {
    override val itemViewType: Int get() {
        return 9
    }
}
