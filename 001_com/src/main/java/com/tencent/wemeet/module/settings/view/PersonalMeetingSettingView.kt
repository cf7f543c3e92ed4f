/*
 * Shows and edits the settings of a personal meeting ID inside a ConstraintLayout tied to a
 * StatefulViewModel. The view model pushes state into the @VMProperty methods, and the view sends
 * user actions back through getViewModel().handle(code, data). onUiUpdate sets labels and row
 * visibility, and onSwitchUpdate sets switch states plus the watermark, screenshot and membership
 * values. Those values are kept in fields, and getMeetingItemValueFromView gathers them when the
 * header's right button is tapped. Host choices arrive through onRouterToAddInvitee screens, the
 * contact picker's onCompleted or EventBus events, and all of them are forwarded with handle(7).
 * Watermark edits return through onMoveToFront.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setEnablePasswordLetter
import com.tencent.wemeet.ktextensions.setMeetingPasswordInputFilter
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.databinding.WmPersonalMeetingSettingViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.impl.PickWeWorkContactCallback
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.event.InviteeItemsEditEvent
import com.tencent.wemeet.sdk.loginutlis.AuthController
import com.tencent.wemeet.sdk.meeting.inmeeting.BeautifulCodeUtil
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteItems
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setChecked
import com.tencent.wemeet.sdk.view.setOnUserCheckedChangedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "settings")
class PersonalMeetingSettingView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    View.OnClickListener,
    MVVMView<StatefulViewModel>,
    PickWeWorkContactCallback {

    // 是否支持水印类型C
    private var mIsSupportWaterMark = false

    // 是否开启水印标记 C
    private var mWaterMarkStatus = false

    // 是否开启水印锁定 C
    private var mWaterMarkSwitchLocked = false

    // 是否开启截屏功能 C
    private var mTakingScreenshotsOfNotesEnable = false

    // 水印类型
    private var mWaterMarkType = 0

    // 入会静音数据
    private var mMuteOnJoinSettingSelectId: Long = 0

    /**
     * Membership value sent as "login_users_only". It is set from "membership_type" in onUiUpdate,
     * from "login_users_only" in onSwitchUpdate, and from an item's "type" when that item is
     * picked in the action sheet; whichever of these happens last is what gets sent.
     */
    private var position = 0
    /**
     * Filled only by onUpdateAuthData. It is passed to both the contact picker and
     * startWeWorkEditActivity, so it stays empty until that update arrives.
     */
    private var weWorkSessionKey = ""
    private var weWorkOpenUserId = ""
    /**
     * Open IDs given to the contact picker as already selected. onUpdateAuthData replaces them
     * when "host_selected_openid" is present, and onCompleted replaces them with each non-empty
     * pick.
     */
    private val hostSelectedOpenIds = arrayListOf<String>()

    // 后台开启水印文案
    private var mWaterMarkOpenText = ""

    // 后台关闭水印文案
    private var mWaterMarkCloseText = ""

    /**
     * Inflates the layout with this view as parent, so every child used below is reached through
     * binding.
     */
    val binding = WmPersonalMeetingSettingViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * One helper shared by both help icons and by the back, touch and layout hooks at the end of
     * the class, which forward to it so an open tip can react.
     */
    private val bubbleHelper = TopBubbleView.Helper()

    companion object {
        const val INVITE_USER_TYPE = 1
        const val SELECT_MEMBER_TYPE = 1
    }

    @VMProperty(name = 101201)
    fun onUiUpdate(data: Variant.Map) {
        // The header text set in onFinishInflate is overwritten here with the strings from the
        // view model.
        binding.hvPersonalMeetingSettingActivity.setMiddleText(
            data.getString("main_title"))
        binding.hvPersonalMeetingSettingActivity.setRightText(
            data.getString("button_apply"))
        binding.hvPersonalMeetingSettingActivity.setLeftOnlyText(
            data.getString("button_cancel"))
        binding.tvPersonalMeetingCodeTitle.text = data.getString("personal_meeting_id_title")
        binding.tvPersonalMeetingPassword.text = data.getString("password_title")
        // "password_text" is optional. When it is missing or empty, the field keeps its text and
        // follows the password switch.
        var passwordText = ""
        // Example: if "password_text" is absent and the password switch is unchecked, passwordText
        // stays empty, the field keeps its old text and becomes GONE.
        if (data.has("password_text")) {
            passwordText = data.getString("password_text")
        }
        if (!TextUtils.isEmpty(passwordText)) {
            binding.etPassword.setText(passwordText)
            binding.etPassword.visibility = View.VISIBLE
        } else {
            binding.etPassword.visibility =
                if (binding.cbPersonalMeetingUsePassword.isChecked()) View.VISIBLE else View.GONE
        }
        binding.etPassword.hint = data.getString("password_tip")
        // A non-empty "member_join_mute_text" wins; otherwise the static mute label is shown.
        if (data.has("member_join_mute_text") && data.getString("member_join_mute_text").isNotEmpty()) {
            binding.tvPersonalMeetingMuteOnJoin.text = data.getString("member_join_mute_text")
        } else {
            binding.tvPersonalMeetingMuteOnJoin.text = data.getString("mute_setting_static_text")
        }

        binding.tvPersonalMeetingWatermark.text = data.getString("watermark_text")
        // The lock flag is stored because onClick forwards it with action 13; here it also greys
        // the label and removes its arrow.
        mWaterMarkSwitchLocked = data.getBoolean("watermark_switch_locked")
        binding.cbPersonalMeetingWatermarkText.setupItemDescStatus(
            data.getString("watermark_text"),
            mWaterMarkSwitchLocked)

        binding.tvPersonalMeetingEnableWaitingRoom.text = data.getString("allow_auto_enter_waiting_room_text")
        binding.tvPersonalMeetingAllowEnteringBeforeHost.text = data.getString("allow_enter_before_host_text")
        binding.tvPersonalMeetingMembershipLimit.text = data.getString("text_membership_limit")
        binding.tvPersonalMeetingMembershipType.setupItemDescStatus(
            data.getString("text_membership_type"),
            data.getBoolean("membership_type_locked"))

        // onSwitchUpdate may later overwrite this value from "login_users_only".
        position = data.getInt("membership_type")

        // onMembershipUpdate also sets this same container's visibility, so the later of the two
        // calls decides.
        if (data.getBoolean("is_show_membership_limit")) {
            binding.clPersonalMeetingMembershipType.visibility = View.VISIBLE
        } else {
            binding.clPersonalMeetingMembershipType.visibility = View.GONE
        }

        binding.tvPersonalMeetingChangeCodeTitle.text = data.getString("change_personal_meeting_id_title")
        // The change-ID row is shown only when its title is non-empty, so an empty title hides it.
        if (data.getString("change_personal_meeting_id_title").isNotEmpty()) {
            binding.clPersonalMeetingChangeMeetingCode.visibility = View.VISIBLE
        } else {
            binding.clPersonalMeetingChangeMeetingCode.visibility = View.GONE
        }
        // These two texts are read by updateWaterMarkInfo. If onSwitchUpdate runs before this
        // method, the watermark label is set from the initial empty values.
        mWaterMarkOpenText = data.getString("text_watermark_open")
        mWaterMarkCloseText = data.getString("text_watermark_close")

        // With the key present only the text is set, and visibility is left as it is; without the
        // key the whole QR row is hidden.
        if (data.has("meeting_qr_code")) {
            binding.tvPersonalMeetingQrCodeText.text = data.getString("meeting_qr_code")
        } else {
            binding.clPersonalMeetingQrCode.visibility = View.GONE
        }
    }

    /**
     * Locked rows get the secondary colour and drawable id 0, which leaves no right arrow.
     * Unlocked rows get colour wm_b3 and the right arrow. It is used for the watermark label and
     * the membership type row.
     */
    private fun TextView.setupItemDescStatus(text: String, locked: Boolean) {
        this.text = text
        setTextColor(ContextCompat.getColor(context, if (locked) {
            R.color.wm_text_secondary_light
        } else {
            R.color.wm_b3
        }))
        val myDrawableId =  if (locked) {
            0
        } else {
            R.drawable.wm_icon_right_arrow
        }
        setRightCompoundDrawablesWithIntrinsicBounds(myDrawableId)
    }

    @VMProperty(name = 101203)
    fun onSwitchUpdate(data: Variant.Map) {
        // The field's visibility is set directly here as well as by the checkbox listener from
        // onFinishInflate, so the field matches the switch whether or not that listener fires for
        // this call.
        val isUsePasswordChecked = data.getBoolean("password_switch")
        binding.cbPersonalMeetingUsePassword.setChecked(isUsePasswordChecked)
        binding.etPassword.visibility = if (isUsePasswordChecked) View.VISIBLE else View.GONE
        // Must be set before updateWaterMarkInfo, which reads it to choose between the checkbox
        // and the text label.
        mIsSupportWaterMark = data.getBoolean("pmi_is_support_screen_water_type")
        updateWaterMarkInfo(data.getBoolean("watermark_switch"))
        mTakingScreenshotsOfNotesEnable = data.getBoolean("screenshot_switch")
        mWaterMarkType = data.getInt("pmi_screen_water_type")

        binding.cbPersonalMeetingEnableWaitingRoom.setChecked(
            data.getBoolean("allow_auto_enter_waiting_room_switch"), false)
        binding.cbPersonalMeetingAllowEnteringBeforeHost.setChecked(
            data.getBoolean("allow_enter_before_host_switch"))
        position = data.getInt("login_users_only")
        binding.tvPersonalMeetingMembershipType.text = data.getString("text_membership_type")
        // Logs the whole incoming map at level 6.
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "unknown_file", "unknown_method", 0)
    }

    @VMProperty(name = 101219)
    fun onMuteOnJoinSettingsUpdate(data: Variant.Map) {
        binding.tvPersonalMeetingMuteOnJoinType.text = data.getString("title")
        // Stored as a Long and sent back unchanged as "pmi_mute_on_join" when settings are
        // applied.
        mMuteOnJoinSettingSelectId = data.getInteger("SelectSelectFields_kIntegerId").toLong()
    }

    @VMProperty(name = 101207)
    fun onMeetingPasswordLetterEnable(data: Variant.Map) {
        binding.etPassword.apply {
            // The regex and letter flag come from the view model and limit what the password field
            // accepts.
            setMeetingPasswordInputFilter(data.getString("match_regular"))
            setEnablePasswordLetter(data.getBoolean("en_letter_enable"))
        }
    }

    @VMProperty(name = 101200)
    fun onUserUpdate(data: Variant.Map) {
        // 个人会议号
        binding.tvPersonalMeetingCode.text = data.getString("personal_meeting_id")
        val codeContainer = binding.tvPersonalMeetingCode
        // The code view and the whole map are handed to BeautifulCodeUtil after the plain text is
        // set.
        BeautifulCodeUtil.updateBeautifulCodePic(codeContainer, data)

        // onUiUpdate also writes this field when "password_text" is non-empty, so the later of the
        // two updates decides the text shown.
        binding.etPassword.setText(data.getString("password"))
    }

    @VMProperty(name = 101204)
    fun onWaterMarkUpdate(data: Boolean) {
        binding.clPersonalMeetingWatermark.visibility = if (data) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 101205)
    fun onMembershipUpdate(data: Boolean) {
        binding.clPersonalMeetingMembershipType.visibility = if (data) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 101206)
    fun onMembershipListUpdate(data: Variant.List) {
        updateMembershipActionSheet(data)
    }

    private fun updateMembershipActionSheet(data: Variant.List) {
        // Items are copied before the incoming list is cleared. The list is emptied even when no
        // action sheet holder is found, and then nothing is shown.
        val dataItems = data.copy()
        data.clear()
        ActionSheetHolder.get(this)?.let { asi ->
            for (dataItem in dataItems) {
                val dataMap = dataItem.asMap()
                var buttonContent = dataMap.getString("content")
                var positionType = dataMap.getInt("type")
                var itemDesc = dataMap.getString("item_desc")
                // Each button captures its own item values. Example: tapping an item with type 2
                // and item_desc "X" shows "X" and sets position to 2, which is later sent as
                // "login_users_only".
                asi.addButton(buttonContent, 0) { _, _, _ ->
                    binding.tvPersonalMeetingMembershipType.text = itemDesc
                    position = positionType
                }
            }
            // Any button click closes the sheet, in addition to the item's own handler.
            asi.setOnButtonClickListener { _, _, _ ->
                asi.dismissAnimated()
            }
            asi.addCancelButton(BaseR.string.wm_cancel)
            asi.showAnimated()
        }
    }

    /**
     * Collects the edited values into the map sent with action 1. Switch states are read from the
     * views, and watermark, screenshot, mute and membership values come from fields.
     */
    private fun getMeetingItemValueFromView(): Variant.Map {
        val paramsMap = Variant.newMap()
        // Without watermark-type support the visible checkbox holds the state. With support the
        // checkbox is hidden, and the field set by updateWaterMarkInfo is used instead.
        if (!mIsSupportWaterMark) {
            mWaterMarkStatus = binding.cbPersonalMeetingWatermark.isChecked()
        }
        paramsMap["personal_meeting_id"] = binding.tvPersonalMeetingCode.text.toString()
        paramsMap["password_switch"] = binding.cbPersonalMeetingUsePassword.isChecked()
        paramsMap["password"] = binding.etPassword.text.toString()
        paramsMap["watermark_switch"] = mWaterMarkStatus
        paramsMap["pmi_is_screenshot_state"] = mTakingScreenshotsOfNotesEnable
        paramsMap["pmi_mute_on_join"] = mMuteOnJoinSettingSelectId
        paramsMap["allow_auto_enter_waiting_room_switch"] =
            binding.cbPersonalMeetingEnableWaitingRoom.isChecked()
        paramsMap["allow_enter_before_host_switch"] =
            binding.cbPersonalMeetingAllowEnteringBeforeHost.isChecked()
        paramsMap["login_users_only"] = position
        paramsMap["watermark_type"] = mWaterMarkType
        return paramsMap
    }

    /**
     * Created on first use in onFinishInflate. A tap gathers the current values and sends them
     * with action 1.
     */
    private val onFinishClickListener by lazy {
        OnClickListener {
            val outputParams = getMeetingItemValueFromView()
            getViewModel().handle(1, outputParams)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.hvPersonalMeetingSettingActivity.apply {
            setMiddleText(BaseR.string.wm_personal_meeting_setting_title)
            setLeftOnlyText(context.getString(BaseR.string.wm_cancel))
            // Cancel closes the activity without sending anything to the view model.
            setLeftClickListener { getActivity().finish() }
            setRightText(BaseR.string.wm_ok)
            setRightTextImage(0)
            val colorStateList = ContextCompat.getColorStateList(
                context,
                BaseR.color.wm_link_text_color_list)
            // Falls back to the single colour wm_b3 when the colour state list resource resolves
            // to null.
            if (colorStateList != null) {
                setRightTextColor(colorStateList)
            } else {
                setRightTextColor(ContextCompat.getColor(context, BaseR.color.wm_b3))
            }
            setRightClickListener(onFinishClickListener)
        }

        binding.cbPersonalMeetingUsePassword.setOnCheckedChangeListener { _, isChecked ->
            binding.etPassword.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        // Sends action 2 with switch_id 0 and the new checked state.
        binding.cbPersonalMeetingEnableWaitingRoom.setOnUserCheckedChangedListener { _, checked ->
            getViewModel().handle(2, Variant.ofMap(
                "switch_id" to 0,
                "checked" to checked
            ))
        }

        binding.clPersonalMeetingChangeMeetingCode.setOnClickListener {
            getViewModel().handle(8)
        }

        binding.rlPersonalMeetingCopyCode.setOnClickListener {
            // The currently displayed meeting code is sent as a string with action 4.
            getViewModel().handle(
                4,
                Variant.ofString(binding.tvPersonalMeetingCode.text.toString())
            )
        }
        // Throttled click, so repeated taps in quick succession do not each send action 15.
        binding.tvPersonalMeetingMuteOnJoinType.setOnThrottleClickListener {
            getViewModel().handle(15)
        }

        // These five views share onClick, which picks the action by view id.
        binding.clInternalHosts.setOnClickListener(this)
        binding.clWeWorkHosts.setOnClickListener(this)
        binding.vGroupWeWorkHosts.setOnClickListener(this)
        binding.clPersonalMeetingWatermark.setOnClickListener(this)
        binding.clPersonalMeetingQrCode.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clInternalHosts -> {
                // Mode 0 is used for the internal hosts row and mode 2 for the avatar group; the
                // other row opens the contact picker instead.
                routeToAddInvitees(0)
            }
            R.id.clWeWorkHosts -> {
                routeToPickWeWorkInvitees()
            }
            R.id.vGroupWeWorkHosts -> {
                routeToAddInvitees(2)
            }
            R.id.clPersonalMeetingWatermark -> {
                // Sends the current watermark, type, lock and screenshot values. onMoveToFront
                // reads back the same "watermark", "watermark_type" and "screenshot_state" keys.
                getViewModel().handle(13, Variant.ofMap(
                    "watermark" to mWaterMarkStatus,
                    "watermark_type" to mWaterMarkType,
                    "watermark_switch_locked" to mWaterMarkSwitchLocked,
                    "screenshot_state" to mTakingScreenshotsOfNotesEnable
                ))
            }
            R.id.clPersonalMeetingQrCode -> {
                getViewModel().handle(17, Variant.EMPTY)
            }
        }
    }

    @VMProperty(name = 101220)
    fun copyMeetingCode(msg: String) {
        // Copies the given text to the clipboard using the hosting activity.
        ClipboardUtil.copyTextToClipboard(getActivity(), msg)
    }

    override val viewModelType: Int get() {
        return 9
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // The membership row listener is set up before EventBus registration. Registration here is
        // paired with unregistration in onViewModelDetached, so invitee events are received only
        // while a view model is attached.
        super.onViewModelAttached(vm)
        initViewWithViewModel()
        EventBus.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    private fun initViewWithViewModel() {
        // Tapping the membership type row sends action 3; the answer arrives as a list in
        // onMembershipListUpdate.
        binding.tvPersonalMeetingMembershipType.setOnThrottleClickListener(OnClickListener {
            getViewModel().handle(3)
        })
    }

    /**
     * Maps true to VISIBLE and false to GONE for the host-row visibility properties below.
     */
    private fun View.setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 101208)
    fun onInviteHostVisibleUpdateInternal(visible: Boolean) {
        binding.clInternalHosts.setVisible(visible)
    }

    @VMProperty(name = 101209)
    fun onInviteHostVisibleUpdateWeWork(visible: Boolean) {
        binding.clWeWorkHosts.setVisible(visible)
    }

    @VMProperty(name = 101210)
    fun onInvitedListHostVisibleInternal(visible: Boolean) {
        binding.tvInternalHosts.setVisible(visible)
    }

    @VMProperty(name = 101211)
    fun onInvitedListHostVisibleWeWork(visible: Boolean) {
        binding.vGroupWeWorkHosts.setVisible(visible)
    }

    @VMProperty(name = 101213)
    fun onInvitedListDataHostInternal(text: String) {
        binding.tvInternalHosts.text = text
    }

    @VMProperty(name = 101212)
    fun onInvitedListDataHostWeWork(data: Variant.Map) {
        // Passes the "appointed_host_list" entry as a list to the avatar group.
        binding.vGroupWeWorkHosts.addAvatarView(data["appointed_host_list"].asList())
    }

    @VMProperty(name = 101215)
    fun onInvitedListHostCountUpdateWeWork(text: String) {
        binding.clWeWorkHosts.setInviteCountText(text)
    }

    /**
     * Applies the same help icon, new tip, title and info text to both host rows. Only the second
     * row also gets the count text and its colour.
     */
    @VMProperty(name = 101214)
    fun onUpdateHostItemData(data: Variant.Map) {
        val infoVisible = data.getBoolean("info_visible")
        binding.clInternalHosts.setHelpIconVisible(infoVisible)
        binding.clWeWorkHosts.setHelpIconVisible(infoVisible)

        val newVisible = data.getBoolean("new_visible")
        binding.clInternalHosts.setNewTipVisible(newVisible)
        binding.clWeWorkHosts.setNewTipVisible(newVisible)

        val title = data.getString("title")
        binding.clInternalHosts.setTitleText(title)
        binding.clWeWorkHosts.setTitle(title)

        val countText = data.getString("right_text")
        binding.clWeWorkHosts.setInviteCountText(countText)
        binding.clWeWorkHosts.setInviteCountColor(data.getInt("right_text_color"))

        val infoText = data.getString("info_text")
        // The listener captures this update's infoText and anchors the bubble at the tapped icon.
        // A later update replaces the listener on both rows.
        val listener = OnClickListener {
            bubbleHelper.show(binding.bubbleTip, it, infoText)
        }
        binding.clInternalHosts.setHelpIconClickListener(listener)
        binding.clWeWorkHosts.setHelpIconClickListener(listener)
    }

    private fun doClearInviteeNewTip() {
        getViewModel().handle(6)
    }

    /**
     * Clears the new tip first, then opens the picker. It uses the session key and open user id
     * from onUpdateAuthData and the cached host IDs as the preselection. The result comes back to
     * onCompleted because this view is passed as the callback.
     */
    private fun routeToPickWeWorkInvitees() {
        doClearInviteeNewTip()
        AuthController.withView(this)
            .byWeWork()
            .pickContacts(
                weWorkSessionKey,
                weWorkOpenUserId,
                hostSelectedOpenIds,
                this
            )
    }

    private fun routeToAddInvitees(selectMode: Int) {
        // Asks the view model for a route with the mode and SELECT_MEMBER_TYPE. The reply arrives
        // in onRouterToAddInvitee, and action 6 is sent after the request.
        getViewModel().handle(5, Variant.newMap().apply {
            this["select_member_mode"] = selectMode
            this["select_member_type"] = SELECT_MEMBER_TYPE
        })
        doClearInviteeNewTip()
    }

    @VMProperty(name = 101216)
    fun onRouterToAddInvitee(data: Variant.Map) {
        val items = data["selected_member_list"]
        // Opens the screen that matches the scheme, passing the selected members wrapped in
        // InviteItems. Any other scheme does nothing.
        when (val scheme = data.getString("scheme")) {
            "wemeet://page/premeeting/schedule/add_invitee" -> {
                ModuleBase.inviteUserController.startInviteeSearchActivity(getActivity(),
                    1,
                    InviteItems(false, items))
            }
            "wemeet://page/premeeting/scheduleAddWeWorkInvitee" -> {
                ModuleBase.inviteUserController.startWeWorkEditActivity(getActivity(),
                    2,
                    1,
                    InviteItems(false, items),
                    weWorkSessionKey,
                    weWorkOpenUserId)
            }
            "wemeet://page/premeeting/invite" -> {
                ModuleBase.inviteUserController.startInviteeEditActivity(getActivity(),
                    1,
                    InviteItems(false, items))
            }
            else -> {}
        }
    }

    override fun onCompleted(
        errorCode: Int,
        contactList: List<Pair<String, String>>,
        selectedTicket: String
    ) {
        // A non-empty pick replaces the cached open IDs and sends mode 1. Example:
        // [("a","Ann"),("b","Bo")] gives two maps with open_userid and name, and the cache becomes
        // [a, b].
        if (contactList.isNotEmpty()) {
            hostSelectedOpenIds.clear()
            val contacts = Variant.newList().apply {
                for (index in 0 until contactList.size) {
                    val member = Variant.newMap().apply {
                        this["open_userid"] = contactList[index].first
                        this["name"] = contactList[index].second
                    }
                    this.add(member)
                    hostSelectedOpenIds.add(contactList[index].first)
                }
            }
            setSelectedInviteeItems(
                1,
                contacts,
                selectedTicket)
        } else if (errorCode == AuthConstants.CODE_AUTH_EXPIRE) {
            (getActivity() as BaseActivity).showToast(
                R.string.wm_auth_denied_by_user
            )
        }
    }

    @VMProperty(name = 101217)
    fun onUpdateAuthData(data: Variant.Map) {
        // Both keys are read every time, so each update replaces the stored session key and open
        // user id.
        this.weWorkSessionKey = data.getString("wework_session_key")
        this.weWorkOpenUserId = data.getString("wework_open_userid")
        // Replaces the cached open IDs in hostSelectedOpenIds with the ones in this update.
        if (data.has("host_selected_openid")) {
            hostSelectedOpenIds.clear()
            val hostSelectedOpenIdsList = data["host_selected_openid"].asList()
            for (i in 0 until hostSelectedOpenIdsList.size) {
                hostSelectedOpenIds.add(hostSelectedOpenIdsList[i].asString())
            }
        }
    }

    /**
     * The event path passes no ticket, so the default is sent there; only the picker path sends
     * its selected ticket.
     */
    private fun setSelectedInviteeItems(selectMode: Int, items: Variant.List,
                                        selectedTicket: String = "") {
        val data = Variant.newMap().apply {
            this["select_member_type"] = SELECT_MEMBER_TYPE
            this["select_member_mode"] = selectMode
            this["member_list"] = items
            this["selected_ticket"] = selectedTicket
        }
        getViewModel().handle(7, data)
    }

    /**
     * Keeps the field, the checkbox and the label text in step. Example: true checks the box and
     * shows mWaterMarkOpenText. With type support only the label is shown, otherwise only the
     * checkbox.
     */
    private fun updateWaterMarkInfo(isOpen: Boolean) {
        mWaterMarkStatus = isOpen
        binding.cbPersonalMeetingWatermark.setChecked(mWaterMarkStatus)
        binding.cbPersonalMeetingWatermarkText.text = when {
            mWaterMarkStatus -> {
                mWaterMarkOpenText
            }
            else -> {
                mWaterMarkCloseText
            }
        }

        if (mIsSupportWaterMark) {
            binding.cbPersonalMeetingWatermark.visibility = View.GONE
            binding.cbPersonalMeetingWatermarkText.visibility = View.VISIBLE
        } else {
            binding.cbPersonalMeetingWatermarkText.visibility = View.GONE
            binding.cbPersonalMeetingWatermark.visibility = View.VISIBLE
        }
    }

    /**
     * Reads values returned by the watermark screen. The type is read only when "watermark" is
     * present, and a null bundle changes nothing.
     */
    fun onMoveToFront(extras: Bundle?) {
        extras?.let { data ->
            val variantMap = data.toVariant()
            if (variantMap.has("watermark")) {
                val isOpen = variantMap.getBoolean("watermark")
                updateWaterMarkInfo(isOpen)
                mWaterMarkType = variantMap.getInt("watermark_type")
            }
            if (variantMap.has("screenshot_state")) {
                mTakingScreenshotsOfNotesEnable = variantMap.getBoolean("screenshot_state")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToInviteUserListFinalEvent(event: InviteeItemsEditEvent) {
        // Delivered on the main thread because of ThreadMode.MAIN. The import type is turned into
        // a select mode before the list is forwarded with action 7.
        setSelectedInviteeItems(convertToSelectMemberMode(event.importType), event.variantList)
    }

    /**
     * Maps import type 1 to mode 0 and 2 to mode 2. Any other value, for example 3, is logged at
     * level 1 and becomes mode 0.
     */
    private fun convertToSelectMemberMode(importType: Int): Int {
        when (importType) {
            1 -> {
                return 0
            }
            2 -> {
                return 2
            }
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid select member mode", null,
                    "unknown_file", "unknown_method", 0)
                return 0
            }
        }
    }

    /**
     * Returns the helper's answer so the caller can tell whether the back press was taken by the
     * tip.
     */
    fun onBackPressed(): Boolean {
        return bubbleHelper.onBackPressed()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The non-short-circuit "or" always runs both calls, so the helper sees every event even
        // when it returns true, and the parent's handling still runs.
        return bubbleHelper.onInterceptTouchEvent() or super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return bubbleHelper.onTouchEvent() or super.onTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after the parent has laid out the children, so the helper sees their final
        // positions.
        bubbleHelper.onLayout()
    }
}
