/*
 * Binds one search-result row for a plain or rich-text message: avatar, sender name, send time and
 * a preview of the message text with the search keyword. convert converts the HTML content to
 * plain text and passes it to calContentTextLayout, which moves a keyword hit lying past the first
 * laid-out line into view before styling. A rich-text message that ends up with no text but has
 * parseable image JSON shows "[图片]" instead, and a row that stays blank is logged with its ids.
 * Tapping posts the keyword on the "search_keyword" FlowBus channel, opens the chat at the message
 * and hides the keyboard.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord

import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.util.Log
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.screenWidth
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ServiceUtil
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.func.richtext.richedittext.handle.CustomHtml
import com.sysarix.kuasheng.im.ImUiKit
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.MessageSearchListViewItemBinding
import com.sysarix.kuasheng.im.ui.collect.adapter.item.RichTextImageItem
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.searchKeywordForFont
import com.sysarix.kuasheng.im.utils.setSpand

import kotlin.math.min

/**
 * keyword is open so subclasses such as SearchRichTextProvider can override it; it is read at bind
 * time and again on each tap.
 */
open class SearchTextProvider(open var keyword: String = "") : BaseItemProvider<ImMessage>() {


    override val itemViewType: Int get() {
        return 0
    }

    override val layoutId: Int get() {
        return R.layout.message_search_list_view_item
    }

    override fun convert(helper: BaseViewHolder, msg: ImMessage) {
        val binding = MessageSearchListViewItemBinding.bind(helper.itemView)

        val imgHead = binding.imgHead
        loadImage(imgHead, msg)
        val nickName = UserUtils.getUserName(msg.sendId)

        binding.tvNickName.text = nickName
        binding.tvDateTime.text = TimeUtil.getTimeShowString2(msg.sendTime, false, true)
        with(binding) {
            with(tvMessage) {
                calContentTextLayout(
                    this,
                    CustomHtml.fromHtml(msg.content).toString()
                )
            }
            // The placeholder is set only after calContentTextLayout has run, so it replaces an
            // empty preview and is not styled with the keyword.
            if (msg.isRichText && (tvMessage.text.isNullOrEmpty() && isImgRichText(msg))) {
                tvMessage.text = "[图片]"
            }
            // Reached when content is empty after HTML conversion or when styling failed; the log
            // carries the ids and both content fields for tracing.
            if (tvMessage.text.isNullOrEmpty()) {
                KyLog.i(
                    arrayOf(
                        "SearchTextProvider",
                        "messageId: ${msg.messageId}, msgType: ${msg.msgType}, sessionId: ${msg.sessionId}, ${msg.content}, ${msg.originContent}"
                    )
                )
            }
            binding.root.setOnClickListener {
                context.launch {
                    FlowBus.withStick<Pair<String, Long>>("search_keyword")
                        .post(keyword to System.currentTimeMillis())
                }
                ImUiKit.startChatting(
                    context,
                    msg.sessionId,
                    msg.sessionType,
                    messageId = msg.messageId
                )
                val currentFocus = context.asLifecycleOwner.currentFocus
                ServiceUtil.getInputMethodManager(context)
                    .hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            }
        }
    }

    /**
     * True whenever richImagesJson parses to a non-null list, even an empty one such as "[]"; null
     * JSON or a parse exception gives false.
     */
    private fun isImgRichText(msg: ImMessage): Boolean {
        return runCatching {
            val list: List<RichTextImageItem>? =
                msg.richImagesJson?.run {
                    GsonUtils.fromJson(
                        this,
                        object : TypeToken<List<RichTextImageItem?>?>() {}.type
                    )
                }
            list
        }.getOrNull() != null
    }

    private fun calContentTextLayout(textView: TextView, content: String) {
        var content = content
        if (TextUtils.isEmpty(content)) {
            textView.text = ""
            return
        }
        // A view not yet measured reports 0, so the width falls back to the screen width minus
        // 86dp.
        val width = textView.measuredWidth.let {
            if (it <= 0) {
                //普通消息一行长度, padding=16, 头像，margin=54，
                screenWidth - dp2px(86f)
            } else {
                it
            }
        }
        val layout = StaticLayout(
            content, textView.paint, width,
            Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true
        )
        val tempStr = content.substring(
            layout.getLineStart(0),
            min(layout.getLineEnd(0), content.length)
        )
        val index = tempStr.indexOf(keyword)
        // Example: content "see the attached deadline" with keyword "deadline" and a first line
        // ending at "attached" becomes "...deadline"; an empty keyword matches at 0 and leaves the
        // content whole.
        if (index < 0 && content.indexOf(keyword) >= 0) {
            content = "..." + content.substring(content.indexOf(keyword))
        }
        // Errors from setSpand or searchKeywordForFont blank the row text and are logged.
        runCatching {
            textView.text = textView.searchKeywordForFont(
                textView.setSpand(content),
                keyword,
                false
            )
        }.onFailure {
            textView.text = ""
            KyLog.i(arrayOf(SearchTextProvider::class.simpleName, "set text error " + Log.getStackTraceString(it)))
        }
    }

    private fun loadImage(headImg: MaskImageView, msg: ImMessage) {
        var headUrl = UserUtils.getUserHead(msg.sendId)
        // Null or empty head URLs reach loadBuddyAvatar as an empty string.
        headUrl = if (TextUtils.isEmpty(headUrl)) "" else headUrl
        headImg.loadBuddyAvatar(headUrl)
    }
}
