/*
 * Rich-text merged messages reuse the plain-text binding under type 9.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

class MergeMsgRichTextProvider : MergeMsgTextProvider() {
    override val itemViewType: Int get() {
        return 9
    }
}
