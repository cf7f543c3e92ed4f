package com.sysarix.kuasheng.im.ui.chat.input

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.getActivity
import com.sysarix.kuasheng.func.imsdk.read.MsgReadBean
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.router.navigation.RouterManager
import java.util.concurrent.ConcurrentHashMap

/**
 * <at id="uid">name</at>格式标签相关处理
 */
class RichTextHelper {

    /**
     * The patterns are non-greedy, so adjacent tags match one by one. AT_PATTERN only matches a
     * numeric id.
     */
    companion object {
        private const val TAG = "RichTextHelper"

        /**
         * group[1]: userId
         * group[2]: userName
         */
        private val AT_PATTERN = "<at.*?id=\"(\\d+)\">(.+?)</at>".toRegex()
        private val P_PATTERN = "<p.*?>(.+?)</p>".toRegex()
        private val SPAN_PATTERN = "<span.*?>(.+?)</span>".toRegex()
        private val AT_MESSAGE_PATTERN = "^<p>.+</p>".toRegex()
    }

    fun p(str: String) = "<p>$str</p>"

    fun at(str: String, userId: Long) =  "<at id=\"$userId\">$str</at>"

    /**
     * Removes p and span wrappers, then turns each at tag into its bare name with an AtClickSpan
     * on it. If anything throws, the error is logged and whatever has been built so far is
     * returned.
     */
    fun parseAt(
        context: Context,
        str: CharSequence,
        isShowUnRead: Boolean = false,
        atUsrList: List<MsgReadBean.AtUser>? = null
    ): Spanned {
        val atUsrMap = ConcurrentHashMap<Long, MsgReadBean.AtUser>()
        atUsrList?.forEach { atUser ->
            atUsrMap[atUser.userId] = atUser
        }

        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append(str)
        try {
            // All matches are collected into a list before any replace, so the search is not run
            // over text that is changing.
            val matchResultsP = P_PATTERN.findAll(spannableBuilder).map {
                it.groups
            }.toList()
            matchResultsP.forEach { group ->
                group[0]?.let {
                    spannableBuilder.replace(it.range.first, it.range.last + 1, group[1]?.value .orEmpty())
                }
            }

            // insertLength is the net length change so far, usually negative as tags are stripped.
            // It shifts ranges that were found in the unchanged text. Example: in
            // "<span>ab</span><span>c</span>", the first replace removes 13 chars, so the second
            // match moves from 15 to 2.
            var insertLength = 0
            var startLength = spannableBuilder.length
            val matchResultsSpan = SPAN_PATTERN.findAll(spannableBuilder).map {
                it.groups
            }.toList()
            matchResultsSpan.forEach { group ->
                group[0]?.let {
                    spannableBuilder.replace(
                        it.range.first + insertLength,
                        it.range.last + 1 + insertLength,
                        group[1]?.value.orEmpty()
                    )
                    insertLength = spannableBuilder.length - startLength
                }
            }

            val matchResults = AT_PATTERN.findAll(spannableBuilder).map {
                it.groups
            }.toList()
            // With no at tags, the text is returned without spans.
            if (matchResults.isEmpty()) {
                return SpannedString(spannableBuilder)
            }
            insertLength = 0
            startLength = spannableBuilder.length
            matchResults.forEach { group ->
                val uid = group[1]?.value?.toLong()
                val name = group[2]?.value as String
                group[0]?.range?.let { range ->
                    spannableBuilder.replace(
                        range.first + insertLength,
                        range.last + 1 + insertLength,
                        name
                    )
                    // After the replace, the name begins where the tag began, shifted by
                    // insertLength.
                    val nameStart = range.first + insertLength
                    val nameEnd = range.first + insertLength + name.length
                    // A uid that is missing becomes 0 on the click span.
                    spannableBuilder.setSpan(
                        AtClickSpan(uid ?: 0),
                        nameStart,
                        nameEnd,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    // The extra space carries the image span and adds one char. The insertLength
                    // update below takes that char into account.
                    if (isShowUnRead) {
                        // 名字后插入一个空格，用于显示已读/未读图标
                        spannableBuilder.insert(nameEnd, " ")
                        val drawable = atUsrMap[uid]?.let {
                            if (it.isStatus) {
                                ImageSpan(context, R.mipmap.team_send_msg_at_member_read)
                            } else {
                                ImageSpan(context, R.mipmap.team_send_msg_at_member_unread)
                            }
                        } ?: ImageSpan(context, R.mipmap.team_send_msg_at_member_unread)
                        spannableBuilder.setSpan(
                            drawable,
                            nameEnd,
                            nameEnd + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // insertLength is measured against startLength, so every earlier replace and
                // inserted space is included.
                insertLength = spannableBuilder.length - startLength
            }
        } catch (e: Throwable) {
            KyLog.et(TAG, "parseAt: 解析失败")
        }
        return SpannedString(spannableBuilder)
    }

    /**
     * Tapping a mention opens the profile card for userId.
     */
    class AtClickSpan(val userId: Long) : ClickableSpan() {

        override fun onClick(view: View) {
            KyLog.i("AtClickSpan:$userId")
            RouterManager.jumpProfileCardActivity(view.context.getActivity() as Context, userId)
        }

        /**
         * Mentions are drawn without an underline. The link color is set only inside the
         * CommonHelper.isVersion23 block.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            CommonHelper.isVersion23 {
                ds.color = AppGlobals.get().getColor(R.color.im_link_color)
            }
        }
    }

}
