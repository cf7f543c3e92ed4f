/*
 * Binds one row of the link search list. The message content is parsed as a MessageLinkBean, its
 * title and description are fitted and highlighted against keyword, and the image, send time and
 * sender name are filled in. calContentTextLayout decides whether a text must be cut so the
 * keyword shows on the first line, then searchSetSpan colours the first match. keyword is a
 * mutable field set from the adapter and read at each bind.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.bylink

import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.screenWidth
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.SearchLinkItemBinding
import com.sysarix.kuasheng.im.model.MessageLinkBean
import com.sysarix.kuasheng.im.ui.chat.viewhodler.LinkMessageProvider
import com.sysarix.kuasheng.im.ui.forward.ForwardManager
import com.sysarix.kuasheng.im.utils.UserUtils
import com.lzf.easyfloat.utils.DisplayUtils
import java.util.Locale

class SearchLinkProvider(var keyword: String = "") : BaseItemProvider<ImMessage>() {
    override val layoutId: Int
        get() = R.layout.search_link_item

    override val itemViewType: Int
        get() = 105

    override fun convert(helper: BaseViewHolder, data: ImMessage) {
        KyLog.i(arrayOf("SearchLinkProvider:" + data.content))
        val linkItemBinding = SearchLinkItemBinding.bind(helper.itemView)


        val linkBean = kotlin.runCatching {
            GsonUtils.fromJson(
                data.content, MessageLinkBean::class.java
            )
        }.getOrNull()
        // When the content is not valid link JSON, both texts show a placeholder and the method
        // returns before setting the image, date, sender or click listeners.
        if (linkBean == null) {
            linkItemBinding.linkTitleTv.text = "异常数据"
            linkItemBinding.subTitleTv.text = "异常数据"
        }
        linkBean ?: return
        calContentTextLayout(linkItemBinding.subTitleTv, linkBean?.data?.desc ?: "")
        calContentTextLayout(linkItemBinding.linkTitleTv, linkBean?.data?.title ?: "")
        linkItemBinding.iamgeIv.loadCorner(
            linkBean.data?.img,
            DisplayUtils.dp2px(context, 8f)
        )
        linkItemBinding.dateTv.text = TimeUtil.getTimeShowStr(data.sendTime, false, false)
        linkItemBinding.userNameTv.text = UserUtils.getUserName(data.sendId)

        // Tapping the row opens the link target, and the share icon forwards this single message.
        linkItemBinding.root.setOnClickListener {
            LinkMessageProvider.jumpToLinkPageByType(context, linkBean?.data)
        }
        linkItemBinding.shareIv.setOnClickListener {
            ForwardManager.forwardMessage(context, arrayListOf(data), 1)

        }
    }


    // 首行显示不到关键字时，从关键字处截取并以"..."开头
    private fun calContentTextLayout(textView: TextView, content: String) {
        var content = content
        if (TextUtils.isEmpty(content)) {
            textView.text = ""
        } else {
            // Before the first layout pass measuredWidth is 0, so the width is estimated as screen
            // width minus 86dp.
            var width = textView.measuredWidth
            if (width <= 0) {
                width = screenWidth - dp2px(86f)
            }
            val textPaint = textView.paint
            val staticLayout = StaticLayout(
                content,
                textPaint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                true
            )
            val head = content.substring(
                staticLayout.getLineStart(0),
                Math.min(staticLayout.getLineEnd(0), content.length)
            )
            val index = head.indexOf(keyword)
            // Example: content "Weekly notes on Kotlin coroutines" with keyword "coroutines",
            // where the first line is "Weekly notes on", becomes "...coroutines". This search is
            // case-sensitive, while the highlight ignores case. With an empty keyword the index is
            // 0, so nothing is cut.
            if (index < 0 && content.indexOf(keyword) >= 0) {
                content = "..." + content.substring(content.indexOf(keyword))
            }
            textView.text = searchSetSpan(content,null)
        }
    }

    /**
     * 搜索关键字高亮
     */
    private fun searchSetSpan(content: String, wordtoSpan: SpannableString?): SpannableString {
        // A passed-in SpannableString is reused so spans can stack. The only caller passes null,
        // so a new one is built from content.
        val builder = wordtoSpan ?: SpannableString(content)
        val indexOfHighlightWord =
            content.lowercase(Locale.getDefault()).indexOf(
                keyword.lowercase(
                    Locale.getDefault()
                )
            )

        // Only the first case-insensitive match is coloured with search_hit; later matches stay
        // plain.
        if (indexOfHighlightWord >= 0) {
            builder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.search_hit
                    )
                ),
                indexOfHighlightWord,
                indexOfHighlightWord + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }
}
