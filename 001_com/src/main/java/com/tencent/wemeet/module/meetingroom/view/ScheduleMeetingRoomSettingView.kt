/*
 * A LinearLayout bound to a stateful view model that shows meeting-room scheduling settings: a
 * location field, the meeting-room entry label with an optional disabled-state tip, a foldable
 * list of chosen rooms, and a secretive-meeting switch. User actions go to the view model through
 * handle() with numeric action ids, and the view model pushes state back through the @VMProperty
 * methods. onFinishInflate binds the views and reads the modify data from the activity intent.
 * onViewModelAttached then uses that binding and data to prefill the location, so it depends on
 * inflation having finished first. The expand button and onLayout share lp and mNormalHeight to
 * fold or unfold the room list container.
 */
package com.tencent.wemeet.module.meetingroom.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.meetingroom.databinding.WmMeetingRoomSettingViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.uikit.util.WmClickableSpan
import com.tencent.wemeet.sdk.util.ActivityBubbleTips
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.view.EditTextInputClipper
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "meeting_room")
class ScheduleMeetingRoomSettingView : LinearLayout, MVVMStatefulView {

    private var mCurMeetingRoomId: String = ""

    // 用于新建会议修改会议时携带过来的item
    private lateinit var modifyMeetingItem: Variant.Map
    /**
     * Set from the intent extra "schedule_modify"; when true, modifyMeetingItem holds the edited
     * item and onViewModelAttached copies its location into the field.
     */
    private var fromModify: Boolean = false


    private lateinit var binding: WmMeetingRoomSettingViewBinding

    /**
     * Receives the touch and layout callbacks of this view so it can react to them.
     */
    private val bubbleTipHelper = TopBubbleView.Helper()


    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(2)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = WmMeetingRoomSettingViewBinding.bind(this)

        // Kept in a field so the expand listener can change its height; onLayout reads it again
        // before each correction.
        lp = binding.flMultiMeetingRoom.layoutParams

        // Toggles between collapsed and expanded. At density 3, mNormalHeight is 132 px; if the
        // list measures 396 px, a container at 132 is not taller, so it expands to 396 and the
        // arrow turns 180 degrees, and the next click sees 396 > 132 and collapses back to 132.
        binding.ivExpandRoomInfo.setOnClickListener { view ->
            if (binding.flMultiMeetingRoom.height > mNormalHeight) {
                lp.height = mNormalHeight
                binding.ivExpandRoomInfo.rotation = 0F
            } else {
                lp.height = binding.multiMeetingRoomInfo.measuredHeight
                binding.ivExpandRoomInfo.rotation = 180F
            }
            // Assigning the params again makes the container lay itself out anew; changing
            // lp.height alone would not.
            binding.flMultiMeetingRoom.layoutParams = lp
            ClickTracker.trackViewOnClick(view)
        }

        binding.clSecretiveMeeting.checkedChangeListener = object : WMSwitch.OnCheckedChangedListener {
            override fun onCheckChanged(switchOn: Boolean) {
                // Sends the switch's current state under action 4 rather than the callback
                // argument.
                getViewModel().handle(4, Variant.ofBoolean(binding.clSecretiveMeeting.isSwitchOn))
            }
        }
        binding.meetingRoom.setOnThrottleClickListener {
            // onMeetingRoomInfoUpdate turns clickability off when the entrance is disabled, and
            // the throttle listener still fires then, so this check keeps action 1 from being
            // sent.
            if (binding.meetingRoom.isClickable()){
                getViewModel().handle(1)
            }
        }

