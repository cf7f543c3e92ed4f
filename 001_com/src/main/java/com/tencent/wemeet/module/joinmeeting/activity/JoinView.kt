/*
 * Renders the join-meeting form and passes each user action to a stateful view model as a numbered
 * command, while the @VMProperty handlers apply values the view model pushes back. onStateChange
 * drives the flow: a successful query result stores the meeting item and may join at once, and
 * other states open the in-meeting or waiting-room screen, finish the activity, or reset the join
 * button. The meeting-code field has a history dropdown, built from pushed items plus a trailing
 * clear entry. The time that dropdown is dismissed is shared with dispatchTouchEvent so the next
 * tap can be swallowed. One password dialog is reused: its text is reported on every change, and
 * the accepted password is kept in meetingPassword for later join requests.
 */
package com.tencent.wemeet.module.joinmeeting.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.module.joinmeeting.databinding.WmJoinViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.MeetingCodeEditText
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinPwdInputDialog
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.uikit.headerveiw.WmWhiteHeaderView
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.MaxCharSizeLimiter
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

/**
 * The layout serves as the MVVM view for view model type 2, and onClick handles the clicks of both
 * the history-toggle button and the clear-code button.
 */
@WemeetModule(name = "join_meeting")
class JoinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Sentinel entry appended as the last row of the history dropdown; item clicks, row colouring
     * and string conversion all compare against it by identity (===), so it must be this exact
     * instance.
     */
    private lateinit var mEditHistoryItemClear: MeetingCodeHistoryItem
    /**
     * Meeting item from the last successful query, replaced by a copy on each success; its
     * need_auth flag decides password and IME behaviour, and it is forwarded to the in-meeting
     * screen.
     */
    private lateinit var mCurrentMeetingItem: Variant.Map
    /**
     * Inflating with this as the parent attaches the form's views directly to this layout.
     */
    private val binding = WmJoinViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set when a history row is picked so the dropdown's dismiss listener skips command 1110; that
     * listener resets it after every dismissal.
     */
    private var mHistoryItemClicked = false
    /**
     * Time the dropdown was last dismissed, or 0; dispatchTouchEvent reads it and clears it on the
     * next touch.
     */
    private var mAutoCompleteDismissTimestamp = 0L
    /**
     * Starts true; handleShouldMeetingCodeSelected sets it false, which blocks one automatic
     * nickname focus in updateNicknameEditText, and that method sets it back to true.
     */
    private var mAutoNicknameGetFocus = true
    /**
     * Latest state from onStateChange, assigned before the state is handled.
     */
    private var mState = 0
    /**
     * True only after a state-1 query result; joining from the nickname keyboard's Done key
     * requires it.
     */
    private var mQueryMeetingOk = false
    /**
     * One dialog instance is configured again by every onPwdDialogUI push rather than being
     * rebuilt.
     */
    private val passwordDialog = JoinPwdInputDialog(this.context)
    /**
     * Sent with every join request; emptied when state 4 carries the password-error result, so the
     * next request has no password until the dialog supplies one.
     */
    private var meetingPassword: String = ""
    /**
     * Compared with the "result" field of the data in state 4.
     */
    private val SDKRESULT_MEETINGLOGIC_JOINMEETING_PASSWORDERROR: Int = 13402

    /**
     * join from
     */
    private var mJoinFrom: Int = 4

    /**
     * meetingCodeLengthMax is a companion var, so one value is shared by every JoinView and is
     * overwritten by each onMeetingCodeLengthChanged push.
     */
    companion object {
        private const val DEFAULT_MEETING_CODE_MAX_LENGTH = 12       // 默认会议码最大长度 12位
        private const val MEETING_CODE_HEIGHT_MAX_COUNT = 5.5f       // 会议码 最大展示items
        var meetingCodeLengthMax = DEFAULT_MEETING_CODE_MAX_LENGTH
    }

    /**
     * Each case of the when either returns early, leaving the join button active with no spinner,
     * or continues to the shared button update after it.
     */
    override fun onStateChange(newValue: Variant.Map) {
        super.onStateChange(newValue)
        // Stored in mState before branching, so every handler below sees the new state.
        val newState = newValue.getInt("state")
        mState = newState
        LoggerHolder.log(7, LogTag.DEFAULT.name, "newValue = $newValue", null, "unknown_file", "unknown_method", 0)
        when (newState) {
            // Opens the meeting screen, then hides the JoinActivity loading indicator; the cast
            // requires the host activity to be a JoinActivity.
            3 -> {
                route2InMeeting()
                (activity as JoinActivity).dismissLoading()
            }
            8 -> {
                activity.finish()
            }

            // Only the password-error result clears the stored password; any other result in state
            // 4 keeps it.
            4 -> {
                val data = newValue.getMap("data")
                if (data?.getInt("result") == SDKRESULT_MEETINGLOGIC_JOINMEETING_PASSWORDERROR) {
                    meetingPassword = ""
                }
            }

            // Same as state 3, except the target screen is told to open the waiting room.
            9 -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "Join_" + "kStateJoinWaitingRoomJoined", null, "unknown_file", "unknown_method", 0)
                route2WaitingRoom()
                (activity as JoinActivity).dismissLoading()
            }

            // States 6 and 11 re-enable the join button based on the code's validity and stop its
            // spinner, then return before the shared update below.
            6 -> {
                updateViews(true)
                binding.meetingJoinBtn.setProgressEnable(false)
                return
            }
            11 -> {
                updateViews(true)
                binding.meetingJoinBtn.setProgressEnable(false)
                return
            }

            else -> {
                // Every unlisted state with a data map is treated as a query result, and only
                // state 1 counts as success: for example, state 1 stores the meeting item and may
                // join at once, while state 2 only clears mQueryMeetingOk.
                val data = newValue.getMap("data")
                if (data != null) {
                    onQueryMeetingResult(newState == 1, data)
                }
            }
        }

        // updateViews(false) disables the join button whatever the code's validity; the spinner
        // stays on except in states 4, 10 and 2, where it is turned off.
        if (newState == mState) {
            updateViews(false)
            binding.meetingJoinBtn.setProgressEnable(!(4 == newState || 10 == newState || 2 == newState));
        }
    }

    /**
     * Applies the password dialog's pushed state, and the order of checks matters: btn_active only
     * re-enables the join button and leaves the dialog alone, and a hidden flag only dismisses it;
     * any other push fully reconfigures and shows the dialog.
     */
    @VMProperty(name = 460014)
    fun onPwdDialogUI(data: Variant.Map) {
        if (data.getBoolean("btn_active")) {
            binding.meetingJoinBtn.setProgressEnable(false)
            binding.meetingJoinBtn.isEnabled = true
            return
        }
        if (!data.getBoolean("dialog_visible")) {
            passwordDialog.dismiss()
            return
        }
        with(passwordDialog) {
            setTitle(data.getString("dialog_title"))
            setHint(data.getString("dialog_edittext_hint"))
            // The confirm button stores the typed password before joinMeeting reads
            // meetingPassword, so the request always carries what was entered.
            positiveBtn(data.getString("dialog_positive_text"), false) { _, _ ->
                meetingPassword = passwordDialog.getPassword()
                joinMeeting()
            }
            // The cancel button resets the join button so the user can try again and reports
            // command 1113.
            negativeBtn(data.getString("dialog_negative_text")) { _, _ ->
                binding.meetingJoinBtn.setProgressEnable(false)
                binding.meetingJoinBtn.setEnabled(true)
                getViewModel().handle(1113)
            }
            setErrorHint(data.getString("dialog_err_pwd"))
            setErrorHintVisibility(data.getBoolean("dialog_err_pwd_visible"))
            negativeBtnEnable(data.getBoolean("dialog_negative_enable"))
            positiveBtnEnable(data.getBoolean("dialog_positive_enable"))
            setLoading(data.getBoolean("dialog_loading_visible"))
        }
        // Shown only when not already visible, so repeated pushes update the open dialog in place;
        // focus is requested on every push.
        if (!passwordDialog.isShowing) {
            passwordDialog.show()
        }
        passwordDialog.passwordRequestFocus()
    }

    @VMProperty(name = 460013)
    fun onMeetingCodeLengthChanged(newValue: Variant.Map) {
        meetingCodeLengthMax =
            newValue.getInt("meeting_code_length_max")
        // The new limit is also stored in the shared companion value.
        binding.etMeetingCode.setMaxNumber(meetingCodeLengthMax)
    }

    @VMProperty(name = 460022)
    fun needBindWechat(data: Boolean) {
        if (data) {
            binding.bindWeChatView.bindWeChat()
        }
    }

    /**
     * True hides the history toggle; in both cases focus returns to the meeting-code field.
     */
    @VMProperty(name = 460008)
    fun handleHistoryMeetingButtonHidden(newValue: Boolean) {
        binding.ibHistoryRecordMore.visibility = if (newValue) View.GONE else View.VISIBLE
        binding.etMeetingCode.requestFocus()
    }

    @VMProperty(name = 460021)
    fun onMeetingPasswordLetterEnable(data: Variant.Map) {
        with(passwordDialog) {
            setPasswordInputFilter(data.getString("match_regular"))
            setSupportLetter(data.getBoolean("en_letter_enable"))
        }
    }

    @VMProperty(name = 460007)
    fun handleHistoryMeetingClearText(newValue: String) {
        // Index Int.MAX_VALUE and an empty meeting code; the pushed text becomes its subject, so
        // that is the text the clear row shows. This must be pushed before any history list,
        // because handleHistoryMeetingList reads the lateinit field.
        mEditHistoryItemClear = MeetingCodeHistoryItem(Int.MAX_VALUE, "", newValue)
    }

    /**
     * Rebuilds the dropdown adapter from the pushed list, keeping each index, code and subject,
     * and always appends the clear row last, so a list of 3 entries gives 4 rows.
     */
    @VMProperty(name = 460009)
    fun handleHistoryMeetingList(newValue: Variant.List) {
        val historyItemList = newValue.map { variant ->
            val data = variant.asMap()
            MeetingCodeHistoryItem(
                data.getInt("index"),
                data.getString("meeting_code"),
                data.getString("subject")
            )
        }.toMutableList()
        historyItemList.add(mEditHistoryItemClear)
        binding.etMeetingCode.setAdapter(
            MeetingCodeHistoryAdapter(
                activity,
                R.layout.wm_item_history_meeting,
                historyItemList.toTypedArray()
            )
        )
    }

    /**
     * Spaces are removed, so a pushed "123 456 789" sets the field to "123456789".
     */
    @VMProperty(name = 460010)
    fun handleSelectMeetingCode(newValue: String) {
        binding.etMeetingCode.setText(newValue.replace(" ", ""))
    }

    @VMProperty(name = 460011)
    fun handleShouldMeetingCodeSelected(newValue: Boolean) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "newValue : $newValue", null, "unknown_file", "unknown_method", 0)
        // Stops the next updateNicknameEditText pass from moving focus to the nickname field,
        // keeping it in the code field.
        mAutoNicknameGetFocus = false
        binding.etMeetingCode.requestFocus()
    }

    @VMProperty(name = 460002)
    fun handleCameraOnDefault(newValue: Boolean) {
        binding.meetingCamera.setCheck(newValue)
    }

    @VMProperty(name = 460025)
    fun handleCameraOnTitle(newValue: String) {
        binding.meetingCamera.setTitle(newValue)
    }

    @VMProperty(name = 460003)
    fun handleMicOnDefault(newValue: Boolean) {
        binding.meetingMic.setCheck(newValue)
    }

    @VMProperty(name = 460016)
    fun handleMicOnTitle(newValue: String) {
        binding.meetingMic.setTitle(newValue)
    }

    @VMProperty(name = 460018)
    fun handleSpeakerOnDefault(newValue: Boolean) {
        binding.meetingSpeaker.setCheck(newValue)
    }

    @VMProperty(name = 460017)
    fun handleSpeakerOnTitle(newValue: String) {
        binding.meetingSpeaker.setTitle(newValue)
    }

    //个人名片绑定
    @VMProperty(name = 460027)
    fun handleBusinessCardInfo(newValue: Variant.Map) {
        // Row visibility follows item_show, while title and content are set whether or not the row
        // is shown.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: info =$newValue", null, "unknown_file", "unknown_method", 0)
        binding.meetingBusinessCard.setVisible(newValue.getBoolean("item_show"))
        with(binding) {
            meetingJoinBusinessCardTitle.text = newValue.getString("item_title")
            meetingJoinBusinessCardValue.text = newValue.getString("item_content")
        }
    }

    /**
     * join_from is taken from the host activity's intent extras when that key is present;
     * otherwise the default of 4 stays. It is read before initView runs.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        //get join from
        val data = activity.intent?.extras?.toVariant()
        if (data != null) {
            mJoinFrom = if (data.has("join_from")) {
                data.getInt("join_from")
            }else{
                mJoinFrom
            }
        }

        initView()
    }

    fun initView() {
        mCurrentMeetingItem = Variant.newMap()
        binding.headerView.setViewMode(WmWhiteHeaderView.Companion.HeaderViewMode.TEXT_TEXT)
        // The header's Cancel text finishes the activity directly, without telling the view model.
        binding.headerView.leftText(R.string.wm_cancel) {
            activity.finish()
        }

        binding.headerView.setMiddleText(R.string.wm_join_meeting_title)
        binding.meetingNameInput.setHint(R.string.wm_join_meeting_input_name_input_hint)

        // The camera, mic and speaker rows flip their own check state on click; those states are
        // sent with each join request.
        binding.meetingCamera.setOnClickListener {
            binding.meetingCamera.toggle()
            ClickTracker.trackViewOnClick(it)
        }

        binding.meetingMic.setOnClickListener {
            binding.meetingMic.toggle()
            ClickTracker.trackViewOnClick(it)
        }

        binding.meetingSpeaker.setOnClickListener {
            binding.meetingSpeaker.toggle()
            ClickTracker.trackViewOnClick(it)
        }

        binding.meetingJoinBtn.setText(context.getString(R.string.wm_join_meeting_title))
        // Puts the button into progress and disables it before sending command 1114 with the
        // space-free code, password, nickname, device toggles and join_from; unlike joinMeeting
        // this request has no meeting_id.
        binding.meetingJoinBtn.setOnClickListener {
            binding.meetingJoinBtn.setProgressEnable(true)
            binding.meetingJoinBtn.isEnabled = false
            getViewModel().handle(
                1114, Variant.ofMap(
                    "meeting_code" to binding.etMeetingCode.getMeetingCode().toString()
                        .replace(" ", ""),
                    "password" to meetingPassword,
                    "nickname" to binding.meetingNameInput.getContent().toString(),
                    "camera_on" to binding.meetingCamera.isChecked(),
                    "mic_on" to binding.meetingMic.isChecked(),
                    "speaker_on" to binding.meetingSpeaker.isChecked(),
                    "not_connect_local_audio_device" to true,
                    "join_from" to mJoinFrom
                )
            )
            ClickTracker.trackViewOnClick(it)
        }

        initMeetingCodeEditText()
        initClickListeners()
        updateViews(true)
        setEditTextEnterKeyListener()
        // Every change to the dialog's password text is sent as command 1112, so the view model
        // can update the dialog through onPwdDialogUI.
        passwordDialog.addTextChangedListener(object : JoinPwdInputDialog.AfterTextChanged {
            override fun afterTextChanged(text: Editable?) {
                getViewModel().handle(
                    1112,
                    Variant.ofMap("password" to text.toString())
                )
            }
        })

        // Throttled, so quick repeated taps on the business-card row send command 1120 at most
        // once per throttle window.
        binding.meetingBusinessCard.setOnThrottleClickListener(View.OnClickListener {
            getViewModel().handle(1120)
            ClickTracker.trackViewOnClick(it)
        })
    }

    /**
     * Nickname setup waits until the view model is attached, because it asks the view model for
     * the saved nickname.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        initViewWithViewModel()
    }

    private fun initViewWithViewModel() {
        initNicknameEditText()
    }

    /**
     * Records whether the query succeeded; on success it keeps a copy of meeting_item, or an empty
     * map if that entry is missing.
     */
    private fun onQueryMeetingResult(isSuc: Boolean, data: Variant.Map) {
        mQueryMeetingOk = isSuc
        if (isSuc) {
            mCurrentMeetingItem = data.getMap("meeting_item")?.copy() ?: Variant.newMap()
            // No automatic join is made when the result reports a password error or when the
            // meeting item's need_auth flag is true; in every other successful case joinMeeting
            // runs straight away.
            if (data.has("is_password_err") && data.getBoolean("is_password_err")) {
                // 密码错误时不自动入会
            } else if (!mCurrentMeetingItem.getBoolean("need_auth")
            ) {
                joinMeeting()
            }
        }
    }

    private fun initClickListeners() {
        binding.ibHistoryRecordMore.setOnClickListener(this)
        binding.ibClearMeetingCode.setOnClickListener(this)
        // The header's left image sends command 1106, while the Cancel text set in initView
        // finishes the activity.
        binding.headerView.setLeftImageClickLister {
            getViewModel().handle(1106)
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun initNicknameEditText() {
        val param = Variant.newMap()
        // The nickname is read back from the same map after command 1103 returns, so the view
        // model is expected to fill custom_nickname into it during handle.
        getViewModel().handle(1103, param)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "get custom nickname: $param", null, "unknown_file", "unknown_method", 0)

        val nickname = param.getString("custom_nickname")
        val editText = binding.meetingNameInput
        editText.setContent(nickname)
        // Any nickname edit re-enables the join button based on the code's validity and hides the
        // clear-code icon while typing.
        editText.addContentTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                updateViews(enableBtn = true, isInputting = true)
            }
        })
        editText.setSelection()

        LoggerHolder.log(6, LogTag.DEFAULT.name, Build.BRAND + ", " + Privacy.MODEL, null, "unknown_file", "unknown_method", 0)

        // Caps the nickname field at the length given by the wm_meeting_nickname_max_length
        // integer resource.
        MaxCharSizeLimiter.add(
            editText.getContentEditText(),
            editText.resources.getInteger(R.integer.wm_meeting_nickname_max_length)
        )
    }

    private fun initMeetingCodeEditText() {
        binding.etMeetingCode.requestFocus()
        // Every code edit recalculates the button from isValid() and stops the progress spinner.
        binding.etMeetingCode.setInputListener(object : MeetingCodeEditText.InputListener {
            override fun inputChanged(meetingCode: String, isComplete: Boolean) {
                updateViews(true)
                binding.meetingJoinBtn.setProgressEnable(false)
            }
        })
        // The clear icon follows focus only when the field has text; with an empty field the
        // visibility is left as it was.
        binding.etMeetingCode.setOnFocusChangeListener { _, hasFocus ->
            if (binding.etMeetingCode.text.isNotEmpty()) {
                binding.ibClearMeetingCode.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
        }

        // Picking the clear row removes the adapter and sends command 1108; any other row sends
        // command 1109 with that row's index, code and subject.
        binding.etMeetingCode.setOnItemClickListener { parent, v, position, id ->
            if (binding.etMeetingCode.adapter.getItem(position) === mEditHistoryItemClear) {
                binding.etMeetingCode.setAdapter(null)
                getViewModel().handle(1108)
            } else {
                val historyItem =
                    binding.etMeetingCode.adapter.getItem(position) as MeetingCodeHistoryItem
                getViewModel().handle(
                    1109,
                    Variant.ofMap(
                        "index" to historyItem.index,
                        "meeting_code" to historyItem.meetingCode,
                        "subject" to historyItem.meetingSubject,
                    )
                )
                mHistoryItemClicked = true
            }
            ClickTracker.trackListView(parent, v, position)
        }

        // The dismiss time is recorded whatever caused the dismissal, which lets
        // dispatchTouchEvent swallow the tap that closed the popup.
        binding.etMeetingCode.setOnDismissListener {
            mAutoCompleteDismissTimestamp = System.currentTimeMillis()
            // Command 1110 is sent only when the dropdown closed without a row being picked, and
            // only if a view model is attached.
            if (!mHistoryItemClicked) {
                if (isViewModelAttached()) {
                    getViewModel().handle(1110)
                }
            }
            mHistoryItemClicked = false
        }

        // Pastes and committed keyboard text are both sent, with spaces removed, as command 1118;
        // a recognised code comes back through handleClipBoardContentResult.
        binding.etMeetingCode.setOnCutCopyPasteListener(object : MeetingCodeEditText.OnPasteListener {
            override fun onPaste() {
                if (isViewModelAttached()) {
                    val clipBoardContent =
                        ClipboardUtil.getClipBoardContent(binding.etMeetingCode.context).toString()
                            .replace(" ", "")
                    if (isViewModelAttached()) {
                        getViewModel().handle(
                            1118, Variant.ofString(
                                clipBoardContent
                            )
                        )
                    }
                }
            }

            override fun commitText(inputContent: String) {
                if (isViewModelAttached() && isViewModelAttached()) {
                    getViewModel().handle(
                        1118, Variant.ofString(
                            inputContent.replace(" ", "")
                        )
                    )
                }
            }

        })
    }

    /**
     * Only a successful recognition with a non-empty list changes the field, and then only its
     * first entry is used, with spaces removed; any other result leaves the field as it is.
     */
    @VMProperty(name = 460026)
    fun handleClipBoardContentResult(map: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$map", null, "unknown_file", "unknown_method", 0)
        // 只有识别成功且有识别结果才更新
        if (map.getBoolean("recognition_success") && map.has("recognition_list") && map.get("recognition_list")
                .asList().isNotEmpty()
        ) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "handleClipBoardContentResult：setText", null, "unknown_file", "unknown_method", 0)
            binding.etMeetingCode.setTextWithPasteRecognition(
                map.get("recognition_list").asList().get(0).asString().replace(" ", "")
            )
        }
    }

    /**
     * Keeps the clear icon and join button in line with the code field. For example, a valid code
     * with enableBtn true enables the button, while enableBtn false always disables it.
     */
    private fun updateViews(enableBtn: Boolean, isInputting: Boolean = false) {
        binding.ibClearMeetingCode.visibility =
            if (isInputting || binding.etMeetingCode.text.isNullOrEmpty()) View.GONE else View.VISIBLE;
        binding.meetingJoinBtn.isEnabled = binding.etMeetingCode.isValid() && enableBtn
    }

    /**
     * With need_auth the nickname keyboard shows Next, and focus moves to the nickname only if it
     * is empty; without it the keyboard shows Done, and focus moves whatever its content. Either
     * way focus moves only after a successful query and when not suppressed.
     */
    private fun updateNicknameEditText() {
        if (mCurrentMeetingItem.getBoolean("need_auth")) {
            if (binding.meetingNameInput.isContentEmpty() && mQueryMeetingOk && mAutoNicknameGetFocus) {
                binding.meetingNameInput.requestContentFocus()
            }

            binding.meetingNameInput.setContentImeOptions(EditorInfo.IME_ACTION_NEXT)
        } else {
            binding.meetingNameInput.setContentImeOptions(EditorInfo.IME_ACTION_DONE)
            if (mQueryMeetingOk && mAutoNicknameGetFocus) {
                binding.meetingNameInput.requestContentFocus()
            }
        }

        // Restores automatic focus, so a suppression from handleShouldMeetingCodeSelected lasts
        // for only one pass.
        mAutoNicknameGetFocus = true
    }

    /**
     * A non-empty password is needed only when the current meeting item has need_auth; otherwise
     * this is always true.
     */
    private fun isMeetingPasswordValid(): Boolean {
        if (mCurrentMeetingItem.getBoolean("need_auth")) {
            return meetingPassword.isNotEmpty()
        }

        return true;
    }

    /**
     * The history toggle closes an open dropdown; otherwise it sends command 1107 and opens the
     * dropdown sized to fit its rows.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ibHistoryRecordMore -> {
                if (binding.etMeetingCode.isPopupShowing) {
                    binding.etMeetingCode.dismissDropDown()
                } else {
                    getViewModel().handle(1107)
                    // Row height comes from the theme's listPreferredItemHeightSmall, or 48dp if
                    // the theme has no value.
                    val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.listPreferredItemHeightSmall))
                    val itemHeightSmall = typedArray.getDimension(0, DimenUtil.dp2px(48f).toFloat())
                    typedArray.recycle()

                    var dropDownHeight = 0f
                    val size = binding.etMeetingCode.adapter?.count?.toFloat() ?: 0f
                    // Height is capped at 5.5 rows so a half row hints that the list scrolls. With
                    // a 120px row, 8 entries give 660px and 3 entries give 360px.
                    if (size > MEETING_CODE_HEIGHT_MAX_COUNT) {
                        dropDownHeight = itemHeightSmall * MEETING_CODE_HEIGHT_MAX_COUNT
                    } else if (size > 0) {
                        dropDownHeight = itemHeightSmall * size
                    }

                    // An empty or missing adapter never opens the dropdown.
                    if (size > 0f) {
                        binding.etMeetingCode.dropDownHeight = dropDownHeight.toInt()
                        binding.etMeetingCode.showDropDown()
                    }
                }
            }

            R.id.ibClearMeetingCode -> {
                getViewModel().handle(1111)
            }
        }
        ClickTracker.trackViewOnClick(v);
    }

    /**
     * Swallows the first touch within 500 ms after the dropdown was dismissed. If it closed at
     * t=1000, a touch at t=1300 is consumed; the timestamp is cleared at once, so any touch after
     * that is dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val timestamp = mAutoCompleteDismissTimestamp
        mAutoCompleteDismissTimestamp = 0
        if (System.currentTimeMillis() < 500 + timestamp) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only touches that no child view handled reach here, and each of them hides the soft
     * keyboard.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        KeyboardUtil.hideSoftInput(this)
        return super.onTouchEvent(event)
    }

    private fun setEditTextEnterKeyListener() {
        binding.meetingNameInput.getContentEditText().setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done on the nickname keyboard joins only after a successful query and with the
                // password rule met; returning false leaves the editor's own Done handling in
                // place.
                if (isMeetingPasswordValid() && mQueryMeetingOk) joinMeeting()
            }
            false
        }
    }

    /**
     * Adapter for the meeting-code dropdown; it keeps the full array and uses its own filter, so
     * typing never narrows the rows.
     */
    inner class MeetingCodeHistoryAdapter(
        context: Context,
        private val resource: Int,
        val objects: Array<MeetingCodeHistoryItem>
    ) : ArrayAdapter<MeetingCodeHistoryItem?>(context, resource, objects) {
        private val inflater: LayoutInflater = LayoutInflater.from(context)

        /**
         * Reuses convertView when one is given; the clear row's subject is shown in theme blue and
         * every other row in black.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView
                ?: inflater.inflate(resource, parent, false)
            val meetingCodeTextView: TextView = view.findViewById(R.id.tvMeetingCode)
            val meetingSubjectTextView: TextView = view.findViewById(R.id.tvMeetingSubject)

            val item = getItem(position)!!
            meetingCodeTextView.text = item.meetingCode
            meetingSubjectTextView.text = item.meetingSubject
            meetingSubjectTextView.setTextColor(
                context.getColorCompat(
                    if (item === mEditHistoryItemClear) R.color.wm_main_theme_blue else android.R.color.black
                )
            )
            return view
        }

        /**
         * An empty field reports every row and refreshes the list; any text reports zero, which
         * invalidates the list, so the rows are offered only while the field is empty.
         */
        override fun getFilter(): Filter {
            return object : Filter() {
                override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                    if (results.count > 0) {
                        notifyDataSetChanged()
                    } else {
                        notifyDataSetInvalidated()
                    }
                }

                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val results = FilterResults()
                    if (constraint.isNullOrEmpty()) {
                        results.count = objects.size
                    } else {
                        results.count = 0
                    }
                    return results
                }

                /**
                 * Choosing the clear row keeps the field's current text instead of its empty code;
                 * other rows put their code in the field with spaces removed.
                 */
                override fun convertResultToString(resultValue: Any): CharSequence {
                    val item = resultValue as MeetingCodeHistoryItem
                    return (if (resultValue === mEditHistoryItemClear) binding.etMeetingCode.text
                        else item.meetingCode).toString().replace(" ", "")
                }
            }
        }
    }

    /**
     * Sends join command 1102 with the queried meeting_id, plus the code, stored password,
     * nickname and device toggles; join_from is not included here.
     */
    private fun joinMeeting() {
        getViewModel().handle(
            1102, Variant.ofMap(
                "meeting_id" to mCurrentMeetingItem.getInteger("meeting_id"),
                "meeting_code" to binding.etMeetingCode.getMeetingCode().toString()
                    .replace(" ", ""),
                "password" to meetingPassword,
                "nickname" to binding.meetingNameInput.getContent().toString(),
                "camera_on" to binding.meetingCamera.isChecked(),
                "mic_on" to binding.meetingMic.isChecked(),
                "speaker_on" to binding.meetingSpeaker.isChecked(),
                "not_connect_local_audio_device" to true
            )
        )
    }

    /**
     * Finishes this activity and starts the in-meeting screen with need-join set to false, passing
     * the stored meeting item and the nickname typed in the form.
     */
    private fun route2InMeeting() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "join suc", null, "unknown_file", "unknown_method", 0)
        activity.finish()
        activity.startActivity(
            Variant.putExtra(
                Intent(
                    activity,
                    ModuleBase.inMeetingActivityClass
                )
                    .putExtra(InMeetingController.EXTRA_NEED_JOIN, false),
                "meetingItem", mCurrentMeetingItem
            )
                .putExtra("nickname", binding.meetingNameInput.getContent().toString())
        )
    }

    /**
     * Same as route2InMeeting, but the intent also asks the in-meeting screen to open the waiting
     * room.
     */
    private fun route2WaitingRoom() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "join suc", null, "unknown_file", "unknown_method", 0)
        activity.finish()
        activity.startActivity(
            Variant.putExtra(
                Intent(
                    activity,
                    ModuleBase.inMeetingActivityClass
                )
                    .putExtra(InMeetingController.EXTRA_NEED_JOIN, false)
                    .putExtra(InMeetingController.EXTRA_IS_TO_WAITING_ROOM, true),
                "meetingItem", mCurrentMeetingItem
            )
                .putExtra("nickname", binding.meetingNameInput.getContent().toString())
        )
    }

    override val viewModelType: Int get() = 2
}
