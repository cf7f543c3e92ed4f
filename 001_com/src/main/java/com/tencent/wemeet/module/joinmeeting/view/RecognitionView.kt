/*
 * Drives the recognized-meeting card from view-model state. onStateChange dispatches on each state
 * code. Query results store the meeting item and may confirm at once, and card refreshes rebuild
 * the texts and action buttons. Joined and waiting-room states start the in-meeting activity, and
 * password states open, update or close the password dialog. Three flags decide whether this
 * activity finishes before routing: need_auth, a click on card action 838066, and a sent password
 * confirm. mCurrentMeetingItem starts as an empty map in onFinishInflate, is replaced by each
 * query result and goes to the in-meeting activity.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.joinmeeting.databinding.WmRecognitionViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinPwdInputDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

/**
 * 识别会议
 */
@WemeetModule(name = "join_meeting")
class RecognitionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    /**
     * The two-argument binding inflate attaches the card layout straight into this
     * ConstraintLayout, so its views exist from construction onward.
     */
    val binding = WmRecognitionViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created on the first visible dialog state and set back to null when a state hides it, so the
     * next show builds a fresh dialog with a new text listener.
     */
    private var passwordDialog: JoinPwdInputDialog? = null

    /**
     * Set on every card button click, true only for action 838066. It is cleared by a route method
     * only when that method finishes the activity.
     */
    private var routerToMeetingByClick = false

    /**
     * Set by onConfirmClick, whether the call comes from the dialog's positive button or from the
     * automatic confirm in onQueryMeetingResult.
     */
    private var passwordConfirmClick = false

    /**
     * Copied from need_auth of the latest query result.
     */
    private var meetingNeedAuth = false

    /**
     * Reading this before onFinishInflate has run throws UninitializedPropertyAccessException,
     * because it is lateinit.
     */
    private lateinit var mCurrentMeetingItem: Variant.Map

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(3)

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // Every incoming state map is logged whole before dispatch.
        LoggerHolder.log(6, LogTag.DEFAULT.name, value.toString(), null, "unknown_file", "unknown_method", 0)
        // May be null. The query and card branches return early on null, and the password branch
        // skips a null map.
        val data = value.getMap("data")
        // State codes not listed here do nothing beyond the base handling and the log.
        when (value.getInt("state")) {
            // 查询会议结果
            1 -> onQueryMeetingResult(data)
            // 刷新会议卡片
            1065850 -> {
                baseActivity.dismissLoading()
                updateMeetingCard(data)
            }
            // 已入会，进入会中页面
            3 -> {
                // Routing starts before the loading indicator is dismissed.
                route2InMeeting()
                baseActivity.dismissLoading()
            }
            // 已进入等候室
            9 -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "Join_kStateJoinWaitingRoomJoined", null, "unknown_file", "unknown_method", 0)
                route2WaitingRoom()
                baseActivity.dismissLoading()
            }
            11 -> baseActivity.dismissLoading()
            // The only state here that shows loading. States 3, 9, 11, the card refresh and the
            // password state all dismiss it.
            805643 -> baseActivity.showLoading()
            // 密码弹窗
            953199 -> {
                baseActivity.dismissLoading()
                data?.let {
                    updatePasswordDialog(it)
                }
            }
        }
    }

    /**
     * The activity finishes only after the expected user action. For a meeting that needs auth
     * that is a password confirm, and otherwise a click on action 838066. The three flags reset
     * only in that case; otherwise they keep their values. The in-meeting activity starts in both
     * cases, with EXTRA_NEED_JOIN false and the current meeting item. Example: need_auth false
     * plus a clicked 838066 finishes and then starts, while need_auth false with no click starts
     * and leaves this activity open.
     */
    private fun route2InMeeting() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "join suc $meetingNeedAuth , $routerToMeetingByClick , $passwordConfirmClick", null, "unknown_file", "unknown_method", 0)
        if ((meetingNeedAuth && passwordConfirmClick) || (!meetingNeedAuth && routerToMeetingByClick)) {
            activity.finish()
            meetingNeedAuth = false
            routerToMeetingByClick = false
            passwordConfirmClick = false
        }
        activity.startActivity(
            Variant.CREATOR.putExtra(
                Intent(activity, ModuleBase.inMeetingActivityClass)
                    .putExtra(InMeetingController.EXTRA_NEED_JOIN, false),
                "meetingItem", mCurrentMeetingItem
            )
        )
    }

    /**
     * Uses the same finish rule and flag reset as route2InMeeting. The intent also sets
     * EXTRA_IS_TO_WAITING_ROOM to true.
     */
    private fun route2WaitingRoom() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "join suc $meetingNeedAuth , $routerToMeetingByClick , $passwordConfirmClick", null, "unknown_file", "unknown_method", 0)
        if ((meetingNeedAuth && passwordConfirmClick) || (!meetingNeedAuth && routerToMeetingByClick)) {
            activity.finish()
            meetingNeedAuth = false
            routerToMeetingByClick = false
            passwordConfirmClick = false
        }
        activity.startActivity(
            Variant.CREATOR.putExtra(
                Intent(activity, ModuleBase.inMeetingActivityClass)
                    .putExtra(InMeetingController.EXTRA_NEED_JOIN, false)
                    .putExtra(InMeetingController.EXTRA_IS_TO_WAITING_ROOM, true),
                "meetingItem", mCurrentMeetingItem
            )
        )
    }

    /**
     * data must hold a meeting_item map, or the !! throws NullPointerException. need_auth is
     * stored before the password check, so later routing sees it even when this call returns
     * early.
     */
    private fun onQueryMeetingResult(data: Variant.Map?) {
        if (data == null) return
        mCurrentMeetingItem = data.getMap("meeting_item")!!.copy()
        meetingNeedAuth = mCurrentMeetingItem.getBoolean("need_auth")
        // Runs when is_password_err is missing or false. A meeting that needs auth then waits for
        // the password dialog, and any other meeting confirms at once. With is_password_err true
        // nothing further happens here.
        if (!data.has("is_password_err") || !data.getBoolean("is_password_err")) {
            if (mCurrentMeetingItem.getBoolean("need_auth")) {
                return
            }
            onConfirmClick()
        }
    }

    /**
     * The close button sends 432276. The empty map gives the route methods a value to pass before
     * any query result arrives.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.ivClose.setOnThrottleClickListener {
            viewModel.handle(432276)
        }
        mCurrentMeetingItem = Variant.CREATOR.newMap()
    }

    /**
     * The view-model property 460014 delivers a dialog map that is handled the same way as state
     * 953199.
     */
    @VMProperty(name = 460014)
    fun onPwdDialogUI(data: Variant.Map) {
        baseActivity.dismissLoading()
        updatePasswordDialog(data)
    }

    @VMProperty(name = 460015)
    fun onPwdFill(pwd: Variant) {
        // Has an effect only if a dialog exists at that moment; otherwise the password is dropped.
        passwordDialog?.setPassword(pwd.asString())
    }

    private fun updatePasswordDialog(data: Variant.Map) {
        // A false dialog_visible closes and drops the dialog. Otherwise a dialog is created if
        // missing, then updated from data.
        if (!data.getBoolean("dialog_visible")) {
            passwordDialog?.dismiss()
            passwordDialog = null
            return
        }
        if (passwordDialog == null) {
            passwordDialog = JoinPwdInputDialog(context)
            passwordDialog?.addTextChangedListener(object : JoinPwdInputDialog.AfterTextChanged {
                override fun afterTextChanged(s: Editable?) {
                    // Each edit sends 762737 with the typed text, or with null when the Editable
                    // is null.
                    viewModel.handle(
                        762737,
                        Variant.CREATOR.ofMap(
                            "MeetingCardPasswordDidChangedFields_kStringPassword" to s?.toString()
                        )
                    )
                }
            })
        }

        updateDialog(data)
    }

    /**
     * Reapplies every dialog field on each update and replaces both button handlers. The positive
     * button confirms through onConfirmClick and the negative button sends 1093656. The dialog is
     * shown only if it is not already showing, and the password field then gets focus.
     */
    private fun updateDialog(data: Variant.Map) {
        passwordDialog?.apply {
            setTitle(data.getString("dialog_title"))
            setHint(data.getString("dialog_edittext_hint"))
            positiveBtn(data.getString("dialog_positive_text"), false) { _, _ ->
                onConfirmClick()
            }
            negativeBtn(data.getString("dialog_negative_text")) { _, _ ->
                viewModel.handle(1093656)
            }
            setErrorHint(data.getString("dialog_err_pwd"))
            setErrorHintVisibility(data.getBoolean("dialog_err_pwd_visible"))
            negativeBtnEnable(data.getBoolean("dialog_negative_enable"))
            positiveBtnEnable(data.getBoolean("dialog_positive_enable"))
            setLoading(data.getBoolean("dialog_loading_visible"))
            setPasswordInputFilter(data.getString("match_regular"))
            setSupportLetter(data.getBoolean("en_letter_enable"))
            if (passwordDialog?.isShowing == false) {
                show()
            }
            passwordRequestFocus()
        }
    }

    /**
     * passwordConfirmClick is set before 712139 is sent, so a later joined or waiting-room state
     * can finish the activity for a meeting that needs auth.
     */
    private fun onConfirmClick() {
        passwordConfirmClick = true
        viewModel.handle(712139)
    }

    private fun updateMeetingCard(data: Variant.Map?) {
        // A null map leaves the card as it was.
        data ?: return
        binding.joinHint.text = data.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoTopTips")
        binding.meetingTitle.text = data.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoSubject")
        binding.meetingCode.text = data.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoMeetingCode")
        val recurringSummary = data.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoRecurringSummary")
        binding.meetingType.apply {
            text = recurringSummary
            setVisible(recurringSummary.isNotEmpty())
        }
        // A visible time block hides the separate state text and truncates the title at its end. A
        // hidden time block shows a non-empty meeting state instead and truncates the title in the
        // middle.
        val meetingStateVisible = data.getBoolean("MeetingCardMeetingCardStateFields_kBooleanTimeVisible")
        binding.meetingTimeInfoContainer.setVisible(meetingStateVisible)
        val pmiMeetState = data.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoMeetingState")
        binding.pmiMeetState.apply {
            setVisible(!meetingStateVisible && pmiMeetState.isNotEmpty())
        }
        binding.meetingTitle.ellipsize = if (meetingStateVisible) { TextUtils.TruncateAt.END } else { TextUtils.TruncateAt.MIDDLE }
        binding.pmiMeetState.text = pmiMeetState
        binding.tvMeetingState.text = data.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoMeetingState")
        binding.tvMeetingState.setTextColor(
            data.getString("MeetingCardMeetingCardStateFields_kStringBasicInfoMeetingStateColor").toColorOrDefault()
        )
        binding.tvMeetingDetailMinutes.text = data.getString("MeetingCardMeetingCardStateFields_kStringTimeDuration")
        binding.tvTimeZone.text = data.getString("MeetingCardMeetingCardStateFields_kStringTimeTimezone")
        binding.tvMeetingDetailTimeStart.text =
            data.getString("MeetingCardMeetingCardStateFields_kStringTimeStartTime")
        binding.tvMeetingDetailTimeStart.setTextColor(
            data.getString("MeetingCardMeetingCardStateFields_kStringTimeStartTimeColor").toColorOrDefault()
        )
        binding.tvMeetingDetailTimeEnd.text =
            data.getString("MeetingCardMeetingCardStateFields_kStringTimeEndTime")
        binding.tvMeetingDetailTimeEnd.setTextColor(
            data.getString("MeetingCardMeetingCardStateFields_kStringTimeEndTimeColor").toColorOrDefault()
        )
        binding.tvMeetingDetailTimeStartDate.text = data.getString("MeetingCardMeetingCardStateFields_kStringTimeStartDate")
        binding.tvMeetingDetailTimeStartDate.setTextColor(
            data.getString("MeetingCardMeetingCardStateFields_kStringTimeStartDateColor").toColorOrDefault()
        )
        binding.tvMeetingDetailTimeEndDate.text = data.getString("MeetingCardMeetingCardStateFields_kStringTimeEndDate")
        binding.tvMeetingDetailTimeEndDate.setTextColor(
            data.getString("MeetingCardMeetingCardStateFields_kStringTimeEndDateColor").toColorOrDefault()
        )
        // Buttons from an earlier card refresh are removed before the new ones are added.
        for (i in binding.buttonGroup.childCount - 1 downTo 0) {
            // Walking from the last index down keeps the lower indexes valid while children are
            // removed. The layoutTemplate child is kept because addButton copies its layout
            // params.
            if (binding.buttonGroup.getChildAt(i) !== binding.layoutTemplate) {
                binding.buttonGroup.removeViewAt(i)
            }
        }
        // Creates one Button per list entry, added in list order.
        for (button in data["buttons"].asList()) {
            val buttonData = button.asMap().copy()
            val buttonView = Button(context)
            buttonView.text = buttonData.getString("MeetingCardMeetingCardStateFields_kStringButtonTitle")
            // The text size is applied in pixels, read from the dimension resource.
            buttonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.wm_textSize16dp))
            buttonView.setTextColor(buttonData.getString("MeetingCardMeetingCardStateFields_kStringButtonTitleColor")
                .toColorOrDefault())
            buttonView.background =
                if (buttonData.getBoolean("MeetingCardMeetingCardStateFields_kBooleanButtonHasBackgroud")) {
                    resources.getDrawable(R.drawable.wm_bg_meeting_card_blue, null)
                } else {
                    null
                }
            buttonView.isEnabled = buttonData.getBoolean("MeetingCardMeetingCardStateFields_kBooleanButtonEnable")
            // A non-empty border color replaces the background chosen above with the white
            // drawable, so the border color outranks the background flag.
            if (buttonData.getString("MeetingCardMeetingCardStateFields_kStringButtonBorderColor").isNotEmpty()) {
                buttonView.background = resources.getDrawable(R.drawable.wm_bg_meeting_card_white, null)
            }
            buttonView.setOnThrottleClickListener {
                // The action is read at click time from this button's captured map. The click
                // records whether it is 838066 before forwarding it to the view model.
                val actionInt = buttonData.getInt("MeetingCardMeetingCardStateFields_kIntegerButtonAction")
                // 点击“进入会议”按钮
                routerToMeetingByClick = (838066 == actionInt)
                viewModel.handle(actionInt)
            }
            addButton(buttonView)
        }
    }

    /**
     * With only the template present (child count at most 1), a button gets the template's own
     * params and no margin. Each later button gets a copy of them with the 12dp dimension as top
     * margin. Example: the template plus one button gives a child count of 2, so the second button
     * is added with the margin.
     */
    private fun addButton(button: Button) {
        val layoutParams = ViewGroup.MarginLayoutParams(binding.layoutTemplate.layoutParams)
        if (binding.buttonGroup.childCount <= 1) {
            layoutParams.topMargin = 0
            binding.buttonGroup.addView(button, binding.layoutTemplate.layoutParams)
        } else {
            layoutParams.topMargin = resources.getDimension(R.dimen.wm_textSize12dp).toInt()
            binding.buttonGroup.addView(button, layoutParams)
        }
    }
}