        // With no intent, modifyMeetingItem stays unset, but fromModify also stays false, so it is
        // never read.
        getActivity().intent?.let { intent ->
            modifyMeetingItem = Variant.newMap()
            fromModify = intent.getBooleanExtra("schedule_modify", false)
            if (fromModify) {
                val itemData = intent.getParcelableExtra<Parcelable>("meetingItem")
                // The item may arrive either as a Variant or as a Bundle; both are turned into a
                // Variant.Map.
                modifyMeetingItem = if (itemData is Variant) {
                    itemData.asMap()
                } else {
                    (itemData as Bundle).toVariant()
                }
            }
        }

    }

    private lateinit var lp: ViewGroup.LayoutParams
    /**
     * Collapsed height of the room list container, 44dp in pixels.
     */
    private val mNormalHeight: Int = DimenUtil.dp2px(44f)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        val editText = binding.etScheduleLocation
        if (fromModify){
            editText.setText(modifyMeetingItem.getString("location"))
            // Places the caret after the prefilled text.
            editText.setSelection(editText.text.length)
        }
        val mEditTextClipper = EditTextInputClipper(editText)
        // Caps the input length at the value of the location max-length integer resource.
        mEditTextClipper.trimText(com.tencent.wemeet.module.base.R.integer.wm_meeting_location_max_length, true, true)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Both branches send the same action 9 with the field's full text, so every edit,
            // clearing the field included, reaches the view model.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    getViewModel().handle(
                        9,
                        Variant.ofMap(
                            "location" to binding.etScheduleLocation.text.toString()
                        )
                    )
                } else {
                    s.toString()
                    getViewModel().handle(
                        9,
                        Variant.ofMap(
                            "location" to binding.etScheduleLocation.text.toString()
                        )
                    )
                }
            }
        })
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        // Hint and label text arrive once, in the stateless init data.
        binding.etScheduleLocation.hint = value.getString("text_location_hint")
        binding.tvLabelLocation.text = value.getString("text_location")
    }

    /**
     * GONE also removes the location row's space from the layout.
     */
    @VMProperty(name = 4)
    fun onLocationVisibleUpdate(visible: Boolean) {
        binding.clLocation.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @VMProperty(name = 1)
    fun onMeetingRoomInfoUpdate(data: Variant.Map) {

        binding.meetingRoom.text = data.getString("meeting_room_label")
        binding.meetingRoom.setTextColor(data.getInt("meeting_room_label_color"))
        // The same flag drives both the list and its container, so they are always shown or hidden
        // together.
        binding.multiMeetingRoomInfo.visibility = if (data.getBoolean("show_meeting_room_list")) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.flMultiMeetingRoom.visibility = if (data.getBoolean("show_meeting_room_list")) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The entry label is shown only when the view model asks for it; when it is hidden, the
        // tips view is left as it was.
        if (data.getBoolean("show_meeting_room_entry")) {
            binding.meetingRoom.visibility = View.VISIBLE
            // When the schedule entrance is disabled, the label uses the disable color and the
            // tips view is shown. The tips view is hidden again when the entrance
            // becomes enabled.
            if (data.getBoolean("schedule_entrance_enable")){
                binding.meetingRoom.isClickable = true
                binding.meetingRoom.setTextColor(data.getInt("meeting_room_label_color"))
                binding.tvMeetingRoomTips.visibility = View.GONE
            }else{
                binding.meetingRoom.isClickable = false
                binding.meetingRoom.setTextColor(data.getInt("meeting_room_label_disable_color"))
                binding.tvMeetingRoomTips.visibility = View.VISIBLE
                // The tip reads as the title, then a tappable learn-more link that carries the
                // given url.
                binding.tvMeetingRoomTips.messageText=formatLearnMoreText(
                    data.getString("meeting_room_title_tips"),data.getString("meeting_room_title_more_tips"),
                    data.getString("meeting_room_title_more_url"))
                // LinkMovementMethod is needed for the clickable span in the message to receive
                // taps.
                binding.tvMeetingRoomTips.messageTextMovementMethod = LinkMovementMethod.getInstance()
                // The close button only hides the tips view, with a throttle interval of 1000; the
                // next update with the entrance disabled shows it again.
                binding.tvMeetingRoomTips.closeBtnClickListener = OnThrottleClickListener({ view->
                        binding.tvMeetingRoomTips.setVisible(false)
                        ClickTracker.trackViewOnClick(view)
                    },1000)
            }

        } else {
            binding.meetingRoom.visibility = View.GONE
        }
        // Rebuilds the room rows from the list whenever it has entries.
        data.get("meeting_room_info_list").asList().apply {
            if (!isNotEmpty() || sizeDeprecated() < 1) {
                mCurMeetingRoomId = ""
            } else {
                // Clears the old rows first, so repeated updates do not pile up duplicates.
                binding.multiMeetingRoomInfo.removeAllViews()
                for (index in 0 until size) {
                    val item = this[index].asMap()
                    // The copy is captured by the detail listener and sent as it was when the row
                    // was built.
                    val curMeetingRoomDetailInfo = item.copy()
                    val curMeetingRoomInfoView = ExpandableInfoContainer(context, null).apply {
                        val curMeetingRoomId = item.getString("meeting_room_id")
                        // Cancelling a row sends action 2 with that row's room id.
                        val resetMeetingRoom = OnClickListener { view ->
                            getViewModel().handle(
                                2,
                                Variant.ofMap("meeting_room_id" to curMeetingRoomId)
                            )
                            ClickTracker.trackViewOnClick(view)
                        }
                        val showMeetingRoomDetailInfo = OnClickListener { view ->
                            getViewModel().handle(
                                7,
                                curMeetingRoomDetailInfo
                            )
                            ClickTracker.trackViewOnClick(view)
                        }
                        setText(item.getString("meeting_room_name"))
                        setCancelListener(resetMeetingRoom)
                        setClickInfoListener(showMeetingRoomDetailInfo)
                    }
                    binding.multiMeetingRoomInfo.addView(curMeetingRoomInfoView)
                }
            }
        }

        //显示保密会议
        if (data.getBoolean("show_secretive_meeting")) {
            binding.clSecretiveMeeting.visibility = View.VISIBLE
            binding.clSecretiveMeeting.tableTitleText = data.getString("secretive_meeting_title")
            binding.clSecretiveMeeting.isSwitchOn = data.getBoolean("is_secretive_meeting")
            val tip = data.getString("secretive_meeting_tips")
            // The tip text is read now and captured, so a tap shows the text from this update
            // together with the secretive-meeting image.
            binding.clSecretiveMeeting.infoButton.setOnClickListener { view ->
                showBubbleTips(view, tip)
                setBubbleImgs(com.tencent.wemeet.module.meetingroom.R.drawable.wm_image_secretive_meeting_tip)
                ClickTracker.trackViewOnClick(view)
            }
        }

    }

    /**
     * Does nothing when the hosting activity does not implement ActivityBubbleTips.
     */
    private fun showBubbleTips(anchor: View, hostTipText: String) {
        (getActivity() as? ActivityBubbleTips)?.show(anchor, hostTipText)
    }

    private fun setBubbleImgs(imgsPath: Int) {
        (getActivity() as? ActivityBubbleTips)?.setBubbleImgs(imgsPath)
    }

    /**
     * The helper is asked before super; if either returns true, the touch is taken from the child
     * views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val helperReturn = bubbleTipHelper.onInterceptTouchEvent()
        val superReturn = super.onInterceptTouchEvent(ev)
        return superReturn || helperReturn
    }

    /**
     * The helper is notified, but the result of super decides whether the event is consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        bubbleTipHelper.onTouchEvent()
        return super.onTouchEvent(event)
    }

    /**
     * After each layout, the expand arrow shows only when the room list reports that it needs
     * folding.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (binding.multiMeetingRoomInfo.checkNeedFold()) {
            binding.ivExpandRoomInfo.visibility = View.VISIBLE
        } else {
            binding.ivExpandRoomInfo.visibility = View.GONE
        }
        lp = binding.flMultiMeetingRoom.layoutParams
        // Fixes the container height after the list changes size. With mNormalHeight 132, a
        // container at 396 whose list shrank to 264 is set to 264. A partly open container at 200
        // whose list grew to 396 is set to 396. A collapsed container at 132 stays collapsed.
        if (binding.flMultiMeetingRoom.height > binding.multiMeetingRoomInfo.measuredHeight ||
                (binding.flMultiMeetingRoom.height > mNormalHeight && binding.flMultiMeetingRoom.height < binding.multiMeetingRoomInfo.measuredHeight)) {
            lp.height = binding.multiMeetingRoomInfo.measuredHeight
            binding.flMultiMeetingRoom.layoutParams = lp
        }
        // The helper is told about the layout after the container height has been corrected.
        bubbleTipHelper.onLayout()
    }

    /**
     * Builds the disabled-entrance tip: the subtitle, a non-breaking space, then the link text,
     * which becomes a clickable span.
     */
    private fun formatLearnMoreText(
        subTitle: String,
        linkText: String,
        url: String
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(subTitle)
        // The non-breaking space keeps the link's first word on the same line as the subtitle's
        // last word.
        builder.append("\u00A0")
        builder.append(linkText)
        // The link text sits at the end of the builder. An empty linkText gives startPos and
        // endPos equal to the builder length, which is a zero-length span.
        val startPos = builder.length - linkText.length
        if (startPos >= 0) {
            val spanClickItem = WmClickableSpan(context = context,
                func = {view->
                    getViewModel().handle(
                        5,
                        Variant.ofMap("url" to url)
                    )
                })
            val endPos = startPos + linkText.length
            // The span covers exactly the appended link text, with flags 0.
            builder.setSpan(spanClickItem, startPos, endPos, 0)
        }
        return builder
    }


}
