/*
 * Binds one chat-list row that shows a shared app card. onBind first checks that the item's layout
 * type and msg_content list are usable, then builds one InMeetingChatListView.TagInfo and attaches
 * it to both the send-failed icon and the card container before wiring their listeners. It then
 * fills the banner image, app icon, title, description and app name from the first msg_content
 * entry, hiding the image views when no URL is present. updateMessageStatus is separate from
 * onBind and only toggles the failure icon and the progress bar for messages the user sent.
 */
package com.tencent.wemeet.module.chat.view.im

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.InMeetingChatListView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * clickListener is passed to the base class and also kept as the send-failed icon's handler, while
 * onOpenAppClickListener is used only for taps on the app card container.
 */
class OpenAppViewHolder(itemView: View, longClickListener: View.OnLongClickListener?, clickListener: View.OnClickListener, onOpenAppClickListener: View.OnClickListener) : ImBinadableViewHolder(itemView, longClickListener, clickListener) {

    private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
    private val tvDesc = itemView.findViewById<TextView>(R.id.tvDesc)
    private val ivImage = itemView.findViewById<ImageView>(R.id.ivImage)
    private val ivAppIcon = itemView.findViewById<ImageView>(R.id.ivAppIcon)
    private val tvAppName = itemView.findViewById<TextView>(R.id.tvAppName)

    private val msgSendFailed: ImageView = itemView.findViewById(R.id.ivSendFailed)
    private val pbSendLoading: ProgressBar = itemView.findViewById(R.id.pbSendLoading)
    private val appContainer: LinearLayout = itemView.findViewById(R.id.llOpenAppContainer)

    private val mOnSendFailedClick = clickListener
    private val mOnOpenAppClickListener = onOpenAppClickListener

    override fun onBind(pos: Int, item: Variant.Map) {
        super.onBind(pos, item)

        // The row is drawn only when layout_type is 7 and msg_content is a value of type code 7
        // with at least one element. Otherwise the method logs and returns before any tag,
        // listener or view content is set.
        if (!item.has("layout_type") || item.getInt("layout_type") != 7
            || !item.has("msg_content") || item.get("msg_content").type() != 7
            || item.get("msg_content").asList().sizeDeprecated() == 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "chat list item open app data invalid", null, "unknown_file", "unknown_method", 0)
            return
        }

        val msgType = item.getInt("msg_type")
        // Only the first element of msg_content is read, and any further elements are ignored.
        val msgContent = item.get("msg_content").asList().get(0)
        // Optional keys fall back to an empty id, a message that is not the user's own, and status
        // 0.
        val msgId = if (item.has("msg_id")) item.getString("msg_id") else ""
        val isSelf = if (item.has("msg_is_self")) item.getBoolean("msg_is_self") else false
        val msgStatus = if (item.has("message_status")) item.getInt("message_status") else 0

        // The same TagInfo instance goes on both clickable views, so a listener that receives
        // either view can recover this message from its tag.
        val tagInfo = InMeetingChatListView.TagInfo(item, isSelf, msgId, msgType, msgStatus)
        msgSendFailed.tag = tagInfo
        appContainer.tag = tagInfo
        msgSendFailed.setOnThrottleClickListener(mOnSendFailedClick)
        appContainer.setOnThrottleClickListener(mOnOpenAppClickListener)
        appContainer.setOnLongClickListener(longClickListener)

        // Only a first element of type code 8 is rendered as a map. For any other type the method
        // logs and returns, leaving the text and image views as they were.
        if(msgContent.type() == 8) {
            val shareAppItemData = msgContent.asMap()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "share app chat item data:$shareAppItemData", null, "unknown_file", "unknown_method", 0)

            // The banner needs a value of type code 2 that is not empty. If it is missing it is
            // set to GONE instead of being left showing an image from an earlier bind.
            if(shareAppItemData.has("image")
                && shareAppItemData.get("image").type() == 2
                && shareAppItemData.get("image").asString().isNotEmpty()) {
                ivImage.visibility = View.VISIBLE
                val imageUrl = shareAppItemData.getString("image")
                Glide.with(ivImage).load(imageUrl).into(ivImage)
            } else {
                ivImage.visibility = View.GONE
            }

            // The app icon follows the same rule as the banner: it is loaded only from a non-empty
            // value of type code 2 and is hidden otherwise.
            if(shareAppItemData.has("icon_url")
                && shareAppItemData.get("icon_url").type() == 2
                && shareAppItemData.get("icon_url").asString().isNotEmpty()) {
                ivAppIcon.visibility = View.VISIBLE
                val iconUrl = shareAppItemData.getString("icon_url")
                Glide.with(ivAppIcon).load(iconUrl).into(ivAppIcon)
            } else {
                ivAppIcon.visibility = View.GONE
            }

            // Text fields need type code 2 but accept empty strings. A missing key or any other
            // type clears the text, so a recycled row never keeps an earlier message's title.
            if(shareAppItemData.has("title")
                && shareAppItemData.get("title").type() == 2) {
                tvTitle.text = shareAppItemData.getString("title")
            } else {
                tvTitle.text = ""
            }

            if(shareAppItemData.has("description")
                && shareAppItemData.get("description").type() == 2) {
                tvDesc.text = shareAppItemData.getString("description")
            } else {
                tvDesc.text = ""
            }

            if(shareAppItemData.has("icon_name")
                && shareAppItemData.get("icon_name").type() == 2) {
                tvAppName.text = shareAppItemData.getString("icon_name")
            } else {
                tvAppName.text = ""
            }
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "chat list item msg_content data invalid", null, "unknown_file", "unknown_method", 0)
            return
        }
    }

    /**
     * For the user's own messages, state 1 shows only the spinner, state 2 hides both indicators
     * and state 3 shows only the failure icon. Any other state leaves both unchanged. Messages
     * from others always hide both indicators.
     */
    override fun updateMessageStatus(state: Int, isSelf: Boolean) {
        when {
            isSelf -> {
                // 自己的消息显示红色叹号
                when (state) {
                    1 -> {
                        msgSendFailed.isVisible = false
                        pbSendLoading.isVisible = true
                    }
                    2 -> {
                        msgSendFailed.isVisible = false
                        pbSendLoading.isVisible = false
                    }
                    3 -> {
                        msgSendFailed.isVisible = true
                        pbSendLoading.isVisible = false
                    }
                }
            }
            else -> {
                msgSendFailed.isVisible = false
                pbSendLoading.isVisible = false
            }
        }
    }
}
