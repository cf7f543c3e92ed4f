/*
 * A classic PagerAdapter showing one announcement per page. instantiateItem inflates the shared
 * banner layout, writes the full content through setSpand, adds the view to the container and
 * returns it as the page key. isViewFromObject matches that key, and destroyItem removes it.
 */
package com.sysarix.kuasheng.im.ui.team.announcement

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.Announcement
import com.sysarix.kuasheng.im.utils.setSpand

class AnnouncementViewPagerAdapter(
    context: Context,
    announcementList: List<Announcement>
) : PagerAdapter() {

    /**
     * Held as given; the page count follows this list, so changes to it need notifyDataSetChanged.
     */
    private var mAnnouncements: List<Announcement> = announcementList
    private var mContext: Context = context

    override fun getCount(): Int {
        return mAnnouncements.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with a null parent, so layout params from the XML root are not applied.
        val view = LayoutInflater.from(mContext).inflate(R.layout.banner_announce_layout, null)
        val tvAnnounceContent = view.findViewById<TextView>(R.id.tvAnnounceContent)
        val announcement = mAnnouncements[position]
        // The content is shown once; a null content shows as empty text.
        val s = announcement.content ?: ""
        tvAnnounceContent.setSpand(s)
        // 页面需由适配器加入容器，destroyItem 中对应移除
        container.addView(view)
        return view
    }


    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
