/*
 * Renders an after-meeting summary screen from data that a view model pushes into the @VMProperty
 * callbacks, and turns taps into numbered handle calls back to that view model. The layout is
 * inflated at construction, and onFinishInflate then configures the header, the video list adapter
 * and the button listeners. onReceiveUiData fills the texts and button area, while
 * onReceiveVideoData and onReceiveVideoListData reveal the video section, resize it and re-anchor
 * the description below it. A TopBubbleView helper shows a tip bubble and receives the back press,
 * touch and layout events so it can react to them.
 */
package com.tencent.wemeet.sdk.meeting.aftermeeting

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.databinding.WmAfterMeetingSummaryViewBinding
import com.tencent.wemeet.sdk.databinding.WmItemVideoInfoBinding
import com.tencent.wemeet.sdk.ktextensions.dp
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Binds to the view model type returned by viewModelType; all user actions go out as view model
 * handle calls rather than direct navigation.
 */
@WemeetModule(name = "app")
class AfterMeetingSummaryView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    /**
     * Sizes in dp, converted to pixels with the dp extension wherever they are applied.
     */
    companion object {
        const val VIDEO_LIST_PLACEHOLDER_HEIGHT = 245
        const val BTN_NORMAL_HEIGHT = 120
        const val SINGLE_BTN_HEIGHT = 80
    }

    override val viewModelType: Int get() = 208

    /**
     * Reads the hosting activity's intent extras as a Variant map. It keeps them for the history
     * link and forwards them to the view model only when extras exist.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        val params = getActivity().intent.extras?.toVariant()
        routerParams = params
        params?.let {
            getViewModel().handle(416459, it)
        }
    }

    /**
     * Stays null when the activity was started without extras, and then the history link's click
     * does nothing.
     */
    private var routerParams: Variant.Map? = null

    /**
     * Inflated with this view as parent during construction, so the child views exist before
     * onFinishInflate and before any data callback runs.
     */
    val binding: WmAfterMeetingSummaryViewBinding =
        WmAfterMeetingSummaryViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigned in initialContentView. onReceiveVideoListData relies on onFinishInflate having run
     * first.
     */
    private lateinit var mAdapter: BindableAdapter<Variant.Map>

    /**
     * Replaced by a copy on each onReceiveSharingData, so later changes to the incoming map don't
     * reach it.
     */
    private var sharingData: Variant.Map = Variant.newMap()

    override fun onFinishInflate() {
        super.onFinishInflate()
        initialHeaderView()
        initialContentView()
    }

    // 初始化头部view
    fun initialHeaderView() {
        // The left button is disabled and the share image is set, but that image only becomes
        // visible once onReceiveUiData reads the share-visibility flag.
        binding.header.enableLeftDefaultImage(false)
        this.binding.header.setLeftEnable(false)
        this.binding.header.setRightImage(true, R.drawable.wm_bg_icon_live_share)
        this.binding.header.setMiddleTextSize(DimenUtil.dp2px(16f).toFloat())
        this.binding.header.setMiddleTextColor(Color.parseColor("#FFFFFFFF"))
        this.binding.header.setRightClickListener {
            getViewModel().handle(632755)
        }
    }

    // 初始化内容View
    private fun initialContentView() {
        // The video section stays hidden until onReceiveVideoData makes it visible.
        binding.videoListPlaceholder.visibility = View.GONE
        val recyclerView = binding.rvListVideo
        mAdapter = BindableAdapter({ VideoItemViewHolder(it) }, R.layout.wm_item_video_info)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(getActivity())
        binding.tvExportMemberList.setOnClickListener {
            getViewModel().handle(608267)
        }
        binding.btnBackHome.setOnClickListener {
            getViewModel().handle(631865)
        }
        binding.btnRebookMeeting.setOnClickListener {
            getViewModel().handle(894805)
        }
    }

    // 接收UI数据
    @VMProperty(name = 782471)
    fun onReceiveUiData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive ui data:$data", null, "unknown_file", "unknown_method", 0)
        binding.header.setMiddleText(data.getString("MeetingSummaryUiDataFields_kStringNavigationTitle"))
        binding.meetingTitle.text = data.getString("MeetingSummaryUiDataFields_kStringSubject")
        binding.meetingCode.text = data.getString("MeetingSummaryUiDataFields_kStringMeetingCode")
        binding.meetingStatus.text = data.getString("MeetingSummaryUiDataFields_kStringMeetingStatus")
        binding.meetingCreator.text = data.getString("MeetingSummaryUiDataFields_kStringCreator")
        binding.tvBeginTimeTitle.text = data.getString("MeetingSummaryUiDataFields_kStringBeginTimeTitle")
        binding.tvStartTime.text = data.getString("MeetingSummaryUiDataFields_kStringBeginTimeValue")
        binding.tvDurationTimeTitle.text = data.getString("MeetingSummaryUiDataFields_kStringDurationTimeTitle")
        binding.tvMeetingTime.text = data.getString("MeetingSummaryUiDataFields_kStringDurationTimeValue")
        binding.tvMemberCountTitle.text = data.getString("MeetingSummaryUiDataFields_kStringMemberCountTitle")
        binding.tvMeetingNumberOfPeople.text = data.getString("MeetingSummaryUiDataFields_kStringMemberCountValue")
        binding.tvExportMemberList.text = data.getString("MeetingSummaryUiDataFields_kStringExportTitle")
        binding.btnBackHome.text = data.getString("MeetingSummaryUiDataFields_kStringHomeTitle")
        binding.btnRebookMeeting.text = data.getString("MeetingSummaryUiDataFields_kStringScheduleTitle")
        val tips = data.getString("MeetingSummaryUiDataFields_kStringExportHint")
        binding.ivTips.setOnClickListener {
            bubbleHelper.show(binding.summaryTip, it, tips)
        }

        // 设置头部 右上角分享按钮
        val haveRightTopBtn = data.getBoolean("MeetingSummaryUiDataFields_kBooleanShareButtonVisible")
        binding.header.setRightImageVisible(haveRightTopBtn)
        binding.header.setRightEnable(haveRightTopBtn)

        // 设置重新预定按钮的显示，以及按钮区域高度和返回按钮的底部间距
        val isShow = data.getBoolean("MeetingSummaryUiDataFields_kBooleanScheduleButtonVisible")
        // The back button's bottom margin and the button container height change together. Two
        // buttons use 120dp with a 6dp gap, and a single button uses 80dp with 16dp.
        val params =
            binding.btnBackHome.layoutParams as LayoutParams
        if (isShow) {
            binding.vBtn.layoutParams.height = BTN_NORMAL_HEIGHT.dp
            params.bottomMargin = 6.dp
            binding.btnRebookMeeting.visibility = VISIBLE
        } else {
            binding.vBtn.layoutParams.height = SINGLE_BTN_HEIGHT.dp
            params.bottomMargin = 16.dp
            binding.btnRebookMeeting.visibility = GONE
        }
        binding.btnBackHome.layoutParams = params

        // 设置历史会议记录提示
        val tip = data.getString("MeetingSummaryUiDataFields_kStringHistoryHint")
        val historyHint = data.getString("MeetingSummaryUiDataFields_kStringHistoryHintHightlight")

        // Acts only when routerParams is set. It forwards them to the view model and then closes
        // the activity.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                routerParams?.let {
                    getViewModel().handle(245120, it)
                    getActivity().finish()
                }
            }
        }
        // indexOf returns -1 when the highlight text is absent, and that is clamped to 0. For
        // example, tip "see history" with highlight "history" gives start 4 and end 11, while a
        // missing highlight is spanned from index 0 for its own length.
        val start = tip.indexOf(historyHint).coerceAtLeast(0)
        val ssb = SpannableStringBuilder().append(tip)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF006FFF"))

        ssb.setSpan(clickableSpan, start, start + historyHint.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvDesc.text = ssb
        ssb.setSpan(colorSpan, start, start + historyHint.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what lets the ClickableSpan receive taps in this TextView.
        binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        // The text is assigned again after the colour span and movement method are set, so the
        // displayed text carries both spans.
        binding.tvDesc.text = ssb
    }

    /**
     * Shows the video section and sets its title and placeholder text. The fixed 245dp height is
     * applied only when the placeholder flag is true.
     */
    @VMProperty(name = 372102)
    fun onReceiveVideoData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive ui data:$data", null, "unknown_file", "unknown_method", 0)
        binding.videoListPlaceholder.visibility = VISIBLE
        binding.tvTitle.text = data.getString("MeetingSummaryVideoDataFields_kStringSectionTitle")
        binding.tvPlaceholderDescription.text =
            data.getString("MeetingSummaryVideoDataFields_kStringPlaceholderDescription")
        val isTip = data.getBoolean("MeetingSummaryVideoDataFields_kBooleanPlaceholderVisible")
        binding.llNoVideo.visibility = if (isTip) View.VISIBLE else View.GONE
        if (isTip) {
            binding.videoListPlaceholder.layoutParams.height = VIDEO_LIST_PLACEHOLDER_HEIGHT.dp
        }
        // Moves the description under the video section. Setting bottomToBottom to -1 clears its
        // bottom-to-parent constraint, and the bottom margin is dropped with it.
        val params =
            binding.tvDesc.layoutParams as LayoutParams
        params.apply {
            topToBottom = R.id.videoListPlaceholder
            bottomToBottom = -1
            bottomMargin = 0
        }
        binding.tvDesc.layoutParams = params
    }

    /**
     * A non-empty list sets the section height by count: one item gives 122dp and two or more give
     * 245dp. An empty list swaps the list for the empty placeholder and leaves the height as it
     * was.
     */
    @VMProperty(name = 891018)
    fun onReceiveVideoListData(items: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive video items data:$items", null, "unknown_file", "unknown_method", 0)
        if (items.isNotEmpty() == true) {
            if (items.sizeDeprecated() <= 1) {
                binding.videoListPlaceholder.layoutParams.height = 122.dp
            } else {
                binding.videoListPlaceholder.layoutParams.height = 245.dp
            }
            // Each item map is copied before it reaches the adapter, so the rows hold their own
            // data.
            mAdapter.notifyDataSetChanged(items.map { it.asMap().copy() })
            binding.llNoVideo.visibility = View.GONE
            binding.rvListVideo.visibility = VISIBLE
        } else {
            binding.rvListVideo.visibility = View.GONE
            binding.llNoVideo.visibility = View.VISIBLE
        }
    }

    @VMProperty(name = 475047)
    fun onReceiveSharingData(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "on receive data:$data", null, "unknown_file", "unknown_method", 0)
        this.sharingData = data.copy()
    }

    /**
     * It is used by the tip icon, the back press and the touch and layout overrides, so all of
     * them act on the same bubble state.
     */
    private val bubbleHelper = TopBubbleView.Helper()
    /**
     * Returns whatever the helper reports, presumably whether it consumed the back press (for
     * example by closing an open bubble).
     */
    fun onBackPressed(): Boolean {
        return bubbleHelper.onBackPressed()
    }

    /**
     * The helper is queried before super, so it runs on every event. The view intercepts if either
     * super or the helper returns true.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val b = bubbleHelper.onInterceptTouchEvent()
        return super.onInterceptTouchEvent(ev) || b
    }

    /**
     * Same order as interception: the helper sees each touch first, and the event counts as
     * handled if either side handles it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val b = bubbleHelper.onTouchEvent()
        return super.onTouchEvent(event) || b
    }

    /**
     * The helper is notified after super has laid out the children, so it sees their final
     * positions.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        bubbleHelper.onLayout()
    }

    /**
     * An inner class so that row taps and button taps can reach this view's view model.
     */
    inner class VideoItemViewHolder(itemView: View) :
        BindableViewHolder<Variant.Map>(itemView) {

        val binding: WmItemVideoInfoBinding = WmItemVideoInfoBinding.bind(itemView)

        override fun onBind(pos: Int, item: Variant.Map) {
            binding.tvTitle.text = item.getString("MeetingSummaryVideoItemsFields_kStringVideoItemTitle")
            binding.tvExtentOfCompetence.text =
                item.getString("MeetingSummaryVideoItemsFields_kStringVideoItemDescription")
            binding.tvSetPermission.text = item.getString("MeetingSummaryVideoItemsFields_kStringVideoItemButtonTitle")
            binding.tvStatusText.text = item.getString("MeetingSummaryVideoItemsFields_kStringVideoItemStatusText")
            val color = item.getString("MeetingSummaryVideoItemsFields_kStringVideoItemButtonColor")
            // The colour string must be accepted by Color.parseColor, such as "#RRGGBB"; otherwise
            // binding the row throws.
            binding.tvSetPermission.setTextColor(Color.parseColor(color))
            // Sends the whole row map, so the view model can tell which video was tapped.
            binding.tvSetPermission.setOnClickListener {
                getViewModel().handle(631194, item)
            }
            binding.tvMeetingTime.text = item.getString("MeetingSummaryVideoItemsFields_kStringVideoItemDuration")
            val isVisible = item.getBoolean("MeetingSummaryVideoItemsFields_kBooleanVideoItemButtonVisible")
            binding.tvSetPermission.visibility = if (isVisible) VISIBLE else GONE

            // 状态 0~2 显示加载中，3 显示缩略图和时长
            when (item.getInteger("MeetingSummaryVideoItemsFields_kIntegerVideoItemStatus").toInt()) {
                // Other status values change no visibility and leave the loading and duration
                // views as they already were.
                0, 1, 2 -> {
                    binding.pbLoading.visibility = VISIBLE
                    binding.tvStatusText.visibility = VISIBLE
                    binding.tvMeetingTime.visibility = GONE
                }
                3 -> {
                    // Only this branch sets the thumbnail background.
                    binding.iVThumbnail.setBackgroundResource(R.drawable.wm_back_iv_thumbnail)
                    binding.pbLoading.visibility = GONE
                    binding.tvStatusText.visibility = GONE
                    binding.tvMeetingTime.visibility = VISIBLE
                }
            }
        }

        /**
         * A tap on the row itself sends a different handle call than the permission button does,
         * and carries the same item map.
         */
        override fun onSingleTap(pos: Int, item: Variant.Map) {
            super.onSingleTap(pos, item)
            getViewModel().handle(137642, item)
        }
    }
}
