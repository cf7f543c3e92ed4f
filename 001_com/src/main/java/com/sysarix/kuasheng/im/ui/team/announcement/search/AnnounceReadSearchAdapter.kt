/*
 * Binds each search result row: an avatar, a "name-duty" label highlighted by the current
 * keywords, and a read or unread icon with the read time. For each row, convert first looks up the
 * views into shared fields, then binds the item into them. The keyword string is set from outside
 * and only affects rows bound after it changes.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.search

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.AnnounceReadListMember

class AnnounceReadSearchAdapter :
        BaseQuickAdapter<AnnounceReadListMember, BaseViewHolder>(R.layout.item_announce_member_read_search) {

    override fun convert(holder: BaseViewHolder, item: AnnounceReadListMember) {
        initView(holder)
        bindItem(holder, item)
    }

    /**
     * These fields hold the views of whichever row convert is binding. They are reassigned on
     * every call, so they are only valid for the holder passed to the latest initView.
     */
    private lateinit var ivHead: MaskImageView
    private lateinit var tvName: AppCompatTextView
    private lateinit var tvTime: AppCompatTextView
    private lateinit var ivReadStatus: AppCompatImageView

    private fun initView(holder: BaseViewHolder) {
        ivHead = holder.getView(R.id.ivHead)
        tvName = holder.getView(R.id.tvName)
        tvTime = holder.getView(R.id.tvTime)
        ivReadStatus = holder.getView(R.id.ivReadStatus)
    }

    private fun bindItem(holder: BaseViewHolder, item: AnnounceReadListMember) {
        ivHead.loadBuddyAvatar(item.picUrl)
        (item.employeeName + "-" + item.duty).let {
            // Highlighting is applied only when keywords are set; otherwise the plain label is
            // shown.
            if (mSearchKeyWords.isNotEmpty() && it.isNotEmpty()) {
                tvName.text = SpannableStringUtil.searchSetSpan(context, it, mSearchKeyWords)
            } else {
                tvName.text = if (it.isEmpty()) "loading..." else it
            }
        }

        // A positive readTime shows the read icon and the formatted time. Zero or a negative value
        // shows the unread icon and hides the time.
        item.readTime?.let {
            ivReadStatus.visible(true)
            if (it > 0) {
                ivReadStatus.setImageResource(R.mipmap.ic_team_announce_read_icon)
                tvTime.visible(true)
                tvTime.text = TimeUtil.getTimeShowString2(it, false, false)
            } else {
                ivReadStatus.setImageResource(R.mipmap.ic_team_announce_unread_icon)
                tvTime.visible(false)
            }
        } ?: let {
            ivReadStatus.setImageResource(R.mipmap.ic_team_announce_unread_icon)
            tvTime.visible(false)
        }
    }

    /**
     * The empty default means no highlighting.
     */
    private var mSearchKeyWords: String = ""

    /**
     * This only stores the keywords. Rows already on screen keep their old highlighting until they
     * are rebound.
     */
    fun setSearchKeyWords(kyeWords: String) {
        this.mSearchKeyWords = kyeWords
    }
}
