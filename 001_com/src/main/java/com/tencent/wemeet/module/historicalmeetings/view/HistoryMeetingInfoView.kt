/*
 * Shows the detail screen of one past meeting and sends the user's taps to a view model. The view
 * model pushes data into the @VMProperty methods: the cell list, the load or error state, the
 * bottom button, the room count and the action-sheet entries. Taps go back through
 * viewModel.handle as action codes, some carrying an id or an index. Each cell's view type is its
 * item "id", and each inner holder reads its fields from ItemData.extra. The title cell, the
 * scroll listener and doUpdateAnimator share subject, cellTitleSubjectBottom and scrollOffset to
 * fade in the header and its title as the list scrolls.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.historicalmeetings.R
import com.tencent.wemeet.module.historicalmeetings.define.idl.history_meeting_detail.WRViewModel as DetailWRViewModel
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingInfoCellAppItemBinding
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingInfoCellHeaderBinding
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingsDetailCellAppListBinding
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingsDetailCellChatRecordBinding
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingsDetailCellCloudRecordBinding
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingsDetailCellDescriptionBinding
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingsDetailCellDocBinding
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingsDetailCellExpandListBinding
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingsDetailCellIdeaBinding
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingsDetailCellLiveRecordBinding
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingsDetailCellNoCloudRecordBinding
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingsDetailCellNotJoinBinding
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingsDetailCellTitleBinding
import com.tencent.wemeet.module.historicalmeetings.databinding.WmHistoricalMeetingsDetailContentBinding
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.umeng.analytics.autotrack.ClickTracker
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ExpandableTextContainer
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.GlideLoader
import com.tencent.wemeet.sdk.util.ImageTarget
import com.tencent.wemeet.sdk.util.ScreenUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.sdk.view.setMarginStart
import com.tencent.wemeet.sdk.view.setMarginTop
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.io.File

/**
 * The view is also the click listener of the bottom text view, and onClick picks the action by
 * view id.
 */
@WemeetModule(name = "historical_meetings")
class HistoryMeetingInfoView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMStatefulView, View.OnClickListener {

    override val viewModelMetadata = ViewModelMetadata(1)

    /**
     * Items from the last onUiDataUpdate. Click positions index into this list, and
     * onCellCloudRecordChanged edits its entries in place before handing it to the adapter again.
     */
    private val list = ArrayList<ItemData>()
    /**
     * Inflated with this view as its parent, so the content layout is attached during
     * construction, before onFinishInflate wires it up.
     */
    private val binding =
        WmHistoricalMeetingsDetailContentBinding.inflate(LayoutInflater.from(context), this)

    override fun onStateChange(value: StatefulData) {
        // super runs first, so the base stateful handling comes before the error texts and the
        // visibility switch below.
        super.onStateChange(value)
        // Only state 3 fills the error message and the retry label. Other states leave the last
        // texts in the error views.
        if (value.state == 3){
            binding.errorStateTv.text = value.data.asMap().getString("HistoryMeetingDetailStateErrorFields_kStringErrorMsg")
            binding.loadingAgainTV.text = value.data.asMap().getString("HistoryMeetingDetailStateErrorFields_kStringLoadAgainMsg")
        }
        // State 3 shows the error layout and hides the list, the bottom text and the more icon.
        // Any other state brings the content back.
        updateVisible(value.state != 3)
    }

