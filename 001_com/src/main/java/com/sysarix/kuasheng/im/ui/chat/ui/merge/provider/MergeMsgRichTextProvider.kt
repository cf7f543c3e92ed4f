package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

/**
 * Rich text shares the plain text rendering and only registers under view type 9.
 */
class MergeMsgRichTextProvider : MergeMsgTextProvider() {
    override fun getItemViewType(): Int {
        return 9
    }
}
