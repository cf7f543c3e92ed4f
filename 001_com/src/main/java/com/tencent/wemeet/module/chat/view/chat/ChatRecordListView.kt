/*
 * Shows a chat record as a scrolling list and keeps it in step with message-list updates. Each
 * message is a Variant.Map, and a map may be appended, replaced or removed. AdapterImpl picks a
 * row type from msg_type and layout_type. Each row type gets its own view holder, and all holders
 * except the tip share a header filled by ViewHolderBase. Text rows and file rows record the
 * long-pressed position in currentPos and show a menu; dismissing the text-row menu clears that
 * position again. Taps on links, cards, files and images are passed to the Callback set through
 * setCallback.
 */
package com.tencent.wemeet.module.chat.view.chat

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.startActivityWithNotFound
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.InMeetingChatListView.TagInfo
import com.tencent.wemeet.module.chat.view.im.FileInfo
import com.tencent.wemeet.module.chat.view.im.ImageInfo
import com.tencent.wemeet.module.chat.view.im.MaskImageView
import com.tencent.wemeet.module.chat.view.menu.ChatMessageMenu
import com.tencent.wemeet.module.chat.view.menu.ChatMessageMenuListView
import com.tencent.wemeet.module.chat.view.util.FileTypeUtil
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MessageMenu
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.ChatImageUtil
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

/**
 * Chat record list view.
 */
