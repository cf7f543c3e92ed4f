/*
 * Renders an announcement message with view type 104. inflateContentView stores four views in
 * lateinit fields, and bindContentView must run after it, because reading an unset lateinit field
 * throws. Binding parses the content as an AnnouncementMessageBean. Inside a launched coroutine it
 * then sets the text, shows or hides the picture, and wires two click targets that open the same
 * announcement detail.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.ext.loadUrlByCenterCorp
import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.AnnouncementMessageBean
import com.sysarix.kuasheng.im.ui.chat.text.CustomMovement
import com.sysarix.kuasheng.im.utils.setSpand
import com.sysarix.kuasheng.router.navigation.RouterManager

class AnnouncementMessageProvider : BaseMsgViewHolder() {
    private lateinit var ivPicture: RoundedImageView

    private lateinit var tvContent: AppCompatTextView

    private lateinit var tvLookDetail: AppCompatTextView

    private lateinit var llRoot: LinearLayout

    override val itemViewType: Int
        get() = 104

    override fun contentResId(): Int = R.layout.message_item_announcement

    override fun inflateContentView(baseViewHolder: BaseViewHolder) {
        ivPicture = baseViewHolder.getView(R.id.ivPicture)
        tvContent = baseViewHolder.getView(R.id.tvContent)
        tvLookDetail = baseViewHolder.getView(R.id.tvLookDetail)
        llRoot = baseViewHolder.getView(R.id.announce_message_container)
    }

    override fun bindContentView() {
        val content =
            GsonUtils.fromJson(
                msgInfo.content,
                AnnouncementMessageBean::class.java,
            )
        // If the parse gives null or data is missing, announcementInfo is null. That yields empty
        // text, a hidden picture and detail id 0L.
        val announcementInfo = content?.data
        context.launch {
            tvContent.movementMethod = CustomMovement()

            tvContent.setSpand(
                announcementInfo?.content ?: "",
            )
            // isNullOrEmpty covers both a null chain and an empty URL, so the picture view is
            // shown only when a non-empty picture string exists.
            if (announcementInfo?.picture.isNullOrEmpty()) {
                ivPicture.visible(false)
            } else {
                ivPicture.visible(true)
                ivPicture.loadUrlByCenterCorp(announcementInfo?.picture)
            }

            // The container and the detail link run the same jump, using the announcementInfo
            // parsed in this bind.
            llRoot.setOnClickListener {
                RouterManager.jumpAnnounceDetailActivity(
                    announcementInfo?.announcementId ?: 0L,
                    msgInfo.sessionId,
                    msgInfo.sessionType,
                )
            }

            tvLookDetail.setOnClickListener {
                RouterManager.jumpAnnounceDetailActivity(
                    announcementInfo?.announcementId ?: 0L,
                    msgInfo.sessionId,
                    msgInfo.sessionType,
                )
            }
        }
    }
}
