/*
 * Shows the detail card of a WeChat private meeting and its action buttons, driven by a view model
 * reached through numbered handle calls and @VMProperty callbacks. setMeetingItem only sends an
 * item to the view model. Nothing is drawn until onStateChange receives state 2 carrying a
 * meeting_item, which is copied into meetingItem and rendered by updateUIFromMeetingItem. Click
 * handlers and later callbacks read that stored item, so most actions do nothing before the first
 * load. isCreatedView switches between a just-created layout and a detail layout.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.Manifest
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.databinding.WmPreMeetingWechatPrivateMeetActionLayoutBinding
import com.tencent.wemeet.module.schedulemeeting.modules.navigate
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.putVariant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.WeChatMiniProgramActivityIdView
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler
import com.tencent.wemeet.sdk.uikit.util.WmSpan
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.PhoneUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "schedule_meeting")
class WeChatPrivateMeetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMViewGroup, View.OnClickListener {
    /**
     * Inflated with this view as parent, so the layout's views are children of this
     * ConstraintLayout.
     */
    val binding = WmPreMeetingWechatPrivateMeetActionLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Host hook, told when the view model asks to edit the meeting and when the WeChat share
     * completes.
     */
    private var weChatShareCallback: WeChatPrivateMeetViewCallback? = null
    /**
     * When true, the WeChat invite row replaces the send-invitation button and handle(8) is
     * skipped after a load. Calendar statistics are tagged OPERFRATE_FROM_CREATE, and the
     * share-complete callback in onGetPrivateMeetingInfo acts only in this mode.
     */
    private var isCreatedView = false
    /**
     * Copy of the last meeting_item from state 2, null until the first load; join_from and
     * copy_invite are written into it before it is forwarded.
     */
    private var meetingItem: Variant.Map? = null
    /**
     * Becomes true after the first load; from then on setMeetingItem no longer shows the loading
     * indicator.
     */
    private var loading = false
    private var nickname: String = ""
    /**
     * Title of the dial-in number sheet, filled by onUiDataUpdate.
     */
    private var mTextDialOnLocation = ""
    /**
     * Fixed to the first meeting code rendered; items with any other code are then ignored by
     * updateUIFromMeetingItem.
     */
    private var meetingCode: String = ""
    /**
     * Tip text cached by onUiDataUpdate and written to the card on each render.
     */
    private var tvTipMsg = ""
    /**
     * The calendar action shows only when this and mShowAddCalendar are both true. isCreatedView
     * clears it, and the WeChat share completion sets it again.
     */
    private var needAddCalendar = true
    private var mShowAddCalendar = true

    /**
     * Every method has an empty default body, so a host overrides only the events it needs.
     */
    interface WeChatPrivateMeetViewCallback {
        fun onEditMeeting(data: Variant) {}
        fun onWeChatComplete() {}
        fun onBack() {}
    }

    init {

        val leftForegroundDrawableView = binding.layoutWeChatPrivateMeet.line.halfCircleLeft
        val rightForegroundDrawableView = binding.layoutWeChatPrivateMeet.line.halfCircleRight
        val leftForegroundDrawable = leftForegroundDrawableView.background
        val rightForegroundDrawable = rightForegroundDrawableView.background


        // A ClipDrawable's level runs from 0 to 10000, so 5000 shows half of each drawable;
        // backgrounds of any other type are left as they are.
        if (leftForegroundDrawable is ClipDrawable) {
            leftForegroundDrawable.level = CLIP_DRAWABLE_LEVEL
        }
        if (rightForegroundDrawable is ClipDrawable) {
            rightForegroundDrawable.level = CLIP_DRAWABLE_LEVEL
        }

        // These clicks are throttled with DOUBLE_CLICK and all end in onClick, which dispatches on
        // the view id.
        binding.layoutWeChatPrivateMeet.tvPreWeChatPrivateMeetTheme.setOnThrottleClickListener(this@WeChatPrivateMeetView, DOUBLE_CLICK)
        binding.btnQuickMeetingJoin.setOnThrottleClickListener(this@WeChatPrivateMeetView, DOUBLE_CLICK)
        binding.rlInviteWeChatFriends.setOnThrottleClickListener(this@WeChatPrivateMeetView, DOUBLE_CLICK)
        binding.btnCallInMeeting.setOnThrottleClickListener(this@WeChatPrivateMeetView, DOUBLE_CLICK)
        binding.btnSendMeetingInvitation.setOnThrottleClickListener(this@WeChatPrivateMeetView, DOUBLE_CLICK)
        binding.layoutWeChatPrivateMeet.copyMeetingCode.setOnThrottleClickListener(this, DOUBLE_CLICK)
        binding.layoutWeChatPrivateMeet.copyMeetingCode.expandTouchArea()
    }

    /**
     * Call before data arrives. Besides setting the layout mode, it clears needAddCalendar, so the
     * calendar action stays hidden until the WeChat share completes in onGetPrivateMeetingInfo.
     */
    fun isCreatedView(state: Boolean) {
        isCreatedView = state
        needAddCalendar = false
    }

    fun setWeChatPrivateMeetViewCallback(weChatShareCallback: WeChatPrivateMeetViewCallback) {
        this.weChatShareCallback = weChatShareCallback
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(11)
    }

    /**
     * 设置数据
     */
    fun setMeetingItem(meetingItem: Variant.Map) {
        // The loading indicator is shown only before the first successful load and only for a
        // BaseActivity host; state 2 or 3 in onStateChange dismisses it.
        if (!loading) {
            getActivity().let {
                if (it is BaseActivity) {
                    it.showLoading()
                }
            }
        }
        // Draws nothing itself; rendering happens only in onStateChange for state 2.
        getViewModel().handle(1, meetingItem)
    }

    override fun onChildViewsChanged(childrenItems: List<ExtensionViewItem>) {
        LogTag.DEFAULT.i(childrenItems.toString())
    }

    /**
     * Shows no sheet: it fills the inline cancel, delete, edit and calendar actions from the items
     * list, then picks which are visible from the stored meetingItem.
     */
    @VMProperty(name = 260407)
    fun onShowMoreActionSheet(data: Variant.Map) {

        LogTag.DEFAULT.i("data:$data")

        val items = data["items"].asList()
        //日历
        addCalendar()
        for (i in 0 until items.sizeDeprecated()) {
            // Each listener captures its own copy of the item and sends it back under action 9.
            val map = items[i].asMap().copy()
            when (map.getString("action")) {
                "cancel" -> {
                    binding.meetingActionView.mCancelMeeting.setActionText(map.getString("title"))
                    binding.meetingActionView.mCancelMeeting.setOnThrottleClickListener({
                        getViewModel().handle(9, map)
                    }, DOUBLE_CLICK)
                    binding.meetingActionView.mDeleteMeeting.setActionText(map.getString("title"))
                    binding.meetingActionView.mDeleteMeeting.setOnThrottleClickListener({
                        getViewModel().handle(9, map)
                    }, DOUBLE_CLICK)
                }
                "modify" -> {
                    // The item's title is not used here; the label comes from the local
                    // wm_modify_meeting string.
                    binding.meetingActionView.mEditMeeting.setActionText(getActivity().getString(BaseR.string.wm_modify_meeting))
                    binding.meetingActionView.mEditMeeting.setOnThrottleClickListener({
                        getViewModel().handle(9, map)
                    }, DOUBLE_CLICK)
                }
            }
        }
        // Visibility depends on the stored item, not the list; before any item is loaded,
        // visibility stays as it was.
        meetingItem?.let {
            if (it.getBoolean("more_button_hidden")) {
                binding.meetingActionView.mCancelMeeting.visibility = View.GONE
                binding.meetingActionView.mDeleteMeeting.visibility = View.GONE
                binding.meetingActionView.mEditMeeting.visibility = View.GONE
            } else {
                // A missing state reads as -1 and is treated like any non-zero state. State 0 with
                // is_creator true shows cancel and edit; state 0 without it, or state 2, shows
                // only delete.
                val state = if (it.has("state")) it.getInt("state") else -1
                if (state == 0) {
                    if (it.has("is_creator") && it.getBoolean("is_creator")) {
                        binding.meetingActionView.mCancelMeeting.visibility = View.VISIBLE
                        binding.meetingActionView.mDeleteMeeting.visibility = View.GONE
                        binding.meetingActionView.mEditMeeting.visibility = View.VISIBLE
                    } else {
                        binding.meetingActionView.mCancelMeeting.visibility = View.GONE
                        binding.meetingActionView.mDeleteMeeting.visibility = View.VISIBLE
                        binding.meetingActionView.mEditMeeting.visibility = View.GONE
                    }
                } else {
                    binding.meetingActionView.mCancelMeeting.visibility = View.GONE
                    binding.meetingActionView.mDeleteMeeting.visibility = View.VISIBLE
                    binding.meetingActionView.mEditMeeting.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sets a fresh click listener on every call; the listener reads meetingItem and isCreatedView
     * at click time, not when it was set.
     */
    private fun addCalendar() {
        if (needAddCalendar && mShowAddCalendar) {
            //日历
            binding.meetingActionView.mActionMeetingAddCalendar.visibility = View.VISIBLE
            binding.meetingActionView.mActionMeetingAddCalendar.setActionText(context.getString(BaseR.string.wm_add_meeting_to_calendar))
            //点击事件
            binding.meetingActionView.mActionMeetingAddCalendar.setOnThrottleClickListener({
                // Without a stored item, only the statistics event is sent.
                meetingItem?.let { getViewModel().handle(28, it) }

                //埋点
                val map: MutableMap<String, String> = LinkedHashMap()
                if (isCreatedView) {
                    map["operate_from"] = OPERFRATE_FROM_CREATE
                } else {
                    map["operate_from"] = OPERFRATE_FROM_LOOK
                }
                Statistics.stat(EVENT_REPORT_ADD_CALENDAR, map)
            }, DOUBLE_CLICK)
        } else {
            binding.meetingActionView.mActionMeetingAddCalendar.visibility = View.GONE
        }
    }

    @VMProperty(name = 260408)
    fun onShowModifyView(data: Variant) {
        LogTag.DEFAULT.i("newValue $data")
        // Forwards the view model's data unchanged to the host.
        weChatShareCallback?.onEditMeeting(data)
    }

    /**
     * State 2 without an action key is ignored. Action 3 routes to the meeting window via
     * scheme_url. Any other action stores and renders meeting_item, hides loading and, outside the
     * created view, sends handle(8). State 3 toasts error_msg, state 4 closes the activity, and
     * other states do nothing.
     */
    override fun onStateChange(newValue: Variant.Map) {
        super.onStateChange(newValue)
        val data = newValue["data"].asMap()
        when (newValue.getInt("state")) {
            2 -> {
                if (data.has("action")) {
                    if (data["action"].asInt() == 3) {
                        meetingItem?.let {
                            // join_from goes into the stored item so routeToMeetingWindow puts it
                            // in the bundle; with no stored item, nothing is routed.
                            it.set("join_from", data.getInt("join_from"))
                            routeToMeetingWindow(data["scheme_url"].asString())
                        }
                    } else {
                        data.getMap("meeting_item")?.let {
                            meetingItem = it.copy()
                        }

                        // Renders from the incoming map; the stored meetingItem is a copy of it.
                        updateUIFromMeetingItem(data["meeting_item"].asMap())
                        (getActivity() as? BaseActivity)?.dismissLoading()
                        loading = true
                        if (!isCreatedView) {
                            getViewModel().handle(8)
                        }
                    }
                }
            }
            3 -> {
                (getActivity() as? BaseActivity)?.showToast(newValue["data"].asMap().getString("error_msg"))
                (getActivity() as? BaseActivity)?.dismissLoading()
            }
            4 -> {
                getActivity().finish()
            }
            else -> {}
        }
    }

    /**
     * The first call fixes meetingCode; later calls whose meeting_code differs return before
     * touching any view. After code A is shown, an item with code B leaves the card, buttons and
     * tip unchanged.
     */
    private fun updateUIFromMeetingItem(meetingItem: Variant.Map) {
        LogTag.DEFAULT.d("meetingItem：$meetingItem")
        if (meetingCode.isEmpty()) {
            meetingCode = meetingItem.getString("meeting_code")
        }
        if (meetingCode != meetingItem.getString("meeting_code")) return

        with(binding.layoutWeChatPrivateMeet) {
            tvPreWeChatPrivateMeetTheme.text = meetingItem.getString("subject")
            tvPreWeChatPrivateMeetCode.text = meetingItem.getString("formatted_meeting_code")

            val meetingState = meetingItem.getString("state_text")
            with(meetingTimeInfoContainer.tvMeetingState) {
                // INVISIBLE rather than GONE keeps the state label's space in the layout.
                visibility = if (meetingItem.getBoolean("meeting_state_hidden")) View.INVISIBLE else View.VISIBLE
                text = meetingState
                meetingItem.getString("state_text_color").let {
                    // A hash is prepended, so FF0000 becomes #FF0000; an empty value keeps the
                    // current colour.
                    if (it.isNotEmpty()) {
                        setTextColor("#$it".toColorOrDefault())
                    }
                }
            }

            meetingTimeInfoContainer.tvMeetingDetailTimeStart.text = meetingItem.getString("formatted_start_time")
            meetingTimeInfoContainer.tvMeetingDetailMinutes.text = meetingItem.getString("duration")
            meetingTimeInfoContainer.tvMeetingDetailTimeEnd.text = meetingItem.getString("formatted_end_time")

            meetingTimeInfoContainer.tvMeetingDetailTimeStartDate.text = meetingItem.getString("formatted_start_date")
            meetingTimeInfoContainer.tvMeetingDetailTimeEndDate.text = meetingItem.getString("formatted_end_date")
            meetingTimeInfoContainer.tvTimeZone.text = meetingItem.getString("timezone_desc")
        }

        with(binding.btnQuickMeetingJoin) {
            val state = if (meetingItem.has("state")) meetingItem.getInt("state") else -1
            // States 1, 3 and 7 hide and disable the join button; any other or missing state shows
            // it.
            if (state == 1 || state == 7 || state == 3) {
                isEnabled = false
                visibility = View.GONE
            } else {
                isEnabled = true
                visibility = View.VISIBLE
            }
            // Outside the created view, join_and_invite_button_enabled, when present, overrides
            // the state rule. State 1 with the flag true ends visible and enabled; state 0 with it
            // false ends hidden.
            if (meetingItem.has("join_and_invite_button_enabled") && !isCreatedView) {
                isEnabled = meetingItem.getBoolean("join_and_invite_button_enabled")
                visibility =
                    if (meetingItem.getBoolean("join_and_invite_button_enabled")) View.VISIBLE else View.GONE
                text = meetingItem.getString("join_button_text")
            }
        }


        // In the created view, btnCallInMeeting keeps whatever visibility it had.
        if (isCreatedView) {
            binding.rlInviteWeChatFriends.visibility = View.VISIBLE
            binding.btnSendMeetingInvitation.visibility = View.GONE
        } else {
            binding.rlInviteWeChatFriends.visibility = View.GONE
            binding.btnCallInMeeting.visibility =
                if (meetingItem.getBoolean("join_from_pstn_hidden")) View.GONE else View.VISIBLE
            with(binding.btnCallInMeeting) {
                text = meetingItem.getString("join_from_pstn_button_text")
            }
            with(binding.btnSendMeetingInvitation) {
                visibility =
                    if (meetingItem.getBoolean("invite_button_hidden")) View.GONE else View.VISIBLE
                text = meetingItem.getString("invite_button_text")
            }
        }
        // Writes the tip last cached by onUiDataUpdate, or an empty string if none has arrived
        // yet.
        setWeChatCardTip(tvTipMsg)
    }

    /**
     * 设置底部提示，点击 [start, end) 区间时复制邀请
     */
    private fun setBottomTip(txt: String, start: Int, end: Int) {
        // Requires end below txt.length and both start and end positive, otherwise throws
        // IllegalArgumentException; a ten-character text with end 10 throws.
        if (txt.length <= end) throw java.lang.IllegalArgumentException("setBottomTip:$txt input txt error")
        if (start <= 0 || end <= 0) throw java.lang.IllegalArgumentException("start:$start  end:$end input error")
        binding.tvBottomTip.text = WmSpan.clickableSpan(
            getActivity(),
            txt,
            start,
            end,
            ContextCompat.getColor(getActivity(), BaseR.color.wm_selector_blue_text)
        ) {
            // Marks the stored item with copy_invite and sends it under action 28, the same action
            // the calendar button uses; the flag stays on the stored item afterwards.
            meetingItem?.let {
                it.set("copy_invite", true)
                getViewModel().handle(28, it)
            }
        }
        // Without LinkMovementMethod, the TextView would not deliver taps to the clickable span.
        binding.tvBottomTip.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 微信卡片通知
     */
    private fun setWeChatCardTip(txt: String) {
        binding.layoutWeChatPrivateMeet.tvTip.text = txt
        // Lets link spans in the tip text respond to taps.
        binding.layoutWeChatPrivateMeet.tvTip.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun routeToMeetingWindow(schemeUrl: String) {
        // If navigate throws, finish is skipped and the current screen stays open; the exception
        // is only logged.
        try {
            val bundle = Bundle().apply {
                meetingItem?.let {
                    putVariant("meetingItem", it.variant)
                }
                putString("nickname", nickname)
            }
            val activity = getActivity()
            activity.navigate(schemeUrl, bundle)
            activity.finish()
        } catch (ex: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, ex, "unknown_file", "unknown_method", 0)
        }
    }

    @VMProperty(name = 260413)
    fun onUiDataUpdate(newValue: Variant.Map) {
        LogTag.DEFAULT.d("onUiDataUpdate：$newValue")
        mTextDialOnLocation = newValue.getString("text_dial_on_location")
        tvTipMsg = newValue.getString("text_private_meeting_desc")
        binding.btnCallInMeeting.text = newValue.getString("text_meeting_pstn")
        binding.btnQuickMeetingJoin.text = newValue.getString("text_join_meeting")
        binding.btnSendMeetingInvitation.text = newValue.getString("text_send_invite")
        binding.mInviteWeChatFriends.text = newValue.getString("text_button_invite_wechat")
        mShowAddCalendar = newValue.getBoolean("show_add_calendar")
    }

    @VMProperty(name = 260412)
    fun onNickNameUpdate(newValue: String) {
        // Read only when building the bundle in routeToMeetingWindow.
        nickname = newValue
    }

    @VMProperty(name = 260406)
    fun onOneMobileDial(data: Variant.Map) {
        // Asks for CALL_PHONE without forcing the rationale and dials one_mobile_dial_str once
        // granted. A statistics event is sent for each grant, denial or guide-dialog choice.
        val dialStr = data.getString("one_mobile_dial_str")
        baseActivity.requestPermission(object : IPermissionHandler {
            override fun getPermission(): String = Manifest.permission.CALL_PHONE

            override fun getForceShowRationale(): Boolean = false

            // Info 0 and 3 give the settings-guide title and content, and 4 gives the call
            // rationale with the app name; any other value gives null.
            override fun getDialogText(info: Int): String? {
                when (info) {
                    0 -> {
                        return getActivity().getString(BaseR.string.wm_alert_title_to_phone_permission_settings)
                    }
                    4 -> {
                        return getActivity().getString(
                            BaseR.string.wm_permission_call_phone_rationale,
                            PackageUtil.getAppName(getActivity())
                        )
                    }
                    3 -> {
                        return getActivity().getString(BaseR.string.wm_alert_content_to_phone_permission_settings)
                    }
                }
                return null
            }

            override fun onPermissionGranted(permission: String) {
                PhoneUtil.call(dialStr)
                Statistics.stat(
                    "request_permission_aways_allow",
                    mapOf("permission" to "phone")
                )
            }

            override fun onPermissionDenied(permission: String, permissionState: Boolean) {
                // true sends the ask-again denial event, false the never-ask-again one.
                if (permissionState) {
                    Statistics.stat(
                        "request_permission_deny_ask_again",
                        mapOf("permission" to "phone")
                    )
                } else {
                    Statistics.stat(
                        "request_permission_deny_not_ask_again",
                        mapOf("permission" to "phone")
                    )
                }
            }

            override fun onGuideDialogButtonClicked(info: Int) {
                // Button 1 is counted with the same never-ask-again event as a permanent denial;
                // other values send nothing.
                when (info) {
                    0 -> {
                        Statistics.stat(
                            "request_permission_confirm_to_settings",
                            mapOf("permission" to "phone")
                        )
                    }
                    1 -> {
                        Statistics.stat(
                            "request_permission_deny_not_ask_again",
                            mapOf("permission" to "phone")
                        )
                    }
                }
            }

        })
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id does nothing.
        when (v?.id) {
            R.id.btnQuickMeetingJoin ->
                getViewModel().handle(3)
            // Needs a loaded item. Sends action 16, then lists one button per meeting_pstn_numbers
            // entry; tapping one sends action 7 with that entry. If ActionSheetHolder returns
            // null, no sheet is shown.
            R.id.btnCallInMeeting ->
                meetingItem?.let { miItem ->
                    getViewModel().handle(16)
                    ActionSheetHolder.get(this)?.let { sheet ->
                        sheet.setMainTitle(mTextDialOnLocation)
                        miItem.get("meeting_pstn_numbers").asList()
                            .forEach { item ->
                                item.copy().let { number ->
                                    sheet.addButton(
                                        number.asMap().getString("phone_number_display"),
                                        BaseR.id.meeting_pstn_numbers_click
                                    ) { _, _, _ ->
                                        getViewModel().handle(7, number)
                                    }
                                }
                            }
                        // Closes the sheet after any button press.
                        sheet.setOnButtonClickListener { _, _, _ ->
                            sheet.dismissAnimated()
                        }
                        sheet.addCancelButton(BaseR.string.wm_cancel)
                        sheet.showAnimated()
                    }
                }
            R.id.btnSendMeetingInvitation, R.id.rlInviteWeChatFriends -> {
                // For both invite controls, action 18 is sent before action 5.
                getViewModel().handle(18)
                getViewModel().handle(5)
            }
            R.id.copyMeetingCode -> {
                meetingItem?.let {
                    // Sends the formatted code shown on screen, not meeting_code, and only once an
                    // item is loaded; the clipboard write itself is in copyMeetingCode.
                    getViewModel().handle(15, Variant.ofString(binding.layoutWeChatPrivateMeet.tvPreWeChatPrivateMeetCode.text.toString()))
                }
            }

            R.id.tvPreWeChatPrivateMeetTheme -> {
                // Opens the subject detail screen with the displayed subject, using a fade
                // transition.
                ModuleBase.meetingSubjectDetailIntentBuilder.invoke(getActivity())
                    .apply {
                        this.putExtra(
                            "meeting_subject",
                            binding.layoutWeChatPrivateMeet.tvPreWeChatPrivateMeetTheme.text
                        )
                    }.let {
                        ContextCompat.startActivity(getActivity(), it, null)
                        getActivity().overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )
                    }


            }


        }
    }

    @VMProperty(name = 260444)
    fun copyMeetingCode(msg: String) {
        ClipboardUtil.copyTextToClipboard(getActivity(), msg)
    }

    @VMProperty(name = 260427)
    fun onGetPrivateMeetingInfo(info: Variant.Map) {
        // Hands a copy of the info to the mini-program view. On completion, and only in the
        // created view, it notifies the host, sets needAddCalendar and reruns addCalendar, which
        // hides the calendar row again if mShowAddCalendar is false, then relabels the invite
        // button.
        binding.weChatMiniProgramActivityIdView.setActivityIdByMeetingCode(
            info.copy(),
            object : WeChatMiniProgramActivityIdView.WeChatShareCallback {
                override fun onComplete() {
                    if (isCreatedView) {
                        binding.meetingActionView.mActionMeetingAddCalendar.visibility = View.VISIBLE
                        weChatShareCallback?.onWeChatComplete()
                        needAddCalendar = true
                        addCalendar()
                        binding.mInviteWeChatFriends.text =
                            context.getString(R.string.wm_continue_to_send_wechat_invite)
                    }
                }
            })
    }

    companion object {
        private const val CLIP_DRAWABLE_LEVEL: Int = 5000
        /**
         * Throttle argument given to every click listener in this view.
         */
        private const val DOUBLE_CLICK = 1000
        private const val EVENT_REPORT_ADD_CALENDAR = "meetingdetail_null_null_addcalendar_null_null_click"
        /**
         * Values of operate_from in the calendar statistics: create view versus detail view.
         */
        private const val OPERFRATE_FROM_CREATE = "1"
        private const val OPERFRATE_FROM_LOOK = "2"
    }
}
