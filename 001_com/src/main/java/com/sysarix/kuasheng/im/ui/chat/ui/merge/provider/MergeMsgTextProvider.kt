/*
 * Binds plain-text messages in a merged-message list. The message content is drawn with spans into
 * a TextView that handles link taps, and the whole message is then passed to RichTextImageView for
 * any inline images. The class is open so MergeMsgRichTextProvider can reuse this binding under
 * another type.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.common.ui.utils.LinkMovementClickMethod
import com.sysarix.kuasheng.im.utils.setSpand
import com.sysarix.kuasheng.im.widget.RichTextImageView

open class MergeMsgTextProvider : MergeMsgBaseProvider() {

    /**
     * Subclasses override only this value, so type 0 and type 9 share the same layout and convert.
     */
    override val itemViewType: Int get() {
        return 0
    }

    override fun contentResId(): Int? {
        return R.layout.view_merge_msg_viewholder_text
    }

    override fun convert(helper: BaseViewHolder, item: ImMessage) {
        super.convert(helper, item)
        val contentText = helper.getView<TextView>(R.id.content_text)
        // Without this movement method, link spans that setSpand adds would not respond to taps.
        contentText.movementMethod = LinkMovementClickMethod()
        contentText.setSpand(item.content, !item.isP2p)
        val richTextIV = helper.getView<RichTextImageView>(R.id.rich_text_iv)
        richTextIV.dealRichImageList(item)
    }
}
