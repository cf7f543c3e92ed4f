/*
 * Binds each CarBean row of a video channel list into an ItemVideoPlaybackBinding. It shows the
 * channel name, styles the title and status label by whether the item is playing, and passes row
 * taps to the optional listener. Only a playing row shows the feedback button. Tapping it opens a
 * FeedBackDialog whose confirm callback uploads an abnormal-feedback report, then shows a toast
 * based on the result. The isBack flag only chooses which pair of status labels is shown.
 */
package com.sysarix.android.app.site.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.callback.OnItemClickListener
import com.sysarix.android.app.site.databinding.ItemVideoPlaybackBinding
import com.sysarix.android.app.site.entity.CarBean
import com.sysarix.android.app.site.utils.FeedBackUtil
import com.sysarix.android.app.site.viewmodel.PlayVideoViewModel
import com.sysarix.android.app.site.widget.dialog.FeedBackDialog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder

class VideoListBinder(
    private val mContext: Context,
    private val isBack: Boolean,
    private val plateNumber: String,
    private val onItemClickListener: OnItemClickListener<CarBean>?
) : BaseItemViewBinder<CarBean, ItemVideoPlaybackBinding>() {

    /**
     * One dialog reference is shared by every row this binder binds, so opening feedback from any
     * row replaces whatever dialog was opened before.
     */
    private var feedBackDialog: FeedBackDialog? = null

    override fun layoutResId(): Int {
        return R.layout.item_video_playback
    }

    /**
     * Runs for each bound row; the click listeners are set again on every bind so the captured
     * position and item match the current data rather than an earlier item shown in a reused view.
     */
    override fun onBindViewHolder(binding: ItemVideoPlaybackBinding, item: CarBean, position: Int) {
        setTitle(binding, item)
        setPlaying(binding, item)
        setTopLine(binding, position)
        binding.root.setOnClickListener {
            onItemClickListener?.onItemClick(position, item)
        }
        binding.tvFeedback.setOnClickListener {
            showFeedBackDialog(item)
        }
    }

    private fun showFeedBackDialog(item: CarBean) {
        // The earlier dialog is dismissed before the field is pointed at a new one, so at most one
        // feedback dialog from this binder stays on screen.
        if (feedBackDialog != null) {
            feedBackDialog!!.dismiss()
        }

        feedBackDialog = FeedBackDialog(mContext)
        // The report combines the plate number fixed at construction with the tapped item's
        // channel code and the type and content chosen in the dialog.
        feedBackDialog!!.setConfirmClickListener { feedTypeBean ->
            feedBackError(
                plateNumber,
                item.vedioChannelCode,
                feedTypeBean.type,
                feedTypeBean.feedContent
            )
        }
        feedBackDialog!!.setTitle(item.vedioChannelName)
        feedBackDialog!!.show()
    }

    private fun feedBackError(
        plateNumber: String?,
        videoChannel: String?,
        feedbackType: String?,
        reason: String?
    ) {
        FeedBackUtil.uploadAbnormalFeedback(
            plateNumber,
            videoChannel,
            feedbackType,
            reason,
            object : PlayVideoViewModel.LoadDataListener<Any?> {
                override fun onStart() {

                }

                // Success is judged only by a non-null payload; null shows the retry warning.
                // onStart and loginError are left empty, so they show nothing.
                override fun onSucceed(data: Any?) {
                    if (data != null) {
                        ToastUtil.showWarn("已反馈!")
                    } else {
                        ToastUtil.showWarn("反馈失败,请重试")
                    }

                }

                override fun loginError(reqCode: String, message: String) {

                }
            })
    }

    private fun setTitle(helper: ItemVideoPlaybackBinding, item: CarBean) {
        val channelName = item.vedioChannelName
        helper.tvTitle.setText(channelName)
    }

    private fun setPlaying(helper: ItemVideoPlaybackBinding, item: CarBean) {
        val tvPlayStatus = helper.tvPlayStatus
        val tvTitle = helper.tvTitle

        tvPlayStatus.isSelected = item.isPlaying
        val statusList = statusList

        // A playing row gets the darker bold title and the visible feedback button; an idle row
        // gets the lighter normal title and hides the button.
        if (item.isPlaying) {
            tvPlayStatus.text = statusList[0]
            tvTitle.setTextColor(Color.parseColor("#333333"))
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            helper.tvFeedback.visibility = View.VISIBLE
        } else {
            tvPlayStatus.text = statusList[1]
            tvTitle.setTextColor(Color.parseColor("#666666"))
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            helper.tvFeedback.visibility = View.GONE
        }
    }

    private fun setTopLine(helper: ItemVideoPlaybackBinding, position: Int) {
        if (position == 0) {
            helper.topLine.visibility = View.GONE
        } else {
            helper.topLine.visibility = View.GONE
        }
    }

    // Index 0: label while playing, index 1: label when idle
    private val statusList: List<String>
        get() {
            // The list is rebuilt on every read: isBack true yields the playback labels, false the
            // watching labels, always in playing-then-idle order.
            val statusList: MutableList<String> = mutableListOf()
            if (isBack) {
                statusList.add("回放中")
                statusList.add("回放")
            } else {
                statusList.add("观看中")
                statusList.add("观看")
            }
            return statusList
        }
}
