/*
 * Lays out the rows of the in-meeting bullet (floating chat) list from Variant.Map message data,
 * for implementations that are themselves Views. bindBulletText builds a sender prefix and a
 * message string with the StringBuilder helpers. It then measures the prefix against the list
 * width, less marginStart and paddings, to choose between one combined text and a separate sender
 * row. generateEmojiText and generateRedText make the same width choice, but only after a post so
 * the TextView has a laid-out width. bindBulletText and generateRedText colour the sender through
 * setBulletTextColor, which must run after the text is set.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.content.Context
import android.content.res.Configuration
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.uikit.util.WmSpan
import com.tencent.wemeet.sdk.util.BitmapUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.asAutoDisposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

interface BulletListInterface {

    /**
     * bulletMaxHeight is read from resources once, when the companion is first used; since it is a
     * var, other code can replace it.
     */
    companion object {
        // 弹幕列表最大高度
        var bulletMaxHeight =
            AppGlobals.application.resources.getDimensionPixelSize(R.dimen.wm_inmeeting_bullet_height)
    }

    // 获得这个bullet列表
    fun getMsgList(): Variant.List
    var listener: IBulletListener?

    // 实现类本身即为 View
    private fun asView(bulletList: BulletListInterface): View = bulletList as View

    // 绑定弹幕文字：昵称 + 消息正文
    fun bindBulletText(textContentView: View, param: Variant.Map) {
        val tvContent = textContentView.findViewById<TextView>(R.id.tvAllContent)
        val tvHint = textContentView.findViewById<TextView>(R.id.tvSender)
        val tvHintTwo = textContentView.findViewById<LinearLayout>(R.id.senderLL)
        // An update_type of 1 marks a mask update: the sender and the content are then joined with
        // no colon and no labels.
        val isMaskUpdate = param.getInt("update_type") == 1
        val msgType = param.getInt("msg_type")
        // receiver and msgReceiver read the same key. A missing key becomes an empty string, which
        // the space-joining helper skips.
        val receiver = bindBulletTextGetString(param, "msg_receiver", "")
        val a2Me = bindBulletTextGetString(param, "you_label", "")
        val privateChat = bindBulletTextGetString(param, "private_chat_label", "")
        val msgReceiver = bindBulletTextGetString(param, "msg_receiver", "")
        val userName = param.getString("msg_sender")
        val msgContent = bindBulletTextGetString(param, "msg_content", "")
        val fromSelf = param.getBoolean("from_self")

        // Each bindBulletTextComposeTextWithSpaces call clears ssb first, so this userName
        // survives only if no compose call runs before userNameWithColon is taken.
        val ssb = StringBuilder()
        ssb.append(userName)
        if (!isMaskUpdate) {
            when (msgType) {
                // For a private message (type 2) sent by self, the prefix becomes you_label, the
                // private label and the receiver, plus a colon. Otherwise it is receiver, label
                // and you_label with no colon. In both cases the reset drops userName.
                2 -> {
                    if (fromSelf) {
                        bindBulletTextComposeTextWithSpaces(ssb, a2Me, privateChat, receiver)
                        ssb.append(":")
                    } else {
                        bindBulletTextComposeTextWithSpaces(ssb, receiver, privateChat, a2Me)
                    }
                }
                else -> {
                    // Type 0 with a receiver becomes " userName receiver". Every other non-private
                    // type keeps the plain userName. Both then get a colon.
                    if (msgType == 0 && !TextUtils.isEmpty(
                            msgReceiver
                        )
                    ) {
                        bindBulletTextComposeTextWithSpaces(ssb, userName, msgReceiver)
                    }
                    ssb.append(":")
                }
            }
        }

        // Trimming removes the leading space that each compose call adds. Example: type 1 with
        // sender "Ann" gives "Ann:".
        val userNameWithColon =
            ssb.toString().trim()

        if (isMaskUpdate) {
            ssb.append(msgContent)
        } else {
            // Continuing the example with content "hi": ssb becomes " Ann: hi", which is trimmed
            // below to "Ann: hi", so msg starts with userNameWithColon.
            bindBulletTextComposeTextWithSpaces(ssb, userNameWithColon, msgContent)
        }

        val msg = ssb.trim()

        tvHint.text = userNameWithColon
        val tvHintPaint = tvHint.paint
        // The paint is given the view's own text size so that measureText matches what will be
        // drawn.
        tvHintPaint.textSize = tvHint.textSize
        // 可用宽度 = 列表宽度 - 左边距 - textContentView 左右内边距
        val totalFrameWordsContentWidth =
            asView(this).width - marginStart - textContentView.paddingLeft - textContentView.paddingRight

        // frameWordsHint 后面不能放置消息正文文字
        if (totalFrameWordsContentWidth > 0 && (tvHintPaint.measureText(userNameWithColon) > totalFrameWordsContentWidth)
        ) {
            // 昵称单独一行显示，消息正文另起一行显示
            tvHintTwo.visibility = View.VISIBLE
            // When the sender is too wide, it gets its own row in senderLL and tvContent shows
            // only the body. If the list width is not yet known, the available width is zero or
            // less and this branch is not taken.
            tvHint.text = userNameWithColon
            tvContent.maxLines = 2 // 最多两行高度
            tvContent.setText(msgContent)
        } else {
            // frameWordsHint 后面可以放置消息正文文字
            tvHintTwo.visibility = View.GONE
            tvContent.maxLines = 3 // 最多3行高度
            // When the sender fits, or the width is unknown, one TextView carries "sender:
            // content". Colouring indices 0 to userNameWithColon.length then covers exactly the
            // prefix.
            tvContent.text = msg
            setBulletTextColor(
                tvContent,
                0,
                userNameWithColon.length,
                R.color.wm_red_packet_sender_text_color
            )
        }
        tvContent.visibility = View.VISIBLE
    }

    /**
     * Portrait uses the regular left-margin dimension and landscape uses its own. The value is
     * re-read on each access, so it follows the current orientation.
     */
    val marginStart: Int
        get() {
            val marginStart =
                asView(this)
                    .resources
                    .getDimensionPixelOffset(R.dimen.wm_in_meeting_floating_red_packet_frame_margin_left)
            return if (asView(this).context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                asView(this)
                    .resources
                    .getDimensionPixelOffset(R.dimen.wm_in_meeting_floating_red_packet_frame_margin_left_landscape)
            } else {
                marginStart
            }
        }

    /**
     * Clears ssb, then appends each non-empty item with a leading space, so the result starts with
     * a space that callers trim. The returned string equals ssb's new content.
     */
    private fun bindBulletTextComposeTextWithSpaces(
        ssb: StringBuilder,
        vararg textItems: String?
    ): String {
        ssb.setLength(0)
        for (item in textItems) {
            bindBulletTextAppendWithSpace(ssb, item)
        }
        return ssb.toString()
    }

    private fun bindBulletTextAppendWithSpace(ssb: StringBuilder, val1: String?) {
        if (!TextUtils.isEmpty(val1)) {
            ssb.append(" ")
            ssb.append(val1)
        }
    }

    /**
     * Returns defaultValue when the key is absent, so optional labels never reach getString.
     */
    private fun bindBulletTextGetString(
        item: Variant.Map,
        key: String,
        defaultValue: String
    ): String {
        return if (item.has(key)) item.getString(key) else defaultValue
    }

    /**
     * Callbacks from the bullet list to its host: scrolling, clicks on text, red packets,
     * recipients, emoji and notices, dragging, showing, mask visibility and relayout requests.
     */
    interface IBulletListener {
        fun onScrollEnd(inBottom: Boolean)
        fun clickText(view: View, params: Variant.Map)
        fun forceBulletRelayout()
        fun clickRedPacket(view: View, params: Variant.Map)
        fun clickRedPacketRecipient(view: View, params: Variant.Map)
        fun clickEmoji(view: View, params: Variant.Map)
        fun startDragBullet()
        fun onShow(isShow: Boolean)
        fun openChatScrollToMsg(msgId: Int)
        fun setMaskVisible(isVisible: Boolean)
        fun clickNoticeDetail(view: View, params: Variant.Map)
    }

    /**
     * Rebuilds the current text as a SpannableString, which copies spans already on it, and
     * colours the range from start up to end (exclusive) with the resolved colour resource. end
     * must not exceed the text length, or setSpan throws.
     */
    fun setBulletTextColor(tvText: TextView, start: Int, end: Int, color: Int) {
        val spannable = SpannableString(tvText.text)
        spannable.setSpan(
            ForegroundColorSpan(asView(this).getColor(color)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvText.text = spannable
    }

    fun onMaskVisibleChanged(isVisible: Boolean)
    fun onMsgItemChanged(newValue: Variant.Map)
    fun onWebinarWelcome(newValue: Variant.Map)
    fun onImmersiveModeChanged(enterImmersive: Boolean)

    //处理bullet自带emoji表情
    fun generateEmojiText(
        view: View,
        param: Variant.Map,
        textView: TextView,
        imageView: ImageView,
        imageViewTwo: ImageView
    ) {
        val userName = param.getString("msg_sender")
        val bulletImagePath = param.getString("bullet_image_path")
        //根据昵称宽度是否超出文本框宽度决定图标的显示位置
        textView.text = "$userName:"
        // Posting waits for layout so that width is real. The name is measured without the colon,
        // and a width of 0 still picks the inline icon.
        textView.post {
            val tvHintPaint = textView.paint
            tvHintPaint.textSize = textView.textSize
            if (tvHintPaint.measureText(userName) <= textView.width || textView.width == 0) {
                //如果昵称宽度没有超出：显示在昵称和消息正文中间
                imageView.visibility = View.VISIBLE
                imageViewTwo.visibility = View.GONE

            } else {
                //如果昵称宽度超出，显示在昵称和消息正文上方
                imageView.visibility = View.GONE
                imageViewTwo.visibility = View.VISIBLE

            }

            view.let {
                // The decode runs in a coroutine on the main dispatcher, and the job is passed to
                // asAutoDisposable with the view. The bitmap goes to whichever icon is visible
                // when decoding ends, checking the upper one first; a missing file is only logged,
                // at level 3.
                GlobalScope.launch(Dispatchers.Main) {
                    val imageBitmap = BitmapUtil.decodeFileAsync(bulletImagePath)
                    if (imageBitmap == null) {
                        LoggerHolder.log(
                            3,
                            LogTag.DEFAULT.name,
                            "bullet res image file not exist, imagePath : $bulletImagePath",
                            null,
                            "unknown_file",
                            "unknown_method",
                            0
                        )
                    } else if (imageViewTwo.visibility == View.VISIBLE) {
                        imageViewTwo.setImageBitmap(imageBitmap)
                    } else if (imageView.visibility == View.VISIBLE) {
                        imageView.setImageBitmap(imageBitmap)
                    }
                }.asAutoDisposable(it)
            }
        }
    }

    //处理红包弹幕文字
    fun generateRedText(
        context: Context,
        param: Variant.Map,
        tvSender: TextView,
        tvHintTwo: TextView
    ) {

        val userName = param.getString("msg_sender")
        val msgContent = param.getString("desc")
        // The clickable description uses wm_r4 in the Chinese locale and white otherwise.
        val colorResource = if (LocaleManager.isChinese) {
            R.color.wm_r4
        } else {
            R.color.wm_white
        }

        val contentColor = ContextCompat.getColor(context, colorResource)
        // The click range indexes into desc alone, so spannable serves the case where desc sits on
        // its own line.
        val clickRangeStart = param.getInteger("desc_click_range_start").toInt()
        val clickRangeEnd = param.getInteger("desc_click_range_end").toInt()
        val spannable = WmSpan.clickableSpanSafety(
            context,
            msgContent,
            clickRangeStart,
            clickRangeEnd,
            contentColor
        )
        //根据昵称宽度是否超出文本框宽度决定描述的显示位置
        tvSender.text = userName
        val username2MsgText = "$userName$msgContent"
        tvSender.post {
            val tvHintPaint = tvSender.paint
            tvHintPaint.textSize = tvSender.textSize
            if (tvHintPaint.measureText(userName) <= tvSender.width || tvSender.width == 0) {
                tvSender.maxLines = 2
                tvHintTwo.visibility = View.GONE
                // Inline, the name is prefixed, so the range shifts by the name length. Example:
                // name "Bo" with range 3 to 7 becomes 5 to 9.
                tvSender.text = WmSpan.clickableSpan(
                    context,
                    username2MsgText,
                    userName.length + clickRangeStart,
                    userName.length + clickRangeEnd,
                    contentColor
                );
                // Colours the name; the clickable span is copied along and stays in place.
                setBulletTextColor(
                    tvSender,
                    0,
                    userName.length,
                    R.color.wm_red_packet_sender_text_color
                )
            } else {
                // When the name is too wide, the sender is limited to one line in the sender
                // colour and the description is shown beneath it in tvHintTwo.
                tvSender.text = userName
                tvHintTwo.text = spannable
                tvSender.maxLines = 1
                tvHintTwo.visibility = View.VISIBLE // 发送人单行显示
                tvSender.setTextColor(
                    context.resources.getColor(
                        R.color.wm_red_packet_sender_text_color
                    )
                )
            }
        }
    }
}
