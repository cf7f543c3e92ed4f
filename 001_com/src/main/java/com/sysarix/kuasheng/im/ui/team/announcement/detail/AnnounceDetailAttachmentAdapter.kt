/*
 * Binds each announcement attachment to a list row that shows the file name and an icon.
 * FileIcons.smallIcon picks that icon from the attachment's fileUrl.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.detail

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.util.FileIcons
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.AnnouncementAttach

class AnnounceDetailAttachmentAdapter :
    BaseQuickAdapter<AnnouncementAttach, BaseViewHolder>(R.layout.item_announce_detail_attchment) {

    /**
     * These two views are reassigned on every convert call, so they only refer to the row
     * currently being bound.
     */
    private lateinit var ivAttachmentType: AppCompatImageView
    private lateinit var tvAttachmentName: AppCompatTextView

    override fun convert(holder: BaseViewHolder, item: AnnouncementAttach) {
        // initView must run first so the lateinit views are set before they are written to.
        initView(holder)
        tvAttachmentName.text = item.fileName
        ivAttachmentType.setImageResource(FileIcons.smallIcon(item.fileUrl))
    }

    private fun initView(holder: BaseViewHolder) {
        ivAttachmentType = holder.getView(R.id.ivAttachmentType)
        tvAttachmentName = holder.getView(R.id.tvAttachmentName)
    }

}
