/*
 * Renders a sticker message inside a merged-message list. After the base binding, convert parses
 * the content as MessageCustomStickyBean, loads the sticker's image URL into the gif view with a
 * placeholder drawable, and then sizes that view through the inherited setLayoutParams. The size
 * comes from getImageSize.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.CustomEmoticonBean
import com.sysarix.kuasheng.im.model.MessageCustomStickyBean

class MergeMsgStickyProvider : MergeMsgBaseProvider() {

    companion object {
        private const val MAX_WIDTH_IN_MESSAGE = 110f
        private const val MAX_HEIGHT_IN_MESSAGE = 110f
        private const val UNSUPPORT_WIDTH_IN_MESSAGE = 70f
        private const val UNSUPPORT_HEIGHT_IN_MESSAGE = 70f
        /**
         * dp2px runs once, when the companion object is initialised, so these pixel values are
         * fixed for the life of the process.
         */
        private val maxDisplayWidth = dp2px(MAX_WIDTH_IN_MESSAGE)
        private val maxDisplayHeight = dp2px(MAX_HEIGHT_IN_MESSAGE)
        private val maxUnsopportDisplayWidth = dp2px(UNSUPPORT_WIDTH_IN_MESSAGE)
        private val maxUnsopportDisplayHeight = dp2px(UNSUPPORT_HEIGHT_IN_MESSAGE)
    }

    override fun contentResId(): Int? {
        return R.layout.view_merge_msg_viewholder_sticky
    }

    override val itemViewType: Int get() {
        // Type 103 maps sticker messages to this provider.
        return 103
    }

    override fun convert(helper: BaseViewHolder, item: ImMessage) {
        super.convert(helper, item)
        val obj: MessageCustomStickyBean? = GsonUtils.fromJson(item.content, MessageCustomStickyBean::class.java)
        obj?.let { sticker ->
            val data: CustomEmoticonBean = sticker.data ?: return
            val image = helper.getView<ImageView>(R.id.gif)
            image.loadUrl(data.url, R.drawable.bg_kysy_horizontal_shape)
            val size: IntArray = getImageSize(data)
            setLayoutParams(size[0], size[1], image)
        }
    }

    private fun getImageSize(info: CustomEmoticonBean): IntArray {
        val size = IntArray(2)
        // Both entries use maxUnsopportDisplayWidth, so the view is always a 70dp square whatever
        // info holds; for example, at density 2 that is 140 by 140 pixels.
        size[0] = maxUnsopportDisplayWidth
        size[1] = maxUnsopportDisplayWidth
        return size
    }
}