    /**
     * Sum of every dy the scroll listener receives, so it tracks the distance scrolled from the
     * top of the list. Nothing in this class resets it when the data changes.
     */
    private var scrollOffset = 0
    private val leftBackClickListener = View.OnClickListener {
        // activity is the hosting activity, reached through the MVVM extension, so the back button
        // closes the whole screen.
        activity.finish()
    }
    private val rightImageClickListener = View.OnClickListener {
        // A tap on the more icon is sent as action 1 with no argument.
        viewModel.handle(1)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.historyMeetingDetailHeader.run {
            val textSize = DimenUtil.dp2px(R.dimen.wm_schedule_common_text_size).toFloat()
            // The header title starts fully transparent. doUpdateAnimator fades it in once the
            // subject has scrolled under the header.
            getMiddleView().alpha = 0f
            setMiddleTextSize(textSize)
            setLeftClickListener(leftBackClickListener)
            setRightImage(true, R.drawable.wm_icon_more_normal)
            setRightImageClickLister(rightImageClickListener)
        }
        // Sent to this view's onClick, which matches the view id.
        binding.historyMeetingBottomText.setOnClickListener(this)
        // A transparent spacer of wm_historical_meetings_common_space goes between cells, so cells
        // are separated by gaps rather than drawn lines.
        binding.historyMeetingDetailList.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.wm_historical_meetings_common_space)
                .color(Color.TRANSPARENT)
                // hides the divider below the title cell and between a cloud record cell and a following live record cell
                .visibilityProvider{ position: Int, recyclerView: RecyclerView ->
                    return@visibilityProvider if (position < 0 || position >= adapter.itemCount) {
                        // Returning false keeps the gap. Positions outside the adapter's range
                        // also keep it.
                        false
                    } else {
                        if (adapter.getItem(position).id == TYPE_TITLE){
                            true
                        }else if (adapter.getItem(position).id == TYPE_CLOUD_RECORD){
                            // Example: for items [title, cloud record, live record], positions 0
                            // and 1 return true. There is no gap under the title, and the cloud
                            // and live cells sit flush. ViewHolderLiveRecord then draws its own
                            // divider line.
                            if (position + 1 < adapter.itemCount && adapter.getItem(position + 1).id == TYPE_LIVE_RECORD){
                                true
                            }else {
                                false
                            }
                        }else{
                            false
                        }

                    }
                }
                .build()
        )
        // Set after the decoration. The visibility provider reads `adapter`, which casts this
        // list's adapter, but the provider only runs when the list draws, and by then this line
        // has run.
        binding.historyMeetingDetailList.adapter = AdapterImpl()
        binding.historyMeetingDetailList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

            // Adding up dy keeps the header in step with the list without asking the RecyclerView
            // for its scroll offset.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset += dy
                doUpdateAnimator()
            }
        })
        // Retry from the error layout sends action 1094094 through the throttled listener, with an
        // interval of 1000.
        binding.loadingAgainTV.setOnThrottleClickListener(1000) {
            viewModel.handle(1094094)
        }
    }

    /**
     * Room text from onRoomCountUpdate. It is read only when an expand-list cell binds, so a new
     * value appears after the next rebind.
     */
    private var roomCount = ""
    /**
     * Bottom of the subject view inside the title cell, posted by ViewHolderMeetingTitle. It stays
     * 0 until the first post runs.
     */
    private var cellTitleSubjectBottom = 0f

    /**
     * fraction is scrollOffset divided by the subject's bottom, clamped to 0..1, then blended from
     * color 0 (fully transparent) to -1 (0xFFFFFFFF, opaque white). Example: offset 150 with
     * bottom 300 gives 0.5, so the header is halfway to white. Offset 450 clamps to 1, which is
     * solid white.
     */
    private fun doUpdateAnimator() {
        val fraction: Float = scrollOffset / cellTitleSubjectBottom
        val alpha = fraction.coerceIn(0f, 1f)
        // The as? cast yields null when the evaluator result is not an Int, and then the header is
        // left unchanged.
        val color: Int? = evaluator.evaluate(alpha, 0, -1) as? Int
        if (color != null) {
            binding.headerLayout.setBackgroundColor(color)
            // While the subject is still below the header, or its bottom is not yet known, the
            // header title stays hidden. Scrolling back snaps the title to alpha 0 instead of
            // fading it.
            if (scrollOffset < cellTitleSubjectBottom || cellTitleSubjectBottom == 0f) {
                binding.historyMeetingDetailHeader.getMiddleView().alpha = 0f
            } else {
                // The fade starts only from a fully hidden title with no fade already running, so
                // a burst of scroll events starts it once.
                if (binding.historyMeetingDetailHeader.getMiddleView().alpha == 0f &&
                    !enterAnimator.isRunning
                ) {
                    enterAnimator.start()
                }
                // Comparing first avoids setting the same text again on every scroll event.
                if (binding.historyMeetingDetailHeader.getMiddleText().toString() != subject) {
                    binding.historyMeetingDetailHeader.setMiddleText(subject)
                }
            }
        }
    }

    /**
     * Subject from the last title-cell bind. The header shows it once the subject has scrolled out
     * of view.
     */
    private var subject = ""

    /**
     * A 300 ms linear fade of the header title from 0 to 1. setAutoCancel(true) makes starting it
     * cancel any other running ObjectAnimator on the same target and property.
     */
    private val enterAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.historyMeetingDetailHeader.getMiddleView(), "alpha", 0f, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
            setAutoCancel(true)
        }
    }
    /**
     * One evaluator, created on first scroll and reused for every later scroll event.
     */
    private val evaluator: ArgbEvaluator by lazy {
        ArgbEvaluator()
    }

    private fun updateVisible(visible: Boolean) {
        binding.apply {
            historyMeetingDetailList.setVisible(visible)
            historyMeetingBottomText.setVisible(visible)
            historyMeetingDetailHeader.setRightImageVisible(visible)
            errorLayout.setVisible(!visible)
        }
    }

    /**
     * Casts the list's adapter on every access. It works only after onFinishInflate has installed
     * AdapterImpl, so data callbacks that use it depend on inflation having finished.
     */
    private val adapter: AdapterImpl
        get() = binding.historyMeetingDetailList.adapter as AdapterImpl

    // shows the text view only when there is text to show
    private var TextView.textUpdateIfNotEmpty: CharSequence
        get() = text
        set(value) {
            // Empty text hides the view and leaves its old text in place. Non-empty text shows the
            // view and replaces the text. Example: a sender of "" gives GONE, while "Lee" gives
            // VISIBLE with "Lee".
            visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            if (value.isNotEmpty()){
                text = value
            }
        }

    /**
     * Fills the section header shared by several cells from the "header" map in extra. When that
     * map is missing, the header views keep whatever they showed before.
     */
    private fun doUpdateHeader(cellHeader: WmHistoricalMeetingInfoCellHeaderBinding, extra: Variant.Map) {
        val map = extra.getMap("header")
        if (map != null) {
            cellHeader.headerTitle.text = map.getString("HistoryMeetingDetailCellHeaderFields_kStringCellHeaderCellTitle")
            cellHeader.headerNumber.text = map.getString("HistoryMeetingDetailCellHeaderFields_kStringCellHeaderCellTotalNumber")
            cellHeader.headerDesc.text = map.getString("HistoryMeetingDetailCellHeaderFields_kStringCellHeaderCellDesc")
            cellHeader.headerArrow.setVisible(map.getBoolean("HistoryMeetingDetailCellHeaderFields_kBooleanCellHeaderShowRightArrow"))
        }
    }

    /**
     * Used as the placeholder, the error image and the not-yet-ready image for cloud-record
     * covers.
     */
    private val coverPlaceHolder = R.drawable.wm_record_cover

    /**
     * Asset path built with the platform separator. The typeface is created from it on first use,
     * when the first description cell is built.
     */
    private val tCloudNumberRegular = "fonts${File.separator}TCloudNumber-Regular.ttf"
    private val tCloudNumberTypeFace: Typeface by lazy{
        Typeface.createFromAsset(AppGlobals.application.assets, tCloudNumberRegular)
    }
    //ViewHolderBase
    private inner class ViewHolderCommon(itemView: View) : ViewHolderBase(itemView)

    private abstract inner class ViewHolderBase(itemView: View) : BindableViewHolder<ItemData>(itemView),
        View.OnClickListener {
        /**
         * Declared as non-null TextView, so a layout without this id fails when the holder is
         * created, not when it binds.
         */
        private val mTitle: TextView = itemView.findViewById(R.id.historyMeetingTitle)
        private val mContent: TextView = itemView.findViewById(R.id.historyMeetingContent)

        /**
         * Clicks on a holder that has no adapter position are dropped.
         */
        override fun onClick(v: View) {
            val position = getPositionChecked(this)
            if (position != null) {
                onMeetingItemClicked(position)
            }
        }

        override fun onBind(pos: Int, item: ItemData) {
            // Extra top margin of wm_schedule_common_group_space when the item asks for a gap, and
            // 0 otherwise.
            val gapHeight = if (item.hasGap) {
                resources.getDimensionPixelOffset(R.dimen.wm_schedule_common_group_space)
            } else 0
            // The arrow goes only on enabled items whose holder does not disable it. Otherwise
            // resource id 0 is passed.
            val arrowRes = if (item.enable && !isRightArrowDisabled) {
                R.drawable.wm_icon_right_arrow
            } else 0
            mTitle.text = item.titleText
            mContent.update(item.contentText)
            mContent.setTextColor(item.contentColor)
            mContent.setBackgroundResource(getContentBackgroundResId())
            mContent.setRightCompoundDrawablesWithIntrinsicBounds(arrowRes)
            itemView.setMarginTop(gapHeight)
            itemView.isClickable = item.enable
            itemView.setOnClickListener(this)
        }

        /**
         * Hooks for subclasses. The arrow is allowed and the content background is 0 unless a
         * subclass overrides these.
         */
        open val isRightArrowDisabled: Boolean
            get() = false

        open fun getContentBackgroundResId(): Int{
            return 0
        }
    }
    //End
    open inner class ViewHolderSimpleClickable(itemView: View) :
        BindableViewHolder<ItemData>(itemView), View.OnClickListener {
        /**
         * Only wires the whole cell's click. Subclasses call super and then bind their own
         * content.
         */
        override fun onBind(pos: Int, item: ItemData) {
            itemView.setOnClickListener(this)
        }

        /**
         * Reports the clicked position through onMeetingItemClicked, which sends that item's id.
         */
        override fun onClick(v: View) {
            val position = getPositionChecked(this)
            if (position != null) {
                onMeetingItemClicked(position)
            }
        }
    }

    //ViewHolderMeetingTitle
    inner class ViewHolderMeetingTitle(itemView: View) : BindableViewHolder<ItemData>(itemView) {
        /**
         * The listener on joinMember is set once, when the holder is created, because it does not
         * depend on the bound item.
         */
        val binding:WmHistoricalMeetingsDetailCellTitleBinding = WmHistoricalMeetingsDetailCellTitleBinding.bind(itemView).also {
            it.joinMember.setOnThrottleClickListener{
                viewModel.handle(DetailWRViewModel.Action_HistoryMeetingDetail_kRouterToExportMembers)
            }
        }
        /**
         * Five fixed avatar slots. Entry i of the attendee list goes into slot i.
         */
        private val attendeeAvatarViewList by lazy {
            arrayListOf(
                binding.attendeeAvatar1, binding.attendeeAvatar2, binding.attendeeAvatar3,
                binding.attendeeAvatar4, binding.attendeeAvatar5
            )
        }

        /**
         * Width to leave before the subject's first line for the type labels: total label
         * characters times the __14 dimension, plus the __16 dimension when either label has text,
         * plus 10dp when both do. Example: "ABC" and "" give 3×__14 + __16. "AB" and "C" give
         * 3×__14 + __16 + 10dp. Two empty labels give 0.
         */
        private val marginSpanSize: Int
            get() {
                return binding.run {
                    if (meetingLabel2.text.length + meetingLabel.text.length > 0) {
                        (meetingLabel2.text.length + meetingLabel.text.length) * DimenUtil.dp2px(R.dimen.wm_uikit_dimen__14) +
                                (if (meetingLabel.text.isNotEmpty() || meetingLabel2.text.isNotEmpty()) DimenUtil.dp2px(R.dimen.wm_uikit_dimen__16) else 0) +
                                if (meetingLabel.text.isNotEmpty() && meetingLabel2.text.isNotEmpty()) DimenUtil.dp2px(10f) else 0
                    } else 0
                }
            }

        /**
         * More than 100dp of label width moves the subject onto its own line below the labels,
         * instead of indenting its first line.
         */
        private val newLine: Boolean
            get() = marginSpanSize > DimenUtil.dp2px(100f)

        /**
         * True when the copy icon's right edge plus the __16 and _12 margins would pass the screen
         * width. It reads the icon's current geometry, so before the icon's first layout its x and
         * width are 0.
         */
        private val meetingCodeNewLine: Boolean
            get() {
                return binding.copyIcon.width + binding.copyIcon.x + DimenUtil.dp2px(R.dimen.wm_uikit_dimen__16) + DimenUtil.dp2px(R.dimen.wm_uikit_dimen_12) > ScreenUtils.getScreenWidth(context)
            }

        override fun onBind(pos: Int, item: ItemData) {
            // The labels are bound first because marginSpanSize and newLine below read their text
            // lengths.
            binding.meetingLabel.update(item.extra.getString("HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingType"))
            binding.meetingLabel2.setVisible(item.extra.getBoolean("HistoryMeetingDetailCellTitleFields_kBooleanCellTitleIsInternalMeeting"))
            binding.meetingLabel2.text = item.extra.getString("HistoryMeetingDetailCellTitleFields_kStringCellTitleInternalMeetingType")
            binding.meetingTitle.setOnThrottleClickListener(500) {
                viewModel.handle(DetailWRViewModel.Action_HistoryMeetingDetail_kRouterToMeetingSubjectDetail)
            }
            // Re-anchors the subject's top: under the bottom of meetingLabel when newLine holds,
            // otherwise at the parent's top next to the labels.
            ConstraintSet().apply {
                clone(binding.meetingTitleLayout)
                clear(R.id.meetingTitle, ConstraintSet.TOP)
                connect(
                    R.id.meetingTitle, ConstraintSet.TOP, if (newLine) R.id.meetingLabel else ConstraintSet.PARENT_ID,
                    if(newLine) ConstraintSet.BOTTOM else ConstraintSet.TOP
                )
                applyTo(binding.meetingTitleLayout)
            }
            // Stored in the outer field so the scrolling header can show the same subject.
            subject = item.extra.getString("HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingSubject")
            // Indents the first line by marginSpanSize so it starts after the labels. With newLine
            // the subject already sits below the labels, so the indent is 0.
            binding.meetingTitle.text =
                getSpannableString(if (newLine) 0 else marginSpanSize, subject)

            // Stores the subject's bottom for the scroll-header fade. This is read after the
            // next layout pass, so a bind before the first layout still gets the real position.
            binding.meetingTitle.post {
                cellTitleSubjectBottom = binding.meetingTitle.bottom.toFloat()
            }

            // Runs on each bind because whether the code gets its own row depends on the copy
            // icon's geometry at that moment.
            resetMeetingCodeConstraint()
            binding.meetingCode.text = item.extra.getString("HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingCode")
            binding.meetingCode.setOnThrottleClickListener(500) {
                viewModel.handle(DetailWRViewModel.Action_HistoryMeetingDetail_kCopyMeetingCode)
            }
            binding.copyIcon.setOnThrottleClickListener(500) {
                viewModel.handle(DetailWRViewModel.Action_HistoryMeetingDetail_kCopyMeetingCode)
            }
            binding.meetingBeginTime.text = item.extra.getString("HistoryMeetingDetailCellTitleFields_kStringCellTitleBeginTime")
            binding.meetingOwner.text = item.extra.getString("HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingOwnerContent")
            binding.meetingOwnerLabel.text = item.extra.getString("HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingOwnerTitle")
            binding.ownerAvatar.loadByTokenAndNickname(item.extra.get("HistoryMeetingDetailCellTitleFields_kPtrCellTitleOwnerAvatarInfo").asMap())
            binding.attendeeLayout.setVisible(item.extra.getBoolean("HistoryMeetingDetailCellTitleFields_kBooleanCellTitleMemberListVisible"))
            binding.meetingAttendeeLabel.text = item.extra.getString("HistoryMeetingDetailCellTitleFields_kStringCellTitleMeetingMemberTitle")
            // Each entry makes its slot visible and loads the avatar into it. Slots past the end
            // of the list are not touched here.
            item.extra.get("HistoryMeetingDetailCellTitleFields_kPtrCellTitleAttendeeAvatarInfoList").asList().forEachIndexed { index, variant ->
                val avatarView = attendeeAvatarViewList[index]
                avatarView.setVisible(true)
                avatarView.loadByTokenAndNickname(variant.asMap())
            }
            // The member-list text is filled only while the attendee row is shown.
            if (binding.attendeeLayout.visible){
                binding.joinMember.update(item.extra.getString("HistoryMeetingDetailCellTitleFields_kStringCellTitleMemberListContent"))
            }
        }

        /**
         * Places meetingCode either after dividerLine on the same row as meetingBeginTime, or on
         * its own row under meetingBeginTime. meetingCodeNewLine is read again each time, but
         * applyTo only changes layout params, so every read in this method sees the same geometry.
         */
        private fun resetMeetingCodeConstraint() {
            ConstraintSet().apply {
                clone(binding.meetingLayout)
                clear(R.id.meetingCode, ConstraintSet.TOP)
                clear(R.id.meetingCode, ConstraintSet.START)
                connect(
                    R.id.meetingCode, ConstraintSet.TOP, R.id.meetingBeginTime,
                    if (meetingCodeNewLine) ConstraintSet.BOTTOM else ConstraintSet.TOP
                )
                connect(
                    R.id.meetingCode, ConstraintSet.START,
                    if (meetingCodeNewLine) R.id.meetingBeginTime else R.id.dividerLine,
                    if (meetingCodeNewLine) ConstraintSet.START else ConstraintSet.END
                )
                applyTo(binding.meetingLayout)
            }
            // Margins follow the chosen row. A new row drops the start margin and adds a _12 top
            // gap. The same row uses an _8 start gap after the divider.
            if (meetingCodeNewLine) {
                binding.meetingCode.setMarginStart(0)
                binding.meetingCode.setMarginTop(DimenUtil.dp2px(R.dimen.wm_uikit_dimen_12))
            } else {
                binding.meetingCode.setMarginStart(DimenUtil.dp2px(R.dimen.wm_uikit_dimen_8))
                binding.meetingCode.setMarginTop(0)
            }
            // The divider separates time and code only when they share a row.
            binding.dividerLine.setVisible(!meetingCodeNewLine)
        }
    }
    //End

    //ViewHolderDescription
    private inner class ViewHolderDescription(itemView: View) : ViewHolderSimpleClickable(itemView) {
        /**
         * The password-copy listener and the number typeface are set once per holder, because
         * neither depends on the item.
         */
        private val binding:WmHistoricalMeetingsDetailCellDescriptionBinding = WmHistoricalMeetingsDetailCellDescriptionBinding.bind(itemView).also {
            it.passwordItem.itemLayout.setOnThrottleClickListener{
                viewModel.handle(DetailWRViewModel.Action_HistoryMeetingDetail_kCopyMeetingPassword)
            }
            it.joinItem.content.typeface = tCloudNumberTypeFace
            it.elapsedItem.content.typeface = tCloudNumberTypeFace
            it.passwordItem.content.typeface = tCloudNumberTypeFace
        }

        override fun onBind(pos: Int, item: ItemData) {
            // super makes the whole cell report its position through onMeetingItemClicked.
            super.onBind(pos, item)
            binding.joinItem.icon.setImageResource(R.drawable.wm_ic_join_time)
            binding.joinItem.content.text = item.extra.getString("HistoryMeetingDetailCellDescFields_kStringCellMeetingDescJoinTimeContent")
            binding.joinItem.title.text = item.extra.getString("HistoryMeetingDetailCellDescFields_kStringCellMeetingDescJoinTimeTitle")
            binding.elapsedItem.icon.setImageResource(R.drawable.wm_ic_eplased_time)
            binding.elapsedItem.title.text = item.extra.getString("HistoryMeetingDetailCellDescFields_kStringCellMeetingDescElapsedTimeTitle")
            binding.elapsedItem.content.text = item.extra.getString("HistoryMeetingDetailCellDescFields_kStringCellMeetingDescElapsedTimeContent")
            // Whether the password row is shown comes from the item. A tap on the row copies the
            // password through the listener set at creation.
            binding.passwordItem.itemLayout.setVisible(item.extra.getBoolean("HistoryMeetingDetailCellDescFields_kBooleanCellMeetingDescMeetingPasswordVisible"))
            binding.passwordItem.icon.setImageResource(R.drawable.wm_ic_password)
            binding.passwordItem.title.text = item.extra.getString("HistoryMeetingDetailCellDescFields_kStringCellMeetingDescMeetingPasswordTitle")
            binding.passwordItem.content.text = item.extra.getString("HistoryMeetingDetailCellDescFields_kStringCellMeetingDescMeetingPasswordContent")
        }
    }
    //End

    //ViewHolderExpandList
    inner class ViewHolderExpandList(itemView: View) : ViewHolderSimpleClickable(itemView) {
        val binding:WmHistoricalMeetingsDetailCellExpandListBinding = WmHistoricalMeetingsDetailCellExpandListBinding.bind(itemView)

        override fun onBind(pos: Int, item: ItemData) {
            super.onBind(pos, item)
            // The toggle listeners are installed again on every bind, so they refer to this
            // holder's container and labels.
            toggleBind(
                binding.tvMultiMeetingRoom,
                context.getString(R.string.wm_uikit_expand),
                context.getString(R.string.wm_uikit_collpse)
            )
            binding.optionTitle.text = item.titleText
            // The count comes from the outer roomCount field, not from the item.
            binding.optionCountText.text = roomCount
            // The text is set after toggleBind, so the new listener is already attached when the
            // container reacts to the new text.
            binding.tvMultiMeetingRoom.setText(item.contentText.toString())
            binding.tvMultiMeetingRoom.setTextColor(getColor(com.tencent.wemeet.module.base.R.color.wm_schedule_desc_text_color))
        }


        /**
         * Links optionToggle and textContainer. A tap toggles expansion, and the container's
         * callbacks switch the label and show the toggle only while the text can expand. One
         * object serves as both listeners.
         */
        private fun toggleBind(textContainer: ExpandableTextContainer, expandText: String, foldText: String) {
            fun updateToggleText(isExpanded: Boolean) {
                // Expanded text shows the fold label, and collapsed text shows the expand label.
                binding.optionToggle.text = if (isExpanded) foldText else expandText
            }

            class ToggleListenerImpl : View.OnClickListener, ExpandableTextContainer.OnExpandStateChangedListener {
                override fun onClick(v: View) {
                    textContainer.toggle()
                    // Besides toggling, the click is reported to ClickTracker.
                    ClickTracker.trackViewOnClick(v)
                }

                override fun onExpandStateChanged(isExpanded: Boolean) {
                    updateToggleText(isExpanded)
                }

                override fun onExpandableChanged(isExpandable: Boolean) {
                    binding.optionToggle.visibility = if (isExpandable) View.VISIBLE else View.GONE
                }
            }

            val impl = ToggleListenerImpl()
            textContainer.onExpandStateChangedListener = impl
            binding.optionToggle.setOnClickListener(impl)
            // The label and visibility are set from the container's current state right away,
            // rather than waiting for a callback.
            updateToggleText(textContainer.isExpanded)
            binding.optionToggle.visibility =
                if (textContainer.isExpandable) View.VISIBLE else View.GONE
        }
    }
    //End

    //ViewHolderMeetingChatRecord
    inner class ViewHolderMeetingChatRecord(itemView: View) : BindableViewHolder<ItemData>(itemView) {
        private val binding:WmHistoricalMeetingsDetailCellChatRecordBinding = WmHistoricalMeetingsDetailCellChatRecordBinding.bind(itemView)
        override fun onBind(pos: Int, item: ItemData) {
            // A tap anywhere on the cell opens the chat record. The listener is reset on each
            // bind.
            itemView.setOnThrottleClickListener {
                viewModel.handle(DetailWRViewModel.Action_HistoryMeetingDetail_kRouterToChatRecord)
            }
            binding.apply {
                doUpdateHeader(cellHeader, item.extra)
                // Empty senders or messages hide their line rather than leaving a blank row.
                recordItem1.msgSenderName.textUpdateIfNotEmpty = item.extra.getString("HistoryMeetingDetailCellChatRecordFields_kStringMsgSender1")
                recordItem1.msgContent.textUpdateIfNotEmpty = item.extra.getString("HistoryMeetingDetailCellChatRecordFields_kStringMsgContent1")
                recordItem2.msgSenderName.textUpdateIfNotEmpty = item.extra.getString("HistoryMeetingDetailCellChatRecordFields_kStringMsgSender2")
                recordItem2.msgContent.textUpdateIfNotEmpty = item.extra.getString("HistoryMeetingDetailCellChatRecordFields_kStringMsgContent2")
            }
        }
    }
    //End

    //ViewHolderMeetingDoc
    inner class ViewHolderMeetingDoc(itemView: View) : BindableViewHolder<ItemData>(itemView) {
        private val binding:WmHistoricalMeetingsDetailCellDocBinding = WmHistoricalMeetingsDetailCellDocBinding.bind(itemView)
        override fun onBind(pos: Int, item: ItemData) {
            itemView.setOnThrottleClickListener(500) {
                viewModel.handle(DetailWRViewModel.Action_HistoryMeetingDetail_kRouterToDocs)
            }
            binding.apply {
                doUpdateHeader(cellHeader, item.extra)
                // showAddDoc switches between the doc row and the add-doc tip.
                // updateDocItemVisible makes sure only one of the two groups is visible.
                val showAddDoc = item.extra.getBoolean("HistoryMeetingDetailCellDocFields_kBooleanShowAddDoc")
                updateDocItemVisible(showAddDoc)
                if (showAddDoc.not()) {
                    docIcon.setImageResource(getResIdFrom(item.extra.getInt("HistoryMeetingDetailCellDocFields_kIntegerDocType")))
                    docTitle.text = item.extra.getString("HistoryMeetingDetailCellDocFields_kStringDocTitle")
                    docDesc.text = item.extra.getString("HistoryMeetingDetailCellDocFields_kStringDocDesc")
                } else {
                    emptyDocDesc.text = item.extra.getString("HistoryMeetingDetailCellDocFields_kStringAddDocTips")
                }
            }
        }

        private fun updateDocItemVisible(showAddDoc: Boolean) {
            binding.apply {
                docIcon.setVisible(showAddDoc.not())
                docTitle.setVisible(showAddDoc.not())
                docDesc.setVisible(showAddDoc.not())
                emptyDocDesc.setVisible(showAddDoc)
            }
        }

        /**
         * Example: type 2 gives the ppt icon, while 0, 4 or any other unlisted value gives the
         * word icon.
         */
        private fun getResIdFrom(type: Int): Int {
            return when (type) {
                1 -> R.drawable.wm_doc_type_excel
                2 -> R.drawable.wm_doc_type_ppt
                3 -> R.drawable.wm_doc_type_pdf
                else -> R.drawable.wm_doc_type_word
            }
        }

    }
    //End

    //ViewHolderMeetingIdea
    inner class ViewHolderMeetingIdea(itemView: View) :
        BindableViewHolder<ItemData>(itemView) {
        private val binding: WmHistoricalMeetingsDetailCellIdeaBinding = WmHistoricalMeetingsDetailCellIdeaBinding.bind(itemView).also {
            // Clips the idea image to its view's outline, set once at creation.
            it.ideaImage.clipToOutline = true
        }

        override fun onBind(pos: Int, item: ItemData) {
            itemView.setOnThrottleClickListener(500) {
                viewModel.handle(DetailWRViewModel.Action_HistoryMeetingDetail_kRouterToMeetingIdea)
            }
            binding.apply {
                doUpdateHeader(cellHeader, item.extra)
                // The number of content lines comes from the view model for each item.
                ideaContent.maxLines = item.extra.getInt("HistoryMeetingDetailCellIdeaFields_kIntegerContentLineNum")
                ideaContent.text = item.extra.getString("HistoryMeetingDetailCellIdeaFields_kStringContent")
                // The image is shown and loaded only when the path is reported as downloaded, with
                // wm_record_cover as placeholder.
                ideaImage.setVisible(item.extra.getBoolean("HistoryMeetingDetailCellIdeaFields_kBooleanImagePathDownloaded"))
                if (item.extra.getBoolean("HistoryMeetingDetailCellIdeaFields_kBooleanImagePathDownloaded")){
                    GlideLoader.loadImageWhitPlaceHolder(
                        ideaImage.context,
                        item.extra.getString("HistoryMeetingDetailCellIdeaFields_kStringImagePath"),
                        ImageTarget(ideaImage, R.drawable.wm_record_cover)
                    )
                }
            }
        }
    }
    //End

    //ViewHolderCloudRecord
    inner class ViewHolderCloudRecord(itemView: View) :
        BindableViewHolder<ItemData>(itemView){
        private val binding:WmHistoricalMeetingsDetailCellCloudRecordBinding = WmHistoricalMeetingsDetailCellCloudRecordBinding.bind(itemView).also {
            it.recordCover.clipToOutline = true
        }
        /**
         * One listener for the cover and both minute rows, all sending action 587829.
         */
        private val routerToCloudRecordDetailListener =
            View.OnClickListener {
                viewModel.handle(587829)
            }

        override fun onBind(pos: Int, item: ItemData) {
            binding.apply {
                doUpdateHeader(cellHeader, item.extra)
                // The header opens the full record list, while the cover and minutes go through
                // the detail listener.
                cellHeader.headerLayout.setOnThrottleClickListener {
                    viewModel.handle(DetailWRViewModel.Action_HistoryMeetingDetail_kRouterToCloudRecordList)
                }
                recordCover.setOnThrottleClickListener(routerToCloudRecordDetailListener)
                // Converted: hide the spinner and tip, show the play icon, then pick the real
                // cover or the placeholder. Not converted: spinner, conversion wording and a
                // centered placeholder.
                if (item.extra.getBoolean("HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordCloudFileConvertComplete")) {
                    recordCoverLoading.setVisible(false)
                    loadingTips.setVisible(false)
                    recordCoverPlay.setVisible(true)
                    if (item.extra.getBoolean("HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordCoverDownloaded")) {
                        Glide.with(recordCover.context)
                            .load(item.extra.getString("HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordCoverPath"))
                            .placeholder(coverPlaceHolder)
                            .error(coverPlaceHolder)
                            .transform(RoundedCorners(DimenUtil.dp2px(R.dimen.wm_historical_meetings_record_cover_radius)))
                            .into(recordCover)
                        // MATRIX draws the cover through scaleMatrix, anchored at the top-left.
                        // For example, a 160×90 image is drawn at 320×180 and the rest is cut off
                        // by the view bounds.
                        recordCover.scaleType = ImageView.ScaleType.MATRIX
                        recordCover.imageMatrix = scaleMatrix
                    }else{
                        // The placeholder is drawn unscaled in the center.
                        recordCover.setImageDrawable(getDrawable(coverPlaceHolder))
                        recordCover.scaleType = ImageView.ScaleType.CENTER
                    }
                    recordCover.clipToOutline = true

                } else {
                    recordCoverLoading.setVisible(true)
                    loadingTips.setVisible(true)
                    loadingTips.text = item.extra.getString("HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordCloudFileConvertWording")
                    recordCoverPlay.setVisible(false)
                    recordCover.setImageDrawable(getDrawable(coverPlaceHolder))
                    recordCover.scaleType = ImageView.ScaleType.CENTER
                }
                // A minute row is wired and filled only while it is visible. A hidden row keeps
                // whatever it held before.
                minute1.setVisible(item.extra.getBoolean("HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordMinutesFirstVisible"))
                if (minute1.visible) {
                    minute1.setOnThrottleClickListener(routerToCloudRecordDetailListener, 500)
                    minute1.msgSenderName.text = item.extra.getString("HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordSpeaker1")
                    minute1.msgContent.text = item.extra.getString("HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordContent1")
                }

                minute2.setVisible(item.extra.getBoolean("HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordMinutesSecondVisible"))
                if (minute2.visible) {
                    minute2.setOnThrottleClickListener(routerToCloudRecordDetailListener, 500)
                    minute2.msgSenderName.text = item.extra.getString("HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordSpeaker2")
                    minute2.msgContent.text = item.extra.getString("HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordContent2")
                }

                // The visibility of the replay-setting row comes from the item. Its title and
                // content are filled either way.
                replaySetting.setVisible(item.extra.getBoolean("HistoryMeetingDetailCellCloudRecordFields_kBooleanCellCloudRecordReplaySettingVisible"))
                replayTitle.text = item.extra.getString("HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordReplaySettingTitle")
                replayDesc.text = item.extra.getString("HistoryMeetingDetailCellCloudRecordFields_kStringCellCloudRecordReplaySettingContent")
                replaySetting.setOnThrottleClickListener(500) {
                    viewModel.handle(DetailWRViewModel.Action_HistoryMeetingDetail_kRouterToRecordReplaySetting)
                }
            }
        }

        /**
         * Scales both axes by 2 about the origin. It is built once per holder and reused for every
         * cover.
         */
        private val scaleMatrix: Matrix by lazy {
            Matrix().apply {
                postScale(2f, 2f)
            }
        }

    }
    //End

    //ViewHolderLiveRecord
    inner class ViewHolderLiveRecord(itemView: View) :
        BindableViewHolder<ItemData>(itemView){
        private val binding:WmHistoricalMeetingsDetailCellLiveRecordBinding = WmHistoricalMeetingsDetailCellLiveRecordBinding.bind(itemView)

        /**
         * Title, description and cover of the live entry all send action 179836.
         */
        private val playAction = View.OnClickListener {
            viewModel.handle(179836)
        }

        override fun onBind(pos: Int, item: ItemData) {
            binding.apply {
                doUpdateHeader(cellHeader, item.extra)
                // Example: a cell at position 3 whose position 2 holds a cloud record shows the
                // divider. At position 0 the previous index is -1, which is out of range, so the
                // divider is hidden. This matches the decoration, which removes the gap between
                // the two cells.
                val previous = pos - 1
                divider.setVisible(previous in 0 until adapter.itemCount && adapter.getItem(previous).id == TYPE_CLOUD_RECORD)
                cellHeader.headerLayout.setOnThrottleClickListener(500) {
                    viewModel.handle(DetailWRViewModel.Action_HistoryMeetingDetail_kRouterToLiveDetail)
                }
                liveDesc.text = item.extra.getString("HistoryMeetingDetailCellLiveInfoFields_kStringDesc")
                liveTitle.text = item.extra.getString("HistoryMeetingDetailCellLiveInfoFields_kStringTitle")
                liveTitle.setOnThrottleClickListener(playAction, 500)
                liveDesc.setOnThrottleClickListener(playAction, 500)
                liveCover.setOnThrottleClickListener(playAction, 500)
            }
        }
    }
    //End

    //ViewHolderRecommendCloudRecord
    inner class ViewHolderRecommendCloudRecord(itemView: View) :
        BindableViewHolder<ItemData>(itemView) {
        private val binding:WmHistoricalMeetingsDetailCellNoCloudRecordBinding = WmHistoricalMeetingsDetailCellNoCloudRecordBinding.bind(itemView)
        override fun onBind(pos: Int, item: ItemData) {
            binding.apply {
                title.text = item.extra.getString("HistoryMeetingDetailCellCloudRecordRecommendFields_kStringTitle")
                desc.text = item.extra.getString("HistoryMeetingDetailCellCloudRecordRecommendFields_kStringDesc")
                desc.setOnThrottleClickListener(500) {
                    viewModel.handle(DetailWRViewModel.Action_HistoryMeetingDetail_kRouterToCloudRecordGuide)
                }
                // Closing sends its own action. Refreshing the list is up to the view model's next
                // update.
                closeGuide.setOnThrottleClickListener(500) {
                    viewModel.handle(DetailWRViewModel.Action_HistoryMeetingDetail_kCloseCloudRecordGuide)
                }
            }
        }
    }
    //End

    //ViewHolderNotJoin
    private inner class ViewHolderNotJoin(itemView: View) :
        BindableViewHolder<ItemData>(itemView) {
        /**
         * Shows text only, with no click handling.
         */
        private val binding:WmHistoricalMeetingsDetailCellNotJoinBinding = WmHistoricalMeetingsDetailCellNotJoinBinding.bind(itemView)
        override fun onBind(pos: Int, item: ItemData) {
            binding.desc.text = item.extra.getString("HistoryMeetingDetailCellNotJoinTipsFields_kStringDesc")
        }
    }
    //End

    //ViewHolderAppList
    inner class ViewHolderAppList(itemView: View) :
        BindableViewHolder<ItemData>(itemView){
        /**
         * The first tile's top padding is set to 0 once, at creation, so it lines up under the
         * header.
         */
        val binding:WmHistoricalMeetingsDetailCellAppListBinding = WmHistoricalMeetingsDetailCellAppListBinding.bind(itemView).also {
            it.appFirst.appLayout.setPadding(it.appFirst.appLayout.paddingLeft, 0, it.appFirst.appLayout.paddingRight, it.appFirst.appLayout.paddingBottom)
        }
        /**
         * Four tiles. App i goes into tile i.
         */
        private val viewArray: ArrayList<WmHistoricalMeetingInfoCellAppItemBinding> by lazy {
            arrayListOf(binding.appFirst, binding.appSecond, binding.appThird, binding.appFourth)
        }
        override fun onBind(pos: Int, item: ItemData) {
            binding.apply {
                doUpdateHeader(cellHeader, item.extra)
                cellHeader.headerLayout.setOnThrottleClickListener(500) {
                    viewModel.handle(DetailWRViewModel.Action_HistoryMeetingDetail_kRouterToShowAllToolbarAppList)
                }
                // A missing "app_list" binds no tiles. Each bound tile is made visible and sends
                // its index with the toolbar-app action, and tiles with no app keep their earlier
                // state.
                item.extra.getOrNull("app_list")?.asList()?.copy()?.forEachIndexed { index, variant ->
                    viewArray[index].appLayout.setVisible(true)
                    viewArray[index].appLayout.setOnThrottleClickListener(500) {
                        viewModel.handle(DetailWRViewModel.Action_HistoryMeetingDetail_kIntegerRouterToToolbarAppItem, Variant.ofInt(index))
                    }
                    val map = variant.asMap()
                    viewArray[index].appTitle.text = map.getString("HistoryMeetingDetailToolbarAppListFields_kStringToolbarItemName")
                    // Native apps use a bundled icon: icon type 1 gives the vote icon, anything
                    // else the caption icon. Other apps load their icon from the given string,
                    // with the vote icon as placeholder.
                    if (map.getBoolean("HistoryMeetingDetailToolbarAppListFields_kBooleanToolbarItemIsNative")) {
                        viewArray[index].appIcon.setImageResource(
                            if (map.getInt(
                                    "HistoryMeetingDetailToolbarAppListFields_kIntegerToolbarItemIconType"
                                ) == 1
                            ) {
                                R.drawable.wm_ic_vote
                            } else {
                                R.drawable.wm_ic_caption
                            }
                        )
                    } else {
                        GlideLoader.loadImage(
                            viewArray[index].appIcon.context,
                            map.getString("HistoryMeetingDetailToolbarAppListFields_kStringToolbarItemIcon"),
                            ImageTarget(viewArray[index].appIcon, R.drawable.wm_ic_vote)
                        )
                    }
                }

            }
        }
    }
    //End
    private fun getSpannableString(marginSpanSize: Int, description: String): SpannableString {
        // LeadingMarginSpan.Standard(first, rest) indents only the first line by marginSpanSize
        // pixels, and later lines by 0. Example: 120 pushes line one right by 120px, while wrapped
        // lines start at the left edge.
        return SpannableString(description).apply {
            setSpan(LeadingMarginSpan.Standard(marginSpanSize, 0), 0, description.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Wraps one cell map from the view model. id picks the cell layout, and extra holds the fields
     * the holders read.
     */
    class ItemData(item: Variant.Map) {
        /**
         * Read as an Int. AdapterImpl uses it directly as the view type.
         */
        val id = item.getInt("id")
        val titleText: String = ""
        val contentText: String = ""
        val contentColor: Int = Color.BLACK
        val enable = true
        /**
         * Only this class can change it. ViewHolderBase reads it to add a group gap above the
         * cell.
         */
        var hasGap = false
            private set
        /**
         * The holders read their fields from here, and onCellCloudRecordChanged writes merged
         * fields into it.
         */
        val extra = item.copy()

        /**
         * Lookups that return the given default when the key is missing.
         */
        fun Variant.Map.getBoolean(key: String, defaultValue: Boolean): Boolean {
            return if (has(key)) getBoolean(key) else defaultValue
        }

        fun Variant.Map.getString(key: String, defaultValue: String): String {
            return if (has(key)) getString(key) else defaultValue
        }
    }

    private inner class AdapterImpl : MultiTypeBindableAdapter<ItemData>() {
        /**
         * Example: id 13 gives the doc cell, id 17 the cloud record cell, and an unlisted id such
         * as 5 the common cell.
         */
        override fun createViewHolder(
            inflater: MultiTypeBindableAdapter.SimpleLayoutInflater,
            viewType: Int
        ): BindableViewHolder<ItemData> = when (viewType) {
            //title
            TYPE_TITLE -> ViewHolderMeetingTitle(inflater.inflate(R.layout.wm_historical_meetings_detail_cell_title))
            TYPE_DESCRIPTION -> ViewHolderDescription(inflater.inflate(R.layout.wm_historical_meetings_detail_cell_description))

            //meeting info list
            TYPE_CLOUD_RECORD -> ViewHolderCloudRecord(inflater.inflate(R.layout.wm_historical_meetings_detail_cell_cloud_record))
            TYPE_LIVE_RECORD -> ViewHolderLiveRecord(inflater.inflate(R.layout.wm_historical_meetings_detail_cell_live_record))
            TYPE_DOC -> ViewHolderMeetingDoc(inflater.inflate(R.layout.wm_historical_meetings_detail_cell_doc))
            TYPE_CHAT_RECORD -> ViewHolderMeetingChatRecord(inflater.inflate(R.layout.wm_historical_meetings_detail_cell_chat_record))
            TYPE_IDEA -> ViewHolderMeetingIdea(inflater.inflate(R.layout.wm_historical_meetings_detail_cell_idea))
            TYPE_RECOMMEND_RECORD -> ViewHolderRecommendCloudRecord(inflater.inflate(R.layout.wm_historical_meetings_detail_cell_no_cloud_record))
            TYPE_NOT_JOIN_TIPS -> ViewHolderNotJoin(inflater.inflate(R.layout.wm_historical_meetings_detail_cell_not_join))
            TYPE_APP_LIST -> ViewHolderAppList(inflater.inflate(R.layout.wm_historical_meetings_detail_cell_app_list))
            else -> ViewHolderCommon(inflater.inflate(R.layout.wm_historical_meetings_detail_cell_common))
        }

        /**
         * The item's id is the view type, so the constants at the bottom must equal the ids the
         * view model sends.
         */
        override fun getItemViewType(position: Int): Int {
            return getItem(position).id
        }
    }


    /**
     * Merges a partial update into one item. It finds the first item whose extra "id" string
     * equals the map's "id", writes every key of the map into that item, then hands the whole list
     * to the adapter. With no match the list is unchanged but is still handed over.
     */
    @VMProperty(name = 430359)
    fun onCellCloudRecordChanged(map: Variant.Map) {
        val item = list.find { it.extra.getString("id") == map.getString("id") }
        item?.let {
            map.forEach { key, value ->
                it.extra[key] = value
            }
        }
        adapter.notifyDataSetChanged(list)
    }

    /**
     * Replaces every item and rebinds the list. Binding the title cell then refreshes subject and
     * cellTitleSubjectBottom.
     */
    @VMProperty(name = 0)
    fun onUiDataUpdate(meetingList: Variant.List) {
        binding.apply {
            // Cleared first so the list holds exactly the items of this update.
            list.clear()
            meetingList.forEach {
                list.add(ItemData(it.asMap()))
            }
            adapter.notifyDataSetChanged(list)
        }
    }

    /**
     * Assumes adapter positions equal indices into list, which holds while the adapter is given
     * this list on every update. The id is sent with action 0.
     */
    private fun onMeetingItemClicked(pos: Int) {
        viewModel.handle(0, Variant.ofMap("id" to list[pos].id))
    }

    /**
     * adapterPosition is NO_POSITION while the holder is being removed or before its data is laid
     * out. null is returned then, so clicks are ignored.
     */
    private fun <T : Any> getPositionChecked(holder: BindableViewHolder<T>): Int? {
        val position = holder.adapterPosition
        return if (position != RecyclerView.NO_POSITION) position else null
    }

    /**
     * Opens the subject detail screen with the given text. An empty subject is only logged and
     * opens nothing.
     */
    @VMProperty(name = 10)
    fun onViewFullText(subject: String) {
        if (subject.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "hmKP: subject is null", null, "unknown_file", "unknown_method", 0)
            return
        }
        val intent = ModuleBase.meetingSubjectDetailIntentBuilder.invoke(activity)
        intent.putExtra("meeting_subject", subject)
        ContextCompat.startActivity(activity, intent, null)
        // Called right after startActivity, so the fade applies to this launch.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    @VMProperty(name = 13)
    fun onRoomCountUpdate(data: Variant.Map) {
        // Only stored, with no rebind. Expand-list cells pick it up when they next bind.
        roomCount = data.getString("meeting_room_info")
    }


    override fun onClick(v: View) {
        // Only historyMeetingBottomText registers this listener, and it sends action 3.
        when (v.id) {
            R.id.historyMeetingBottomText -> {
                viewModel.handle(3)
            }
        }
    }

    @VMProperty(name = 4)
    fun onMeetingStateUpdate(data: Variant.Map) {
        // meeting_state 3 hides the bottom text. Any other state shows it with text, color and
        // clickability from the data. Example: state 1 with enable false shows a text that does
        // not respond to taps.
        val isShowStateText = data.getInt("meeting_state") != 3
        binding.historyMeetingBottomText.setVisible(isShowStateText)
        if (isShowStateText) {
            binding.historyMeetingBottomText.text = data.getString("all_text")
            binding.historyMeetingBottomText.setTextColor(data.getColor( "color_int"))
            // Runs after onFinishInflate's setOnClickListener, which itself marks the view
            // clickable, so "enable" has the final say here.
            binding.historyMeetingBottomText.isClickable = data.getBoolean( "enable")
        }
    }

    @VMProperty(name = 1)
    fun onShowMoreActionSheet(data: Variant) {
        // Passes the raw entries on. Each entry must be a map with "title", "id" and
        // "destructive".
        showModifyMeetingActionSheet(data)
    }

    /**
     * Without an ActionSheetHolder for this view, nothing is shown. Otherwise one button is added
     * per entry, then the cancel button, and then the sheet is shown.
     */
    private fun showModifyMeetingActionSheet(data: Variant) {
        ActionSheetHolder.get(this)?.let {
            data.asList().forEach { item ->
                val actionData = item.asMap().copy()
                // destructive actions get a different button style
                val which = if (actionData.getBoolean("destructive")) 1 else 3
                // Each button's lambda captures its own actionData, so a tap sends action 2 with
                // that entry's id.
                it.addButton(actionData.getString("title"), 0, which, 0) { _, _, _ ->
                    viewModel.handle(2, Variant.ofMap("id" to actionData.getInt("id")))
                }
            }
            // Any button tap also dismisses the sheet.
            it.setOnButtonClickListener { _, _, _ -> it.dismissAnimated() }
            it.addCancelButton(R.string.wm_cancel)
            it.showAnimated()
        }
    }

}

/**
 * View-type constants, equal to the cell ids the view model sends. Any other id falls back to the
 * common cell.
 */
private const val TYPE_TITLE = 0
private const val TYPE_DESCRIPTION = 1
private const val TYPE_DOC = 13
private const val TYPE_CHAT_RECORD = 14
private const val TYPE_IDEA = 15
/**
 * Used by the divider rule and by ViewHolderLiveRecord together with TYPE_LIVE_RECORD to join the
 * two cells.
 */
private const val TYPE_CLOUD_RECORD = 17
private const val TYPE_LIVE_RECORD = 24
private const val TYPE_NOT_JOIN_TIPS = 27
private const val TYPE_RECOMMEND_RECORD = 28
private const val TYPE_APP_LIST = 29
