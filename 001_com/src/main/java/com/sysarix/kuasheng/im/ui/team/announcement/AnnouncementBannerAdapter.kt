/*
 * Feeds announcements into a youth Banner: each page inflates banner_announce_layout sized to fill
 * the banner, and binding writes the announcement's short content through setSpand.
 */
package com.sysarix.kuasheng.im.ui.team.announcement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.Announcement
import com.sysarix.kuasheng.im.utils.setSpand
import com.youth.banner.adapter.BannerAdapter

/**
 * 公告BannerAdapter
 */
class AnnouncementBannerAdapter(datas: List<Announcement>?) :
    BannerAdapter<Announcement, AnnouncementBannerAdapter.BannerViewHolder>(datas) {
    private lateinit var mContext: Context
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Captured from the parent each time a holder is created and used only for the inflater;
        // binding does not read it.
        mContext = parent.context
        val v = LayoutInflater.from(mContext).inflate(R.layout.banner_announce_layout, parent, false)
        // Replaces the inflated params so every page matches the banner's width and height.
        v.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(v)
    }

    override fun onBindView(holder: BannerViewHolder, announce: Announcement, position: Int, size: Int) {
        // A null contentSimple binds as an empty string rather than leaving the previous page's
        // text in a reused holder.
        holder.tvAnnounceContent.setSpand(announce.contentSimple ?: "")
    }

    class BannerViewHolder(var itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        var tvAnnounceContent: TextView

        init {
            tvAnnounceContent = itemView.findViewById(R.id.tvAnnounceContent)
        }
    }
}
