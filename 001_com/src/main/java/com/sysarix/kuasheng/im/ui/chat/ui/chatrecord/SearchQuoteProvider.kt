/*
 * Binds one search-result row for a quoted message: avatar, sender name, send time and a preview
 * of the quoted text with the search keyword. convert pulls the text out of the message's quote
 * JSON, converts its HTML to plain text and passes it to calContentTextLayout, which moves a
 * keyword hit lying past the first laid-out line into view before styling. Tapping the row posts
 * the current keyword on the "search_keyword" FlowBus channel, opens the conversation at that
 * message and hides the soft keyboard.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord

import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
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
import com.sysarix.kuasheng.im.ui.chat.viewhodler.QuoteBean
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.getMsgType
import com.sysarix.kuasheng.im.utils.searchKeywordForFont
import com.sysarix.kuasheng.im.utils.setSpand

import java.util.Locale

import kotlin.math.min

/**
 * keyword is mutable and is read both at bind time and when a row is tapped, so a new value shows
 * up in taps on rows that were bound before the change.
 */
class SearchQuoteProvider(var keyword: String = "") : BaseItemProvider<ImMessage>() {
    override val layoutId: Int get() {
        return R.layout.message_search_list_view_item
    }

    /**
     * The value 8 matches the getMsgType() check in getReplayContentFromQuoteBean that selects the
     * QuoteBean text.
     */
    override val itemViewType: Int get() {
        return 8
    }

    override fun convert(helper: BaseViewHolder, msg: ImMessage) {
        val binding = MessageSearchListViewItemBinding.bind(helper.itemView)

        val imgHead = binding.imgHead
        loadImage(imgHead, msg)
        val nickName = UserUtils.getUserName(msg.sendId)

        binding.tvNickName.text = nickName
        binding.tvDateTime.text = TimeUtil.getTimeShowString2(msg.sendTime, false, true)
        // A failure while parsing the quote JSON or the HTML clears the message text, but the rest
        // of the row is still bound.
        runCatching {
            val contentStr = getReplayContentFromQuoteBean(msg)
            binding.tvMessage.let {
                calContentTextLayout(it, CustomHtml.fromHtml(contentStr).toString())
            }
        }.onFailure {
            binding.tvMessage.text = ""
        }
        // The click reads keyword at tap time and posts it with the current time from a coroutine
        // on the context, then opens the chat with this messageId.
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

    /**
     * Returns "" when the JSON parses to null or the chosen text is null; for any other
     * getMsgType() the raw content is returned, JSON included.
     */
    private fun getReplayContentFromQuoteBean(message: ImMessage): String {
        val quoteBean =
            GsonUtils.fromJson(message.content, QuoteBean::class.java) ?: return ""
        var contentStr =
            if (message.getMsgType() == 8) quoteBean.text else message.content
        if (contentStr == null) contentStr = ""
        return contentStr
    }

    private fun calContentTextLayout(textView: TextView, content: String) {
        var content = content
        if (TextUtils.isEmpty(content)) {
            textView.text = ""
            return
        }
        // An unmeasured view reports width 0, so a row bound before layout falls back to the
        // screen width minus 86dp.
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
        // Only the first wrapped line is kept, to test whether the keyword would be visible there.
        val tempStr = content.substring(
            layout.getLineStart(0),
            min(layout.getLineEnd(0), content.length)
        )
        val index = tempStr.indexOf(keyword)
        // Example: content "notes on the project deadline" with keyword "deadline" and a first
        // line ending at "the" gives "...deadline". Matching is case-sensitive, and an empty
        // keyword matches at index 0, so the text is then left whole.
        if (index < 0 && content.indexOf(keyword) >= 0) {
            content = "..." + content.substring(content.indexOf(keyword))
        }
        // A styling error blanks the message and logs the stack trace instead of failing the bind.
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

    private fun searchSetSpan(content: String, wordtoSpan: SpannableString?): SpannableString {
        var wordToSpan = wordtoSpan
        if (wordToSpan == null) {
            wordToSpan = SpannableString(content)
        }
        var keyStart = content.lowercase(Locale.getDefault()).indexOf(
            keyword.lowercase(
                Locale.getDefault()
            )
        )
        if (keyStart >= 0) {
            val foregroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.search_hit))
            wordToSpan.setSpan(
                foregroundColorSpan,
                keyStart,
                keyStart + keyword.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return wordToSpan
    }

    private fun loadImage(headImg: MaskImageView, msg: ImMessage) {
        var headUrl = UserUtils.getUserHead(msg.sendId)
        // TextUtils.isEmpty also catches null, so a missing head URL is loaded as an empty string.
        headUrl = if (TextUtils.isEmpty(headUrl)) "" else headUrl
        headImg.loadBuddyAvatar(headUrl)
    }
}