@WemeetModule(name = "chat")
internal class ChatRecordListView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    /**
     * 聊天记录列表数据更新回调
     */
    interface Callback {
        /**
         * 消息"复制"菜单点击通知
         */
        fun onMessageCopyButtonClicked()
        fun onOpenAppClick(data: Variant.Map)
        fun onMessageFileCardClick(data: Variant.Map)
        fun onNavigateToPreviewImage(imageInfo: ImageInfo)
    }

    /**
     * Casts the installed adapter on every access, so the adapter set in init must stay in place.
     */
    private val adapterImpl get() = adapter as AdapterImpl

    init {
        // Disabling the item animator makes replaced and removed rows update at once instead of
        // cross-fading.
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null

        adapter = AdapterImpl()

        setWillNotDraw(false)
    }

    private var callback: Callback? = null
    /**
     * Layout position of the row currently highlighted by a long press, or POS_NONE.
     * ViewHolderMessage reads it when binding, and both long-press handlers and
     * MenuListener.onMenuDismiss write it.
     */
    private var currentPos = POS_NONE

    /**
     * Pass null to stop receiving copy, card, file and image-preview notifications.
     */
    fun setCallback(cb: Callback?) {
        callback = cb
    }

    fun clear() {
        adapterImpl.notifyDataSetCleared()
    }

    /**
     * Reads msg_list and update_type from the map. Each list entry is taken through asMap().copy()
     * before the adapter sees it. Only update types 2, 4 and 5 are handled; any other value leaves
     * the list unchanged.
     */
    fun notifyMessageSetChanged(data: Variant.Map) {
        val msg_list = data["msg_list"].asList()
        val update_type = data.getInt("update_type")

        val data = mutableListOf<Variant.Map>().apply {
            msg_list.map { it.asMap().copy() }
                .forEach { add(it) }
        }
        when (update_type) {
            2 -> { // append
                // Scrolls only when the list goes from empty to filled, so later appends do not
                // move the reader. For example, 20 rows appended to an empty list scroll to
                // position 19.
                val wasEmpty = adapterImpl.itemCount == 0
                adapterImpl.notifyItemRangeInserted(data, true)
                if (wasEmpty && data.isNotEmpty()) {
                    scrollToPosition(adapterImpl.itemCount - 1)
                }
            }
            4 -> { // status changed
                // Only the first incoming entry is used. A message_status of 7 is treated as a
                // deletion. If that entry has no msg_id, msgId stays null, no row matches and
                // nothing changes.
                var msgId: String? = null
                var isDeleted: Boolean = false
                if (data.size > 0) {
                    val map = data[0]
                    if (map.has("msg_id")) {
                        msgId = map["msg_id"].asString()
                        isDeleted = map.getInt("message_status") == 7
                    }
                }

                // Linear search by msg_id; the first matching row wins, and rows without msg_id
                // are skipped.
                var index = -1
                if (adapterImpl.itemCount > 0) {
                    for (i in 0 until adapterImpl.itemCount) {
                        val v = adapterImpl.getItem(i)
                        if (v.has("msg_id") && msgId == v["msg_id"].asString()) {
                            index = i
                            break
                        }
                    }
                }
                // A deleted message removes its row; any other status swaps in the new map at the
                // same index.
                if (index != -1 && data.size > 0) {
                    if(isDeleted) {
                        adapterImpl.notifyDataSetItemDeleted(index)
                    }
                    else {
                        val map = data[0]
                        adapterImpl.notifyDataSetItemReplaced(index, map)
                    }
                }
            }
            5 -> { // delete
                // For each incoming msg_id, every row is scanned. Matching rows are collected,
                // together with a system tip directly before a match when that tip would otherwise
                // be left alone. Example: with rows [tip, A, tip], deleting A adds row 1 and row
                // 0. With rows [tip, A, B], the tip is kept.
                val deleteItems = mutableListOf<Variant.Map>()
                data.forEach {
                    val itemCount = adapterImpl.itemCount
                    if (itemCount > 0) {
                        for (i in 0 until itemCount) {
                            val v = adapterImpl.getItem(i)
                            val matched = v.has("msg_id") && v.getString("msg_id") == it.getString("msg_id")
                            if (matched) {
                                deleteItems.add(v)
                            }
                            // 系统提示
                            run {
                                if (i - 1 < 0 || !matched) {
                                    return@run
                                }
                                val localValue = adapterImpl.getItem(i - 1)
                                // Because && binds tighter than ||, this returns when the row
                                // before has a real msg_id (anything but the literal "null") or is
                                // not msg_type 1. Only bare tips can be removed along with the
                                // message.
                                if (localValue.has("msg_id") && localValue.getString("msg_id") != "null" || localValue.getInt("msg_type") != 1) {
                                    return@run
                                }
                                // When the match is the last row, the tip before it goes.
                                // Otherwise the row after must also be a bare tip.
                                if (i == adapterImpl.itemCount - 1) {
                                    deleteItems.add(localValue)
                                } else if (i < adapterImpl.itemCount - 1) {
                                    val remoteValue = adapterImpl.getItem(i + 1)
                                    if (remoteValue.has("msg_id") && remoteValue.getString("msg_id") != "null" || remoteValue.getInt("msg_type") != 1) {
                                        return@run
                                    }
                                    deleteItems.add(localValue)
                                }
                            }
                        }
                    }
                    if (deleteItems.size > 0) {
                        adapterImpl.notifyItemRangeDeleted(deleteItems)
                    }
                }
            }
        }
    }


    /**
     * Row count of the adapter, including tip rows.
     */
    fun getItemCount(): Int {
        return adapterImpl.itemCount
    }

    private inner class AdapterImpl : MultiTypeBindableAdapter<Variant.Map>() {

        /**
         * A msg_type of 1 wins over any layout_type. A missing msg_type counts as 0, and a missing
         * layout_type counts as 2, which falls through to a text row. Example: {msg_type 0,
         * layout_type 4} gives an image row, and {msg_type 1, layout_type 4} gives a tip.
         */
        override fun getItemViewType(position: Int): Int {
            val data = getItem(position)
            val msg_type = if (data.has("msg_type")) {
                data["msg_type"].asInt()
            } else {
                0
            }

            val layout_type = if (data.has("layout_type")) {
                data.getInt("layout_type")
            } else {
                2
            }

            if (msg_type == 1) {
                return ITEM_TYPE_TIP    // 系统消息
            }
            if (layout_type == 4) {
                return ITEM_TYPE_IMAGE      // 图片消息
            }
            if (layout_type == 7) {
                return ITEM_TYPE_OPEN_APP   // 第三方应用卡片
            }
            if (layout_type == 8) {
                return ITEM_TYPE_FILE
            }
            return ITEM_TYPE_MESSAGE
        }

        /**
         * Every non-tip row uses one container layout holding the header. The type-specific body
         * is inflated into the container's ViewStub, which is replaced by the body, so this runs
         * once per created holder.
         */
        private fun inflateWithStub(inflater: SimpleLayoutInflater, @LayoutRes id: Int): View {
            val v = inflater.inflate(R.layout.wm_chat_record_item_container)
            val stub = v.findViewById<ViewStub>(R.id.stubContent)
            stub.layoutResource = id
            stub.inflate()
            return v
        }

        override fun createViewHolder(
            inflater: SimpleLayoutInflater,
            type: Int,
        ): BindableViewHolder<Variant.Map> {
            return when (type) {
                ITEM_TYPE_OPEN_APP -> ViewHolderOpenApp(
                    inflateWithStub(inflater, R.layout.wm_chat_record_item_part_open_app)
                )
                ITEM_TYPE_IMAGE -> ViewHolderImage(
                    inflateWithStub(inflater, R.layout.wm_chat_record_item_part_image)
                )
                ITEM_TYPE_MESSAGE -> ViewHolderMessage(
                    inflateWithStub(inflater, R.layout.wm_chat_record_item_part_message)
                )
                ITEM_TYPE_FILE -> ViewHolderFile(
                    inflateWithStub(inflater, R.layout.wm_chat_record_item_part_file)
                )
                else -> {
                    // Tip rows skip the container and therefore have no header; ViewHolderTip
                    // needs this layout's root to be a TextView.
                    ViewHolderTip(inflater.inflate(R.layout.wm_chat_record_item_tip))
                }
            }
        }
    }


    private inner class ViewHolderTip(itemView: View) :
        BindableViewHolder<Variant.Map>(itemView) {
        override fun onBind(pos: Int, item: Variant.Map) {
            val tvTip = itemView as TextView
            val msg_content = item["msg_content"].asList()
            // Tips are shown as plain text, so link items inside them are not clickable.
            tvTip.text = parsePlainText(msg_content)
        }
    }

    /**
     * Fills the shared header from the message fields; every subclass calls super.onBind before
     * binding its body.
     */
    private abstract inner class ViewHolderBase(itemView: View) :
        BindableViewHolder<Variant.Map>(itemView) {

        private fun update(textView: TextView, result: String?) {
            val content: CharSequence? = result
            textView.text = content
            textView.setVisible(content.isNullOrEmpty().not())
        }

        override fun onBind(pos: Int, item: Variant.Map) {
            itemView.findViewById<ChatItemHeaderView>(R.id.itemHeader).apply {
                setTimeLabel(item.getString("msg_format_time"))
                setSendToLabel(item.getString("send_to_label"))
                setPrivateChatLabel(item.getString("private_chat_label"))
                setSenderName(item.getString("msg_sender"), item.getInt("sender_color"))
                setReceiverName(item.getString("msg_receiver"), item.getInt("receiver_color"))
            }
        }
    }

    private inner class ViewHolderOpenApp(itemView: View) : ViewHolderBase(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvDesc: TextView = itemView.findViewById(R.id.tvDesc)
        private val ivImage: ImageView = itemView.findViewById(R.id.ivImage)
        private val ivAppIcon: ImageView = itemView.findViewById(R.id.ivAppIcon)
        private val tvAppName: TextView = itemView.findViewById(R.id.tvAppName)

        // 一张卡片
        override fun onBind(pos: Int, data: Variant.Map) {
            // The header is bound first, so it shows even when the card data below fails
            // validation and the method returns early.
            super.onBind(pos, data)
            // msg_content 需为非空列表（类型 7）
            if (!data.has("layout_type") || data.getInt("layout_type") != 7 || !data.has("msg_content") || data["msg_content"].type() != 7 || data["msg_content"].asList().sizeDeprecated() == 0) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "chat record list item open app data invalid", null, "unknown_file", "unknown_method", 0)
                return
            }
            // Only the first card in msg_content is shown.
            val card = data["msg_content"].asList()[0]
            // 卡片需为字典（类型 8）
            if (card.type() != 8) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "chat record list item msg_content data invalid", null, "unknown_file", "unknown_method", 0)
                return
            }
            val cardMap = card.asMap()

            //todo 这里的视图控件可能要优化，比如可能有群名片一些样式模板，而不仅仅是一种样式
            tvTitle.text = if (cardMap.has("title")) cardMap.getString("title") else ""
            tvDesc.text = if (cardMap.has("description")) cardMap.getString("description") else ""
            tvAppName.text = if (cardMap.has("icon_name")) cardMap.getString("icon_name") else ""

            // 类型 2 为字符串
            if (cardMap.has("image") && cardMap["image"].type() == 2 && cardMap["image"].asString().isNotEmpty()) {
                // A Glide request tied to the ImageView; when a card has no image the view is set
                // to GONE so no space is reserved.
                ivImage.visibility = View.VISIBLE
                val thumbPath = cardMap.getString("image")
                //todo 群名片缩略图展示规则-这里的取值可以优化，比如取指定尺寸大小的缩略图
                Glide.with(ivImage)
                    .load(thumbPath)
                    .into(ivImage)
            } else {
                ivImage.visibility = View.GONE
            }

            if (cardMap.has("icon_url") && cardMap["icon_url"].type() == 2 && cardMap["icon_url"].asString()
                    .isNotEmpty()
            ) {
                ivAppIcon.visibility = View.VISIBLE
                val appIconPath = cardMap.getString("icon_url")
                Glide.with(ivAppIcon)
                    .load(appIconPath)
                    .into(ivAppIcon)
            } else {
                ivAppIcon.visibility = View.GONE
            }

            // The tap passes the whole message map, not just the card, to the callback.
            itemView.setOnClickListener {
                callback?.onOpenAppClick(data)
            }
            updateMessageStatus(
                data.getInt("message_status"),
                data.getBoolean("msg_is_self")
            )
        }

        /**
         * A status of 2 hides the failure badge, and 3 shows it only for the user's own message.
         * Any other status leaves the badge's visibility as the last binding set it.
         */
        private fun updateMessageStatus(msgStatus: Int, isSelf: Boolean) {
            val sendFailLayout = itemView.findViewById<View>(R.id.layoutSendFail)

            when {

                //消息发送成功
                msgStatus == 2 -> {
                    sendFailLayout.visibility = View.GONE
                }

                // 消息发送失败
                msgStatus == 3 -> {
                    sendFailLayout.setVisible(isSelf)
                }

                // 消息发送中
                else -> {
                }
            }
        }
    }

    private inner class ViewHolderImage(itemView: View) : ViewHolderBase(itemView) {

        override fun onBind(pos: Int, item: Variant.Map) {
            super.onBind(pos, item)

            // Builds image descriptors from the message; only the first one is displayed.
            val imageInfos = ImageInfo.newList(item)
            setChatImage(imageInfos)
            updateMessageStatus(
                item.getInt("message_status"),
                item.getBoolean("msg_is_self")
            )
        }

        private fun setChatImage(imageInfos: ArrayList<ImageInfo>) {
            // With no image info the row keeps its current views.
            val imageInfo = imageInfos.firstOrNull() ?: return
            val ivMsgImage = itemView.findViewById<MaskImageView>(R.id.ivMsgImage)
            val progressRecord = itemView.findViewById<LinearLayout>(R.id.progressRecord)
            // Clears any listener left from an earlier binding; each branch below decides whether
            // the image becomes tappable.
            ivMsgImage.setOnClickListener(null)

            // 发送端逻辑
            if (imageInfo.isSender && imageInfo.sendOrigPath.isNotEmpty()) {
                progressRecord.visibility = View.GONE
                ChatImageUtil.loadLocalImage(
                    context,
                    ivMsgImage,
                    imageInfo.sendOrigPath,
                    imageInfo.origWidth,
                    imageInfo.origHeight
                )

                ivMsgImage.setOnClickListener {
                    startImagePreview(imageInfo)
                }
                return
            }

            // 接收端逻辑
            // 如果缩略图已下载，直接使用本地缩略图
            if (imageInfo.thumbDownloadStatus == ChatImageUtil.STATE_DOWNLOADED && imageInfo.thumbPath.isNotEmpty()) {
                progressRecord.visibility = View.GONE
                ChatImageUtil.loadLocalImage(
                    context,
                    ivMsgImage,
                    imageInfo.thumbPath,
                    imageInfo.thumbWidth,
                    imageInfo.thumbHeight
                )

                ivMsgImage.setOnClickListener {
                    startImagePreview(imageInfo)
                }
                return
            }

            // 否则加载缩略图路径（加载/加载失败）
            if (imageInfo.thumbUrl.isNotEmpty()) {
                // Shows the progress indicator while the remote thumbnail loads. The image becomes
                // tappable only once the load succeeds.
                progressRecord.visibility = View.VISIBLE
                ChatImageUtil.setParamOnProgress(progressRecord)

                Glide.with(context)
                    .load(imageInfo.thumbUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning true tells Glide the failure is handled here, so it does
                            // not apply its own error handling to the target; the
                            // damaged-thumbnail icon is shown instead.
                            progressRecord.visibility = View.GONE
                            ivMsgImage.setImageResource(R.drawable.wm_ic_thumb_damaged)
                            ChatImageUtil.setParamOnFail(ivMsgImage)
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide place the drawable into the view, after
                            // the view is resized to the thumbnail size.
                            progressRecord.visibility = View.GONE
                            ChatImageUtil.scaleImageToFixSize(
                                ivMsgImage,
                                imageInfo.thumbWidth,
                                imageInfo.thumbHeight
                            )
                            ivMsgImage.setOnClickListener {
                                startImagePreview(imageInfo)
                            }
                            return false
                        }
                    })
                    .into(ivMsgImage)
            } else {
                // With neither a local thumbnail nor a URL, the damaged icon is shown and the
                // image is not tappable.
                progressRecord.visibility = View.GONE
                ivMsgImage.setImageResource(R.drawable.wm_ic_thumb_damaged)
                ChatImageUtil.setParamOnFail(ivMsgImage)
            }
        }

        fun startImagePreview(imageInfo: ImageInfo) {
            callback?.onNavigateToPreviewImage(imageInfo)
        }


        private fun updateMessageStatus(msgStatus: Int, isSelf: Boolean) {
            // Unlike the other holders, a failed status also controls the image itself, showing it
            // only for the user's own message.
            val ivMsgImage = itemView.findViewById<MaskImageView>(R.id.ivMsgImage)
            val sendFailLayout = itemView.findViewById<View>(R.id.layoutSendFail)

            when {
                // 消息发送成功
                msgStatus == 2 -> {
                    ivMsgImage.visibility = View.VISIBLE
                    sendFailLayout.visibility = View.GONE
                }

                // 消息发送失败
                msgStatus == 3 -> {
                    ivMsgImage.setVisible(isSelf)
                    sendFailLayout.setVisible(isSelf)
                }

                // 消息发送中
                else -> {
                }
            }
        }
    }

    private inner class ViewHolderMessage(itemView: View) : ViewHolderBase(itemView) {

        override fun onBind(pos: Int, item: Variant.Map) {
            super.onBind(pos, item)
            // parseRichText attaches LinkSpans, and LinkMovementMethod is what routes touches to
            // them. isSelected highlights the row whose position matches currentPos.
            val tvMsgText = itemView.findViewById<TextView>(R.id.tvMsgText)
            val msg_content = item["msg_content"].asList()
            tvMsgText.text = parseRichText(msg_content)
            tvMsgText.isSelected = currentPos == pos
            tvMsgText.movementMethod = LinkMovementMethod.getInstance()
            // Records the row, rebinds it so it draws as selected, then opens the copy menu with
            // the displayed text. Returning true consumes the press.
            tvMsgText.setOnLongClickListener { view ->
                if (view != null) {
                    currentPos = layoutPosition
                    adapterImpl.notifyItemChanged(currentPos)
                    MessageMenu.showMessageMenu(view, 1, MenuListener((view as TextView).text.toString()))
                }
                true
            }
            updateMessageStatus(
                item.getInt("message_status"),
                item.getBoolean("msg_is_self")
            )
        }

        private fun updateMessageStatus(msgStatus: Int, isSelf: Boolean) {
            val sendFailLayout = itemView.findViewById<View>(R.id.layoutSendFail)

            when {
                //消息发送成功
                msgStatus == 2 -> {
                    sendFailLayout.visibility = View.GONE
                }

                // 消息发送失败
                msgStatus == 3 -> {
                    sendFailLayout.setVisible(isSelf)
                }

                // 消息发送中
                else -> {
                }
            }
        }
    }

    private inner class ViewHolderFile(itemView: View) : ViewHolderBase(itemView) {
        /**
         * Replaced by a new menu on each long press; the detach and dismiss listeners refer to
         * whichever menu is current.
         */
        private var chatRecordMessageMenu: ChatMessageMenu? = null
        private var detachListener: View.OnAttachStateChangeListener? = null

        override fun onBind(pos: Int, item: Variant.Map) {
            super.onBind(pos, item)
            val fileInfo = FileInfo.newFile(item)
            // The TagInfo carries msg_id "" and status 0 when those fields are absent.
            setChatFile(fileInfo, item, tag(item))
        }

        private fun tag(item: Variant.Map): TagInfo {
            val msgType = item.getInt("msg_type")
            val msgId = if (item.has("msg_id")) item.getString("msg_id") else ""
            val messageStatus = if (item.has("message_status")) item.getInt("message_status") else 0
            val isSelf = item.getBoolean("msg_is_self")
            return TagInfo(item, isSelf, msgId, msgType, messageStatus)
        }

        fun setChatFile(fileInfo: FileInfo, data: Variant.Map, tag: TagInfo) {
            val tvTitle = itemView.findViewById<TextView>(R.id.tvRecordFileName)
            val ivFileType = itemView.findViewById<ImageView>(R.id.ivRecordFile)
            val tvSubTitle = itemView.findViewById<TextView>(R.id.tvRecordFileSize)
            val layout = itemView.findViewById<ConstraintLayout>(R.id.recordFileLayout)

            val progressBar = itemView.findViewById<ProgressBar>(R.id.recordProgress)

            // Scales progressValue by 100 and truncates; for example, 0.375 becomes 37.
            val progress = (fileInfo.progressValue * 100).toInt()
            progressBar.progress = progress
            itemView.findViewById<ProgressBar>(R.id.recordProgress).setVisible(fileInfo.progressVisible)

            ivFileType.background =
                FileTypeUtil.createDrawableWithIconType(itemView.context, fileInfo.iconType)
            tvTitle.text = fileInfo.title
            tvSubTitle.text = fileInfo.subTitle

            // The tap forwards the whole message map to the callback.
            layout.setOnThrottleClickListener {
                callback?.onMessageFileCardClick(data)
            }

            layout.setTag(tag)
            // Switches to the selected background at once. setChatFile never resets the
            // background, so it stays selected until the menu's dismiss callback restores it.
            layout.setOnLongClickListener { view ->
                view.setBackgroundResource(R.drawable.wm_chat_message_file_select_bg)
                currentPos = layoutPosition
                adapterImpl.notifyItemChanged(currentPos)
                showChatRecordMessageMenu(layout, tag)
                true
            }
        }

        /**
         * A fresh menu is built for each long press. Its callbacks are registered before
         * onChatMessageLongPress is called, and the popup itself is shown only from
         * onMenuItemDataUpdate.
         */
        private fun showChatRecordMessageMenu(clickView: View, tagInfo: TagInfo) {
            chatRecordMessageMenu = ChatMessageMenu(
                context,
                0
            )
            chatRecordMessageMenu?.setChatMenuListCallback(object : ChatMessageMenuListView.Callback {
                override fun onMenuItemClick(data: Variant.Map) {
                    // 主要是处理长按事件后菜单点击完后取消长按的样式
                    chatRecordMessageMenu?.dismiss()
                }

                override fun onMenuItemDataUpdate(items: Variant.List) {
                    chatRecordMessageMenu?.show(clickView, items)
                }
            })
            chatRecordMessageMenu?.onChatMessageLongPress(tagInfo)

            // Removes the previous detach listener so each holder keeps at most one. When the row
            // leaves the window, the open menu is dismissed.
            detachListener?.let { clickView.removeOnAttachStateChangeListener(it) }
            detachListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    chatRecordMessageMenu?.dismiss()
                }
            }.also { clickView.addOnAttachStateChangeListener(it) }
            // On dismissal the row's background goes back to the unselected style.
            chatRecordMessageMenu?.setChatMessageMenuListener(object : ChatMessageMenu.ChatMessageMenuListener {
                // 主要是处理长按事件后菜单点击完后取消长按的样式
                override fun onMenuDismiss() {
                    setSelected(false, clickView)
                }
            })
        }

        fun setSelected(isSelected: Boolean, clickView: View) {
            if (isSelected) {
                clickView.setBackgroundResource(R.drawable.wm_chat_message_file_select_bg)
            } else {
                clickView.setBackgroundResource(R.drawable.wm_chat_message_file_bg)
            }
        }
    }

    /**
     * The URL is resolved once at construction, and each click opens that resolved URL.
     */
    internal class LinkSpan(url: String) : ClickableSpan() {
        private val resolvedUrl = sanitizeUrl(url)

        private fun sanitizeUrl(url: String): String {
            return if (url.startsWith(SCHEME_HTTP, ignoreCase = true) ||
                url.startsWith(SCHEME_HTTPS, ignoreCase = true) ||
                Uri.parse(url).scheme != null
            ) {
                url
            } else {
                // Fix links such as:  "www.zoo.com"
                "${SCHEME_HTTP}$url"
            }
        }

        /**
         * Replaces the default link styling with LINK_COLOR and an underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = LINK_COLOR
            ds.isUnderlineText = true
        }

        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(resolvedUrl))
            widget.context.startActivityWithNotFound(intent)
        }
    }

    /**
     * Created per long press with the text shown at that moment, so the copy uses exactly what the
     * row displayed.
     */
    private inner class MenuListener(private val mText: String) : MessageMenu.OnMenuListener {
        override fun onMenuItemClick(id: Int) {
            // 1-复制
            if (1 == id) {
                Statistics.stat(
                    "meetingpage_impanel_null_message_copy_null_click",
                    mapOf("situation" to "2")
                )
                ClipboardUtil.copyTextToClipboard(context, "Label", mText)
                callback?.onMessageCopyButtonClicked()
            }
        }

        override fun onMenuDismiss() {
            // Clears currentPos before rebinding the old row, so that row binds with isSelected
            // false.
            val old = currentPos
            currentPos = POS_NONE
            if (old != POS_NONE) {
                adapterImpl.notifyItemChanged(old)
            }
        }
    }

    companion object {
        /**
         * The hex literal is a Long because it exceeds Int.MAX_VALUE; toInt keeps the same 32 bits
         * as an ARGB int.
         */
        private const val LINK_COLOR = 0xff3940EE.toInt()

        /**
         * Row view types returned by getItemViewType; the values only need to be distinct.
         */
        private const val ITEM_TYPE_TIP = 0       // 系统提示
        private const val ITEM_TYPE_IMAGE = 1     // 图片
        private const val ITEM_TYPE_MESSAGE = 2   // 文本或表情
        private const val ITEM_TYPE_OPEN_APP = 3  // 第三方应用卡片
        private const val ITEM_TYPE_FILE = 4         // 文件分享

        private const val SCHEME_HTTP = "http://"
        private const val SCHEME_HTTPS = "https://"

        private const val POS_NONE = -1

        /**
         * Turns each carriage return into a newline, so "a\r\nb" becomes "a\n\nb".
         */
        private fun sanitizeNewLines(s: String) = s.replace('\r', '\n')
        private fun doParseText(
            content: Variant.List,
            plain: Boolean
        ): CharSequence {
            val result = SpannableStringBuilder()
            content.forEach {
                val start = result.length
                val m = it.asMap()
                // Missing content appends nothing; an empty link item therefore gets a zero-length
                // span.
                val v = sanitizeNewLines(m.getString("item_content").orEmpty())
                result.append(v)
                if (plain) {
                    return@forEach
                }
                val end = result.length
                if (m.getInt("item_type") == 2) { // 2 - 链接
                    result.setSpan(LinkSpan(v), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // Plain mode returns a String, so no spans survive.
            return if (plain) result.toString() else result
        }

        /**
         * Text with clickable links, used by message rows.
         */
        fun parseRichText(content: Variant.List): CharSequence {
            return doParseText(content, false)
        }

        /**
         * Text without spans, used by tip rows.
         */
        fun parsePlainText(content: Variant.List): CharSequence {
            return doParseText(content, true)
        }
    }
}
