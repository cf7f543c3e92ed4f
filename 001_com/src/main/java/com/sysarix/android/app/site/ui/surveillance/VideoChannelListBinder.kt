/*
 * Binds one camera row of a video channel list: it shows the camera name, styles the row as
 * playing or idle, and passes row taps and feedback taps to the optional listeners along with the
 * adapter position. The isBack flag set at construction picks playback wording instead of
 * live-viewing wording for every row.
 */
package com.sysarix.android.app.site.ui.surveillance

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.callback.OnItemClickListener
import com.sysarix.android.app.site.data.net.req.SiteCameraInfo
import com.sysarix.android.app.site.databinding.ItemVideoPlaybackBinding
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder
import com.umeng.analytics.autotrack.ClickTracker

/**
 * Either listener may be null, in which case a tap is still sent to ClickTracker but reaches no
 * callback.
 */
class VideoChannelListBinder(
    private val isBack: Boolean,
    private val onItemClickListener: OnItemClickListener<SiteCameraInfo>?,
    private val onFeedbackClickListener: OnItemClickListener<SiteCameraInfo>?,
) : BaseItemViewBinder<SiteCameraInfo, ItemVideoPlaybackBinding>() {

    override fun layoutResId(): Int = R.layout.item_video_playback

    override fun onBindViewHolder(
        binding: ItemVideoPlaybackBinding,
        item: SiteCameraInfo,
        position: Int
    ) = with(binding) {
        tvTitle.text = item.cameraName
        setPlaying(binding, item)
        setTopLine(binding, position)
        // Both click handlers capture this bind's position and item, and each bind replaces them,
        // so a recycled row always reports its current item.
        root.setOnClickListener {
            onItemClickListener?.onItemClick(position, item)
            ClickTracker.trackViewOnClick(it)
        }

        tvFeedback.setOnClickListener {
            onFeedbackClickListener?.onItemClick(position, item)
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * Each styling property is set in both branches because rows are recycled. If one branch
     * skipped a property, the previous item's bold title, icon or feedback button would show in
     * this row. The feedback button is visible only while the item is playing.
     */
    private fun setPlaying(helper: ItemVideoPlaybackBinding, item: SiteCameraInfo) {
        val tvPlayStatus = helper.tvPlayStatus
        val tvTitle = helper.tvTitle
        tvPlayStatus.isSelected = item.isPlaying
        if (item.isPlaying) {
            tvPlayStatus.text = if (isBack) {
                "回放中"
            } else {
                "观看中"
            }
            tvTitle.setTextColor(Color.parseColor("#333333"))
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            helper.tvFeedback.visibility = View.VISIBLE
            helper.tvPlayStatus.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.playing_icon, 0, 0, 0
            )
        } else {
            tvPlayStatus.text = if (isBack) {
                "回放"
            } else {
                "观看"
            }
            tvTitle.setTextColor(Color.parseColor("#666666"))
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            helper.tvFeedback.visibility = View.GONE
            helper.tvPlayStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun setTopLine(helper: ItemVideoPlaybackBinding, position: Int) {
        if (position == 0) {
            helper.topLine.visibility = View.GONE
        } else {
            helper.topLine.visibility = View.GONE
        }
    }
}
