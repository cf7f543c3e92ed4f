/*
 * Shows a modal, non-cancellable dialog that pages through team announcements in a banner and
 * labels each page with an unread-day tip and a position counter. onCreate fills the first page's
 * labels, then wires the banner adapter and a page listener that refreshes them on each swipe.
 * Tapping the look button reports the current announcement's id to the caller, opens its detail
 * screen with the full id list, and closes the dialog.
 */
package com.sysarix.kuasheng.im.ui.team.announcement

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.im.databinding.DialogAnnouncementMessageTipBinding
import com.sysarix.kuasheng.im.model.Announcement
import com.sysarix.kuasheng.im.ui.team.announcement.detail.AnnounceDetailActivity
import com.umeng.analytics.autotrack.ClickTracker
import com.youth.banner.listener.OnPageChangeListener

class AnnouncementMessageForceDialog(context: Context,
                                     private var mAnnouncementList: List<Announcement>,
                                     private var mTid: Long,
                                     private var mTeamType: Int,
                                     callBack: OnClickCallBack) :
    Dialog(context, R.style.dialog_default_style) {
    private lateinit var mBinding: DialogAnnouncementMessageTipBinding

    private var mViews: List<View>? = null

    @SuppressLint("StringFormatMatches")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogAnnouncementMessageTipBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Labels are set for page 0 before the banner has an adapter; an empty list throws here.
        updateItem(0)
        mBinding.banner.setAdapter(AnnouncementBannerAdapter(mAnnouncementList), false)
            .addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                updateItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        mBinding.tvLook.setOnClickListener(onClickListener)
    }

    @SuppressLint("StringFormatMatches")
    private fun updateItem(position: Int) {
        val announcement = mAnnouncementList[position]
        // An unreadRemind of 1 gives a 3-day tip; any other value gives 1 day.
        val day = if (announcement.unreadRemind == 1) 3 else 1
        mBinding.tvAnnouncementDayTip.text =
            context.resources.getString(com.sysarix.kuasheng.im.R.string.team_announcement_unread_day_tip, day)
        if (mAnnouncementList.size > 1) {
            CommonHelper.visible(mBinding.llIndicator, true)
        } else {
            CommonHelper.visible(mBinding.llIndicator, false)
        }
        // With 3 announcements, the second page reads "2 / " and "3".
        mBinding.tvIndicatorPos.text = "${position + 1} / "
        mBinding.tvIndicator.text = "${mAnnouncementList.size}"
    }
    private val onClickListener = View.OnClickListener { v ->
        val currentItem = mBinding.banner.getCurrentItem()
        val announcement = mAnnouncementList[currentItem]

        // Ids are collected only when there are several announcements, and a null id becomes 0.
        // With one announcement the detail screen gets null instead of an id array.
        val announcementIds: MutableList<Long> = ArrayList()
        if (mAnnouncementList.size > 1) {
            for (data in mAnnouncementList) {
                announcementIds.add(data.id ?: 0)
            }
        }
        // Without an id neither the callback nor the detail screen runs, but the dialog is still
        // dismissed.
        announcement.id?.let {
            callBack.callBack(it)
            AnnounceDetailActivity.jump(
                context,
                mTid,
                mTeamType,
                it,
                if (announcementIds.size > 1) announcementIds.toLongArray() else null,
                currentItem
            ) { result -> }
        }
        dismiss()
        ClickTracker.trackViewOnClick(v)
    }

    interface OnClickCallBack {
        fun callBack(announcementId: Long)
    }
}
