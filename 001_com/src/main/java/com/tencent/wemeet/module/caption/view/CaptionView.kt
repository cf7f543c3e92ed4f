/*
 * Shows incoming live captions as a short list, keeping no more than three entries and cutting
 * each one to about its last two lines of text. The view model drives it through the @VMProperty
 * methods. onCaptionReceived feeds onReceiveCaption, which updates or appends an entry by seqId
 * and scrolls to the newest one. captionShowStatusUpdate toggles the parent's visibility and
 * empties the buffer when captions are hidden. Taps on the list and on its rows are forwarded as
 * clicks on the parent container, whose listener sends an event to the view model.
 */
package com.tencent.wemeet.module.caption.view

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.caption.R
import com.tencent.wemeet.module.caption.activity.CaptionSettingFragment
import com.tencent.wemeet.module.caption.databinding.WmInMeetingItemCaptionViewBinding
import com.tencent.wemeet.module.provider.InMeetingCaptionProvider
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker
import kotlin.math.ceil

@WemeetModule(name = "caption")
class CaptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
    RecyclerView(context, attrs, style), MVVMView<StatefulViewModel>, InMeetingCaptionProvider {

    override val viewModelType: Int get() = 3

    init {
        // Vertical scrolling is disabled, so the user cannot drag the list; the position only
        // moves through the scrollToPosition call in onReceiveCaption.
        layoutManager = CustomGridLayoutManager(context)
        // The adapter's data list is the caption buffer that onReceiveCaption and
        // onReceiveCaptionStatusChanged change directly.
        adapter = BindableAdapter(
            ::VH, R.layout.wm_in_meeting_item_caption_view
        )
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        // The cast needs this view to already sit inside a parent View when the view model
        // attaches.
        val view = parent as View

        // Returning false leaves normal RecyclerView handling intact, and every finger lift,
        // including the end of a drag, becomes a click on the parent.
        setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "touch listener view:$v", null, "unknown_file", "unknown_method", 0)
                view.performClick()
            }
            false
        }

        // The container's click both notifies the view model with a fixed event id and reports the
        // click to the tracker.
        view.setOnClickListener { v ->
            LoggerHolder.log(7, LogTag.DEFAULT.name, "setOnClickListener:$v", null, "unknown_file", "unknown_method", 0)
            viewModel.handle(205589)
            ClickTracker.trackViewOnClick(v)
        }
    }

    /**
     * msg is mutable so that a later caption with the same seqId can overwrite the text of the
     * existing row in place.
     */
    private data class CaptionItemDate(
        val seqId: String,
        var msg: String
    )

    /**
     * This unchecked cast holds because init installs a BindableAdapter of this item type.
     */
    private val adapterCasted get() = adapter as BindableAdapter<CaptionItemDate>

    /**
     * 收到字幕后刷新UI
     */
    fun onReceiveCaption(seqId: String, msg: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "msg:$msg", null, "unknown_file", "unknown_method", 0)
        adapterCasted.apply {
            // At most three captions are kept, so the oldest is dropped before an append,
            // but not when the incoming seqId matches an existing entry.
            if (data.size >= 3 && data.none { it.seqId == seqId }) {
                data.removeAt(0)
            }
            // Example: data [a,b,c] with incoming d removes a and appends d, giving [b,c,d];
            // incoming b with new text replaces b's msg and the size stays 3.
            data.firstOrNull { it.seqId == seqId }?.apply {
                this.msg = msg
            } ?: data.add(CaptionItemDate(seqId, msg))

            // A full refresh is used because the change may be an in-place edit rather than an
            // append.
            adapterCasted.notifyDataSetChanged()
        }

        /**
         * data holds at least one entry after the update, so this index is never negative.
         */
        scrollToPosition(adapterCasted.data.size - 1)
    }

    /**
     * 当收到字幕显示状态发生变化，需要清理缓存内容
     */
    private fun onReceiveCaptionStatusChanged(isShow: Boolean) {
        // Showing captions changes nothing here; only hiding drops the buffered entries so old
        // lines are not shown again.
        if (!isShow) {
            adapterCasted.apply {
                data.clear()
                notifyDataSetCleared()
            }
        }
    }

    /**
     * 字幕显示状态更新
     */
    @VMProperty(name = 671185)
    fun captionShowStatusUpdate(isShow: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "caption show status update: $isShow", null, "unknown_file", "unknown_method", 0)
        (parent as View).setVisible(isShow)

        // When the context is not an activity, nothing runs, including the cache clear.
        context.asActivity()?.apply {
            val controller = ProviderRegistry.Query(InMeetingController::class.java)
                .by(baseActivity) as InMeetingController
            val captionView: CaptionView? = findViewById(com.tencent.wemeet.module.base.R.id.inMeetingCaption)
            // A caption view is created only when captions are being shown and the activity has
            // none under the inMeetingCaption id.
            if (isShow && captionView == null) {
                controller.createCaptionView()
            }

            onReceiveCaptionStatusChanged(isShow)
        }
    }

    /**
     * 会中通知收到字幕
     */
    @VMProperty(name = 616960)
    fun onCaptionReceived(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "data:$data", null, "unknown_file", "unknown_method", 0)
        // The entry key comes from the "seId" field and the text from "sentence".
        val sentence = data.getString("sentence")
        onReceiveCaption(
            data.getString("seId"),
            sentence
        )
    }

    /**
     * 弹出字幕设置
     */
    @VMProperty(name = 981240)
    fun onCaptionSettingShowStatusUpdate(show: Boolean) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, show.toString(), null, "unknown_file", "unknown_method", 0)
        if (show) {
            // The view model's flag opens or closes the settings sheet on the hosting activity,
            // which must implement BaseBottomSheetFragment.Host.
            CaptionSettingFragment.show(activity as BaseBottomSheetFragment.Host)
        } else {
            CaptionSettingFragment.dismiss(activity as BaseBottomSheetFragment.Host)
        }
    }

    /**
     * 字幕是否显示
     */
    override fun isVisible(): Boolean {
        // This reads this view's own flag, while captionShowStatusUpdate changes the parent's
        // visibility.
        return this.visibility == View.VISIBLE
    }

    private class VH(itemView: View) : BindableViewHolder<CaptionItemDate>(itemView) {
        private val binding = WmInMeetingItemCaptionViewBinding.bind(itemView)

        override fun onBind(pos: Int, item: CaptionItemDate) {
            var msg = item.msg
            // This keeps the untrimmed length, which is used as the end index of the substring
            // below.
            val lineMaxCount = msg.length

            val r = itemView.resources

            // This estimates how many characters fit on one line; it is 0 for empty text or a zero
            // width before layout.
            val lineMaxNumber = getLineMaxNumber(
                msg,
                binding.tvLine.paint,
                binding.tvLine.width.toFloat()
            )
            if (lineMaxNumber != 0) {
                // Example: 100 characters at 30 per line gives count ceil(3.33)=4, so the text
                // keeps index 60 to 100, which is 40 characters.
                val count = ceil(msg.length / lineMaxNumber.toDouble()).toInt()

                // 只保留最后两行
                if (count > 2) {
                    msg = msg.substring((count - 2) * lineMaxNumber, lineMaxCount)
                }
            }

            // The full height is used when the text is longer than one line's capacity; with
            // lineMaxNumber 0, any non-empty text gets the full height.
            binding.tvLine.layoutParams.height =
                if (msg.length > lineMaxNumber) r.getDimensionPixelOffset(R.dimen.wm_caption_tv_height)
                else r.getDimensionPixelOffset(R.dimen.wm_caption_tv_half_height)

            binding.tvLine.text = msg
        }

        override fun onSingleTap(pos: Int, item: CaptionItemDate) {
            super.onSingleTap(pos, item)

            // The item's parent is this RecyclerView, and its parent is the container that holds
            // the click listener set in onViewModelAttached.
            val view = itemView.parent.parent as View
            LoggerHolder.log(7, LogTag.DEFAULT.name, "setOnClickListener:$view", null, "unknown_file", "unknown_method", 0)
            view.performClick()
        }

        private fun getLineMaxNumber(text: String?, paint: TextPaint, maxWidth: Float): Int {
            if (text.isNullOrEmpty()) return 0
            val textWidth: Float = paint.measureText(text)
            // The average width per character divides the measured width by the length plus
            // letterSpacing (in ems); for example, 300px over 10 characters gives 30px, so a 600px
            // line holds 20.
            val eachWordWidth = textWidth / (text.length + paint.letterSpacing)
            return (maxWidth / eachWordWidth).toInt()
        }
    }
}
