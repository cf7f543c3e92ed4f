/*
 * Shows a screen where the user enters a rooms code and joins the matching meeting, acting as a
 * thin view over a StatefulViewModel. User actions (join button, Done or Enter key, password
 * dialog buttons, guide links) go to the view model through handle, each with a numeric id and
 * sometimes a field map. The view model answers through the @VMProperty methods, which update
 * texts, loading state and the password dialog, and finally open the in-meeting activity. The code
 * sent is read from the edit text on every join, while the password is kept in roomsPassword
 * between the dialog and the join call. If the launching intent carries a non-empty rooms_code,
 * joining starts as soon as the view model attaches.
 */
package com.tencent.wemeet.module.roomsmeeting.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.roomsmeeting.R
import com.tencent.wemeet.module.roomsmeeting.databinding.WmRoomsMeetingSettingViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.CastCodeEditText
import com.tencent.wemeet.sdk.event.CastGuideDialogEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinPwdInputDialog
import com.tencent.wemeet.sdk.uikit.util.WmClickableSpan
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo

import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "rooms_meeting")
class RoomsMeetingSettingView : ConstraintLayout, MVVMView<StatefulViewModel>, View.OnClickListener {
    override val viewModelType: Int get() { return 2 }

    /**
     * Built during property initialization, after the superclass constructor has run, so the
     * view's context already exists; one dialog instance is reused for every password prompt.
     */
    private val passwordDialog: JoinPwdInputDialog = JoinPwdInputDialog(context)
    /**
     * Sent with every join request; it is set only by the dialog's positive button and cleared to
     * empty when the view model hides the dialog.
     */
    private var roomsPassword = ""
    private var roomsCode: String = ""
    val binding: WmRoomsMeetingSettingViewBinding
    /**
     * A copy of the last UI data map; the guide-link click dereferences it with !!, so
     * onReceivedUiData must have run before that link is tapped.
     */
    private var uiData: Variant.Map? = null
    private var routerParams: Variant.Map? = null

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * A null context throws here because of the !! operator, before the layout is inflated.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        // Passing this as the parent attaches the inflated layout directly to this
        // ConstraintLayout.
        binding = WmRoomsMeetingSettingViewBinding.inflate(LayoutInflater.from(context), this)
        // Every edit in the password field is forwarded to the view model, with a null Editable
        // sent as an empty string.
        passwordDialog.addTextChangedListener(object : JoinPwdInputDialog.AfterTextChanged {
            override fun afterTextChanged(s: Editable?) {
                viewModel.handle(
                    476767,
                    Variant.newMap().apply {
                        set(
                            "InputRoomsCodeOnPasswordTextChangedFields_kStringPassword",
                            s?.toString() ?: ""
                        )
                    }
                )
            }
        })
    }

    /**
     * Reads the rooms code from the launching activity's extras; the return inside let leaves the
     * whole method when the key is absent.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        routerParams = getActivity().intent.extras?.toVariant()
        routerParams?.let {
            if (!it.has("rooms_code")) {
                return
            }
            roomsCode = it.getString("rooms_code")
            if (roomsCode.isNotEmpty()) {
                binding.etMeetingCode.setText(roomsCode)
                // Auto-join fires only for a non-empty code, and it sends the code now held in the
                // edit text, not roomsCode itself.
                joinRoomsMeeting()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnRoomsMeetingJoin -> {
                joinRoomsMeeting()
            }
            R.id.ibClearCastCode -> {
                binding.etMeetingCode.setText("")
            }
            R.id.btnGuideVideo, R.id.bvCastGuideText-> {
                viewModel.handle(992653)
            }
            R.id.bvCastGuideTextLink -> {
                viewModel.handle(1045060)
                // The context must implement RoomsCastGuideFragment.Host or this cast throws; the
                // two lambdas report the fragment's callbacks back to the view model.
                RoomsCastGuideFragment.show(context as RoomsCastGuideFragment.Host, uiData!!, {
                    viewModel.handle(522832)
                }, {
                    viewModel.handle(992653)
                })
            }
        }
    }

    /**
     * Builds the join request from the current edit text and roomsPassword, so a first attempt
     * normally carries an empty password until the dialog supplies one.
     */
    private fun joinRoomsMeeting() {
        viewModel.handle(
            247972,
            Variant.newMap().apply {
                set(
                    "InputRoomsCodeQueryCastMeetingFields_kStringRoomsCode",
                    binding.etMeetingCode.getCastCode().toString()
                )

                set(
                    "InputRoomsCodeQueryCastMeetingFields_kStringRoomsPassword",
                    roomsPassword
                )
            }
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // All four listeners ignore repeat taps within 1000 ms, so a double tap on join sends one
        // request.
        binding.btnRoomsMeetingJoin.setOnThrottleClickListener(this, 1000)
        binding.ibClearCastCode.setOnThrottleClickListener(this, 1000)
        binding.bvCastGuideText.setOnThrottleClickListener(this, 1000)
        binding.bvCastGuideTextLink.setOnThrottleClickListener(this, 1000)
        binding.etMeetingCode.setHintTextColor(Color.parseColor("#FFC8CACC"))
        binding.etMeetingCode.setBackgroundColor(Color.parseColor("#FFEDEFF2"))
        binding.hvActivityRoomsMeetingSetting.setMiddleTextColor(Color.parseColor("#FFFFFFFF"))
        binding.hvActivityRoomsMeetingSetting.setLeftOnlyTextColor(Color.parseColor("#FFFFFFFF"))
        updateViews()
        initCastCodeEditText()
    }

    /**
     * Any touch that reaches this layout hides the soft keyboard first, then normal touch handling
     * decides the return value.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        KeyboardUtil.hideSoftInput(this)
        return super.onTouchEvent(event)
    }

    private fun updateViews() {
        // The clear button is shown only while the code field holds text.
        binding.ibClearCastCode.visibility = if (binding.etMeetingCode.text.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * Logs every key event at level 6 and leaves dispatch unchanged.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dispatchKeyEvent keyCode: ${event?.keyCode} action: ${event?.action}", null, "unknown_file", "unknown_method", 0)
        return super.dispatchKeyEvent(event)
    }

    private fun initCastCodeEditText() {
        // This default label is replaced when onReceivedUiData later sets the button text.
        binding.btnRoomsMeetingJoin.setText(context.getString(BaseR.string.wm_ok))
        binding.etMeetingCode.setInputListener(object : CastCodeEditText.InputListener {
            override fun inputChanged(castCode: String, isComplete: Boolean) {
                updateViews()
                // Any edit of the code turns off the join button's progress indicator.
                binding.btnRoomsMeetingJoin.setProgressEnable(false)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "setInputListener text: $castCode isEnabled: $isEnabled", null, "unknown_file", "unknown_method", 0)
            }
        })

        binding.etMeetingCode.setOnKeyListener { v, keyCode, event ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "setOnKeyListener keyCode: $keyCode action: ${event?.action}", null, "unknown_file", "unknown_method", 0)

            // Returning false leaves the key unconsumed, so the listener only logs.
            false
        }

        // isEnabled in this lambda's log message belongs to this layout, not to the join button.
        binding.etMeetingCode.setOnEditorActionListener { v, actionId, event ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "actionId: $actionId isEnabled: $isEnabled", null, "unknown_file", "unknown_method", 0)

            // Either the Done action or the release of Enter counts as a submit; checking
            // ACTION_UP keeps a single press from submitting twice.
            if (actionId == EditorInfo.IME_ACTION_DONE
                || (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
            ) {
                // The button is disabled while loading, so the keyboard cannot start a second join
                // during one in progress; returning false otherwise lets default editor handling
                // continue.
                if (binding.btnRoomsMeetingJoin.isEnabled) {
                    joinRoomsMeeting()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
    }

    @VMProperty(name = 727554)
    fun doNavigationInternal(newValue: Variant.Map) {
        // The current activity is finished before the in-meeting activity starts; the meeting item
        // map is passed whole, and its is_rooms_meeting_type flag becomes is_join_with_rooms_code.
        getActivity().finish()
        getActivity().startActivity(
            with(Variant) {
                // with(Variant) brings the map-accepting putExtra into scope; EXTRA_NEED_JOIN is
                // passed as false.
                putExtra(
                    Intent(getActivity(), ModuleBase.inMeetingActivityClass), "meetingItem",
                    newValue.get("InputRoomsCodeActionCompleteFields_kPtrMeetingItem").asMap()
                )
                    .putExtra(
                        "is_join_with_rooms_code", newValue.get("InputRoomsCodeActionCompleteFields_kPtrMeetingItem")
                            .asMap().getBoolean("is_rooms_meeting_type")
                    ).putExtra(InMeetingController.EXTRA_NEED_JOIN, false)
            }
        )
    }

    @VMProperty(name = 447514)
    fun onLoadingState(newValue: Variant.Map) {
        val isLoading = newValue.getBoolean("InputRoomsCodeInputRoomsLoadingStatusChangeFields_kBooleanLoadingStatus")
        // Loading both shows the progress indicator and disables the button, which also blocks the
        // Enter-key path above.
        binding.btnRoomsMeetingJoin.setProgressEnable(isLoading)
        binding.btnRoomsMeetingJoin.isEnabled = !isLoading
    }

    @VMProperty(name = 149161)
    fun onReceivedUiData(newValue: Variant.Map) {
        binding.hvActivityRoomsMeetingSetting.setMiddleText(newValue.getString("InputRoomsCodeUiDataFields_kStringTitle"))
        binding.hvActivityRoomsMeetingSetting.setLeftOnlyText(newValue.getString("InputRoomsCodeUiDataFields_kStringButtonCancel"))
        binding.hvActivityRoomsMeetingSetting.setLeftClickListener {
            getActivity().finish()
        }
        binding.hvActivityRoomsMeetingSetting.setRightTextImage(0)
        // A copy is stored so later changes to the incoming map do not alter what the guide
        // fragment receives.
        uiData = newValue.copy()
        binding.tvRoomsMeetingTips.text =
            newValue.getString("InputRoomsCodeUiDataFields_kStringSubtitle")
        binding.btnRoomsMeetingJoin.setText(newValue.getString("InputRoomsCodeUiDataFields_kStringButtonOk"))
        binding.etMeetingCode.setHint(newValue.getString("InputRoomsCodeUiDataFields_kStringHint"))
        // The span offsets count back from the end: for a total length of 30, the click span
        // covers indices 25 to 28 and the color span 25 to 29.
        var ss = SpannableString(newValue.getString("InputRoomsCodeUiDataFields_kStringRoomsGuideDesc") + newValue.getString("InputRoomsCodeUiDataFields_kStringButtonRoomsFreeTrial") + ">")
        // The trailing free-trial label is clickable; it and the ">" are highlighted.
        ss.setSpan(context?.let { WmClickableSpan(it) { viewModel.handle(161894) } }, ss.length -5 , ss.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, BaseR.color.wm_schedule_meeting_type_selected)), ss.length -5 , ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvCastGuideText.highlightColor = Color.TRANSPARENT
        binding.tvCastGuideText.text = ss
        // LinkMovementMethod is needed for the clickable span to receive taps, and the transparent
        // highlight hides the selection color on press.
        binding.tvCastGuideText.movementMethod = LinkMovementMethod.getInstance()
        binding.bvCastGuideText.text = newValue.getString("InputRoomsCodeUiDataFields_kStringButtonRoomsVideoIntroduce")
        binding.bvCastGuideTextLink.text = newValue.getString("InputRoomsCodeUiDataFields_kStringGuideTitle")
        // The guide image is loaded from a local file only when the path passes
        // FileUtil.isValidFile; otherwise the image view is left unchanged.
        if (FileUtil.isValidFile(newValue.getString("InputRoomsCodeUiDataFields_kStringCastGuidePath"))) {
            logInfo("path valid")
            Glide.with(this).load("file://${newValue.getString("InputRoomsCodeUiDataFields_kStringCastGuidePath")}").into(binding.ivGuideMain)
        }
        var playIcon = ContextCompat.getDrawable(context, BaseR.drawable.wm_ic_play)
        // setCompoundDrawables uses the drawable's own bounds, so they are set by hand: 56 by 56
        // pixels, shifted 20 pixels right.
        playIcon?.setBounds(20, 0, 76, 56)
        binding.bvCastGuideText.setCompoundDrawables(playIcon,null, null, null)
        binding.clRoomsMeetingGuide.visibility = if(newValue.getBoolean("InputRoomsCodeUiDataFields_kBooleanShowIntroduce")) VISIBLE else GONE
    }

    @VMProperty(name = 523547)
    fun onPwdDialogUI(data: Variant.Map) {
        // Hiding the dialog also clears the stored password, so a later join starts again without
        // one.
        if (!data.getBoolean("InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogVisible")) {
            passwordDialog.dismiss()
            roomsPassword = ""

            return
        }

        passwordDialog.apply {
            setTitle(data.getString("InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogTitle"))
            setHint(data.getString("InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogEdittextHint"))

            // The positive button stores the typed password and retries the join with the same
            // code from the edit text.
            positiveBtn(data.getString("InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogPositiveText"), false) { _, _ ->
                roomsPassword = passwordDialog.getPassword()
                joinRoomsMeeting()
            }
            negativeBtn(data.getString("InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogNegativeText")) { _, _ ->
                viewModel.handle(123116)
            }
            setErrorHint(data.getString("InputRoomsCodeRoomsPwdDialogUIFields_kStringDialogErrPwd"))
            setErrorHintVisibility(data.getBoolean("InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogErrPwdVisible"))
            positiveBtnEnable(data.getBoolean("InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogPositiveEnable"))
            negativeBtnEnable(data.getBoolean("InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogNegativeEnable"))
            setLoading(data.getBoolean("InputRoomsCodeRoomsPwdDialogUIFields_kBooleanDialogLoadingVisible"))

            // show is called only when the dialog is not already up, so repeated updates just
            // refresh its texts and states.
            if (!passwordDialog.isShowing) {
                show()
            }

            // Focus is requested on every visible update, including updates that only change the
            // error or loading state.
            passwordRequestFocus()
        }
    }

    @VMProperty(name = 403494)
    fun onRoomsPasswordLetterEnable(data: Variant.Map) {
        passwordDialog.apply {
            // The view model supplies the regular expression that filters password input and
            // whether letters are accepted.
            setPasswordInputFilter(data.getString("InputRoomsCodeRoomsPasswordFilterLetterFields_kStringMatchRegular"))
            setSupportLetter(data.getBoolean("InputRoomsCodeRoomsPasswordFilterLetterFields_kBooleanEnLetterEnable"))
        }
    }

    @VMProperty(name = 343661)
    fun onRoomsAutoStartCast(data: Variant.Map) {
        // Only replaces the code field's text; this method does not send a join request itself.
        binding.etMeetingCode.setText(data.getString("InputRoomsCodeUpdateRoomsCodeFields_kStringRoomsCode"))
    }

    @VMProperty(name = 969720)
    fun onShowGuideDialog(data: Variant.Map) {
        if (data.getBoolean("InputRoomsCodeCodeGuideDialogFields_kBooleanShowGuideDialog")) {
            // A sticky post is kept by EventBus, so a subscriber that registers later still
            // receives the event; a false flag posts nothing.
            EventBus.getDefault().postSticky(CastGuideDialogEvent())
        }
    }
}
