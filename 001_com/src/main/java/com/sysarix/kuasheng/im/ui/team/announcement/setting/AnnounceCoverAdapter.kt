/*
 * Binds each cover entry to an image, a selection icon and an edit label. A local entry without a
 * url shows only the fallback image and hides both controls. A local entry with a url shows both
 * controls. A remote entry shows the selection icon but not the edit label. In every case the icon
 * image follows isChecked.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.setting

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.ext.loadUrlByCenterCorp
import com.sysarix.kuasheng.common.ui.roundedimageview.RoundedImageView
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.AnnouncementCoverBean

class AnnounceCoverAdapter :
    BaseQuickAdapter<AnnouncementCoverBean, BaseViewHolder>(R.layout.item_announcement_cover) {
    /**
     * These three fields hold the views of the row that convert is binding now. Each call
     * overwrites them, so they only mean something inside that call.
     */
    private lateinit var selectIcon: AppCompatImageView
    private lateinit var tvEdit: AppCompatTextView
    private lateinit var ivCover: RoundedImageView

    override fun convert(holder: BaseViewHolder, item: AnnouncementCoverBean) {
        // initView must run first because bindItem reads the lateinit fields it sets.
        initView(holder)
        bindItem(holder, item)
    }

    private fun initView(holder: BaseViewHolder) {
        selectIcon = holder.getView(R.id.cb)
        tvEdit = holder.getView(R.id.tvEdit)
        ivCover = holder.getView(R.id.ivCover)
    }

    private fun bindItem(holder: BaseViewHolder, item: AnnouncementCoverBean) {
        if (item.isLocal) {
            ivCover.loadUrlByCenterCorp(item.url, R.mipmap.ic_announce_cover_add)
            if (item.url.isNullOrEmpty()) {
                CommonHelper.visible(selectIcon,false)
                CommonHelper.visible(tvEdit,false)
            } else {
                CommonHelper.visible(selectIcon,true)
                CommonHelper.visible(tvEdit,true)
            }
        } else {
            CommonHelper.visible(selectIcon,true)
            CommonHelper.visible(tvEdit,false)
            ivCover.loadUrlByCenterCorp(item.url)
        }

        // The image is set even when the icon is hidden, so it is already correct if a later bind
        // shows it.
        if (item.isChecked) {
            selectIcon.setImageResource(R.mipmap.ic_announce_cover_select)
        } else {
            selectIcon.setImageResource(R.mipmap.ic_announce_cover_unselect)
        }
    }
}
