/*
 * An Android form view for dial invites, where the user types a phone number and nickname, picks a
 * country code or a contact, and sends the invite to a StatefulViewModel through numbered handle
 * calls. The view model answers in two ways: onStateChange (button enabling, errors, form reset)
 * and the @VMProperty methods (labels, colours, country list, status bar, action sheet). The
 * constructor inflates the binding, initView wires listeners, and onViewModelAttached registers
 * with EventBus and sends the start-up requests. Contact and country picks arrive as EventBus
 * events until onViewModelDetached unregisters the view; they update the country-code fields that
 * the invite request later reads.
 */
package com.tencent.wemeet.module.invite.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.databinding.WmPstnDialInviteDialViewBinding
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.event.SelectContactsEvent
import com.tencent.wemeet.sdk.event.SelectCountryCodeEvent
import com.tencent.wemeet.sdk.util.ContactsUtils
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.MaxCharSizeLimiter
import com.tencent.wemeet.sdk.view.setVisible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "invite")
class PSTNDialInviteDialView : ConstraintLayout, MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Each constructor inflates this layout with this view as the parent, so every child the
     * methods below use belongs to this binding.
     */
    private val binding: WmPstnDialInviteDialViewBinding

    /**
     * Holds the previous trimmed phone text, or a picked contact's raw number. updateNameText
     * compares against it, and the root-view click sends it to the view model for checking.
     */
    private var mCurrentContactsNumber: String = ""
    /**
     * Set to 2 when a contact event arrives and reduced by one on every phone-text change, with no
     * lower bound. updateNameText runs before the decrement, so the change at value 2 leaves the
     * nickname alone and the next one, at value 1, can clear it.
     */
    private var mIsContactsFromSearchRef: Int = 0
    /**
     * Sent as "country_code" with the invite. It is set from the view model's country list, a
     * picked country or a picked contact.
     */
    private var mDialCountryCode = ""
    /**
     * Shown after a "+" in the country label and sent as "show_country_code".
     */
    private var mShowCountryCode = ""

    constructor(context: Context) : super(context) {
        binding = WmPstnDialInviteDialViewBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = WmPstnDialInviteDialViewBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = WmPstnDialInviteDialViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    private fun initView() {
        binding.headerView.run {
            setMiddleText(R.string.wm_invite_dial_title)
            setLeftClickListener {
                this@PSTNDialInviteDialView.getActivity().finish()
            }
        }
        binding.btnInviteFindContacts.setOnClickListener(this)
        binding.btnInviteUser.setOnClickListener(this)
        binding.lvChooseCountry.setOnClickListener(this)
        binding.dialogStatusDetail.setOnClickListener(this)
        // updateNameText must run before mCurrentContactsNumber is overwritten, because it
        // compares the new text with the previous value.
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // Trimming with it <= ' ' strips spaces and control characters from both ends, not
                // only whitespace.
                val current = s.toString().trim { it <= ' ' }
                this@PSTNDialInviteDialView.updateNameText()
                this@PSTNDialInviteDialView.mCurrentContactsNumber = current
                this@PSTNDialInviteDialView.updateBtnInviteUserEnableState()
                this@PSTNDialInviteDialView.showNumberError("")
                // A typed digit clears any stale number error and moves the contact counter down
                // one step.
                this@PSTNDialInviteDialView.mIsContactsFromSearchRef -= 1
            }
        })
        binding.etNickname.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                this@PSTNDialInviteDialView.showNicknameError("")
            }
        })
        // Caps the nickname field at the length held in an integer resource.
        MaxCharSizeLimiter.add(binding.etNickname,
            resources.getInteger(R.integer.wm_invite_dial_nickname_max_length))
        updateBtnInviteUserEnableState()
        binding.etPhoneNumber.requestFocus()
        // Fires for taps on the root view itself, not on children that have their own listeners,
        // and asks the view model (1102) to check the stored number.
        setOnClickListener {
            this@PSTNDialInviteDialView.checkPhoneNumber(mCurrentContactsNumber)
        }
        // Groups the title, number text and divider, so outgoingNumberUpdate shows or hides all
        // three with one call.
        binding.groupPhoneNumberCalling.referencedIds =
            intArrayOf(R.id.tvDialInviteTitlePhoneNumber, R.id.tvPhoneNumberCalling, R.id.vDialInvitePhoneDevLine)
    }

    private fun checkPhoneNumber(number: String) {
        getViewModel().handle(1102, Variant.ofMap(
            "phone_number" to number
        ))
    }

    /**
     * state 6 enables the invite button and 4 disables it. 2 resets the form, 1 shows a nickname
     * error (error_type 1) or a number error (type 2), and 5 shows a number error. Other values
     * are ignored.
     */
    override fun onStateChange(newValue: Variant.Map) {
        super.onStateChange(newValue)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "stateful: newValue $newValue ", null, "unknown_file", "unknown_method", 0)
        val state = newValue["state"].asInt()
        val data = newValue["data"].asMap()
        when (state) {
            6 -> {
                binding.btnInviteUser.isEnabled = true
            }
            4 -> {
                binding.btnInviteUser.isEnabled = false
            }
            2 -> {
                LoggerHolder.log(7, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
                showNicknameError("")
                showNumberError("")
                binding.etNickname.setText("")
                // Clearing the phone field fires its text watcher, which also clears the number
                // error and decrements the contact counter.
                binding.etPhoneNumber.setText(null)
                binding.etPhoneNumber.requestFocus()
                updateBtnInviteUserEnableState()
            }
            1 -> {
                val errorType = data.getInt("error_type")
                val errorMsg = data.getString("error_msg")
                when (errorType) {
                    1 -> {
                        showNicknameError(errorMsg)
                    }
                    2 -> {
                        showNumberError(errorMsg)
                    }
                }
                // After an error the button state is taken from the phone text again, so a
                // non-empty number stays sendable.
                updateBtnInviteUserEnableState()
            }
            5 -> {
                showNumberError(data.getString("error_msg"))
            }
        }
    }

    /**
     * The view registers with EventBus before asking the view model (1101) to load the form, so
     * selection events can arrive as soon as it is attached.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        EventBus.getDefault().register(this)
        getViewModel().handle(1101, Variant.ofMap(
            "language" to "zh_CN"))
        // Sends request 1103 with the value true.
        getViewModel().handle(1103, Variant.ofBoolean(true))
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    /**
     * An empty message hides the error as INVISIBLE, which keeps its space, and restores the
     * normal divider colour. Any other text shows the message with the error divider colour.
     */
    private fun showNicknameError(msg: String) {
        if (msg.isEmpty()) {
            binding.tvDialInviteNicknameError.visibility = INVISIBLE
            binding.vDialInviteNameDevLine.setBackgroundColor(
                ContextCompat.getColor(AppGlobals.application, R.color.wm_invite_dial_dev_line))
        } else {
            binding.tvDialInviteNicknameError.visibility = VISIBLE
            binding.vDialInviteNameDevLine.setBackgroundColor(
                ContextCompat.getColor(AppGlobals.application, R.color.wm_invite_dial_dev_line_error))
            binding.tvDialInviteNicknameError.text = msg
        }
    }

    private fun showNumberError(msg: String) {
        if (msg.isEmpty()) {
            binding.tvDialInviteNumberError.visibility = INVISIBLE
            binding.vDialInviteNumberDevLine.setBackgroundColor(
                ContextCompat.getColor(AppGlobals.application, R.color.wm_invite_dial_dev_line))
        } else {
            binding.tvDialInviteNumberError.visibility = VISIBLE
            binding.vDialInviteNumberDevLine.setBackgroundColor(
                ContextCompat.getColor(AppGlobals.application, R.color.wm_invite_dial_dev_line_error))
            binding.tvDialInviteNumberError.text = msg
        }
    }

    /**
     * The button is enabled only when the phone field has text. A null Editable counts as empty.
     */
    private fun updateBtnInviteUserEnableState() {
        binding.btnInviteUser.isEnabled = binding.etPhoneNumber.text?.isNotEmpty() ?: false
    }

    /**
     * Clears the nickname only when the phone text differs from the stored number and exactly one
     * text change has come since a contact was picked.
     */
    private fun updateNameText() {
        if (binding.etPhoneNumber.text.toString() !=
            mCurrentContactsNumber && isContactsFromSearch()) {
            binding.etNickname.setText("")
        }
    }

    private fun isContactsFromSearch(): Boolean {
        return mIsContactsFromSearchRef == 1
    }

    /**
     * On ACTION_DOWN this hides the keyboard if the focused view is an EditText and the touch is
     * outside it. The event is always passed on unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = getActivity().currentFocus
            if (currentFocus != null && isShouldHideKeyBord(currentFocus, ev)) {
                KeyboardUtil.hideSoftInput(currentFocus)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The comparisons are strict, so a touch exactly on an edge counts as outside. Example: an
     * EditText at left 40 with width 200 gives right 240. x = 100 keeps the keyboard, x = 240 or
     * 300 hides it. Any view that is not an EditText returns false.
     */
    private fun isShouldHideKeyBord(v: View?, ev: MotionEvent): Boolean {
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            // 保留点击EditText时的事件，判定不隐藏键盘
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return false
    }

    override fun onClick(v: View) {
        if (binding.btnInviteUser.id == v.id) {
            showNicknameError("")
            showNumberError("")
            // Both error rows are cleared first so a stale message does not stay visible while the
            // view model checks the new input. Errors come back through state 1 or 5. The dial
            // code is sent as "country_code" and the shown code as "show_country_code".
            getViewModel().handle(1100, Variant.ofMap(
                "nickname" to binding.etNickname.text.toString(),
                "country_code" to mDialCountryCode,
                "phone_number" to binding.etPhoneNumber.getRawNumber(),
                "show_country_code" to mShowCountryCode
            ))
        } else if (binding.btnInviteFindContacts.id == v.id) {
            // The contact button asks the view model (1105), which replies through property 60205
            // with the sheet options.
            getViewModel().handle(1105)
        } else if (binding.lvChooseCountry.id == v.id) {
            // Opens the country chooser. The choice comes back as a SelectCountryCodeEvent.
            ContextCompat.startActivity(getActivity(), ModuleBase.chooseCountryIntentBuilder(getActivity()), null)
        } else if (binding.dialogStatusDetail.id == v.id) {
            // The status-bar detail text forwards its click to the view model as 1104.
            getViewModel().handle(1104)
        }
    }

    /**
     * Fed by view model property 60205 with a title and an option list.
     */
    @VMProperty(name = 60205)
    fun showAddressBookSheetInfo(newValue: Variant.Map) {
        showPopupWindowToChooseSelection(
            newValue.getString("title"),
            newValue["list"]
        )
    }

    /**
     * A list value whose type is anything but 7 is logged and ignored. Each entry is otherwise
     * read as a map with "id" and "wording".
     */
    private fun showPopupWindowToChooseSelection(mainTitle: String, list: Variant) {
        if (list.type() != 7) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "unexpected type!", null, "unknown_file", "unknown_method", 0)
            return
        }
        // Nothing is shown if no action-sheet holder is found for this view.
        val actionSheet = ActionSheetHolder.get(this) ?: return
        actionSheet.setMainTitle(mainTitle)

        val viewModel = { id: Int, wording: String ->
            getViewModel().handle(1106, Variant.ofMap(
                "id" to id,
                "wording" to wording
            ))
        }
        list.asList().forEach {
            val map = it.asMap()
            val id = map.getInt("id")
            // id 3 becomes the cancel button. Every other id becomes a button that reports its id
            // and wording to the view model as 1106.
            if (id != 3) {
                val wording = map.getString("wording")
                actionSheet.addButton(wording, id) { _, _, _ ->
                    viewModel(id, wording)
                }
            } else {
                actionSheet.addCancelButton(R.string.wm_cancel)
            }
        }
        // Any button press dismisses the sheet. The per-button callbacks above still report the
        // choice.
        actionSheet.setOnButtonClickListener { _, _, _ ->
            actionSheet.dismissAnimated()
        }
        actionSheet.showAnimated()
    }

    /**
     * Receives the view model's answer to 1106. 1 opens contact search and hides the keyboard, 2
     * asks for contact permission and then opens the system picker with request code 10086, 3 does
     * nothing, and anything else is logged.
     */
    @VMProperty(name = 60206)
    fun onAddressBookSheetItemClick(optionInfo: Variant.Map) {
        val id = optionInfo.getInt("id")
        when (id) {
            1 -> {
                ContextCompat.startActivity(getActivity(), ModuleBase.pSTNSearchContactsIntentBuilder(getActivity()), null)
                KeyboardUtil.hideSoftInput(this@PSTNDialInviteDialView)
            }
            2 -> {
                (getActivity() as PSTNDialInviteActivity).requestReadContactsPermission({
                    ContactsUtils.selectContact(getActivity(), 10086)
                })
            }
            3 -> {
            }
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unexpected action.", null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    /**
     * Applies the view model's hint, title and contact-button text. Colour strings go through
     * toColorOrDefault.
     */
    @VMProperty(name = 60200)
    fun updateUI(newValue: Variant.Map) {
        binding.etPhoneNumber.hint = newValue.getString("pstn_number_text_hint")
        binding.tvDialInviteTitleName.text = newValue.getString("pstn_dial_nickname_title")
        binding.etNickname.hint = newValue.getString("pstn_dial_nickname_text_hint")
        binding.btnInviteFindContacts.apply {
            text = newValue.getString("pstn_dial_contact_book_text")
            setTextColor(newValue.getString("pstn_dial_contact_book_text_color").toColorOrDefault())
        }
    }

    /**
     * Only the first entry of the copied list is used. An empty list leaves both stored codes and
     * the label unchanged.
     */
    @VMProperty(name = 60201)
    fun onCountryCodeListChanged(newValue: Variant.List) {
        val countryCodeList = newValue.copy()
        if (countryCodeList.isNotEmpty()) {
            val map = countryCodeList[0].asMap()
            mDialCountryCode = map.getString("dial_country_code")
            mShowCountryCode = map.getString("show_country_code")
            val text = "${context.getString(R.string.wm_invite_dial_country_code_text_view)} +${mShowCountryCode}"
            binding.tvCountryCode.text = text
        }
    }

    /**
     * An empty map is ignored. A false flag hides the country name and removes the chooser's click
     * listener. A true flag does not restore them.
     */
    @VMProperty(name = 60202)
    fun disablePstnCountryCodeSelect(newValue: Variant.Map) {
        if (newValue.isEmpty()) {
            return
        }
        if (!newValue.getBoolean("enable_select_country_code")) {
            binding.tvDialInviteCountryName.visibility = GONE
            binding.lvChooseCountry.setOnClickListener(null)
        }
    }

    /**
     * Shows or hides the status bar. Its text, colours and background are set only when it becomes
     * visible.
     */
    @VMProperty(name = 60203)
    fun inviteStatusBarInfoUpdate(newValue: Variant.Map) {
        val visible = newValue.getBoolean("visible")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "visible: $visible", null, "unknown_file", "unknown_method", 0)
        binding.dialogStatusLayout.setVisible(visible)
        if (visible) {
            binding.dialogStatusDes.text = newValue.getString("invite_content")
            binding.dialogStatusDes.setTextColor(newValue.getString("font_color").toColorOrDefault())
            binding.dialogStatusDetail.text = newValue.getString("right_content")
            binding.dialogStatusDetail.setTextColor(newValue.getString("right_font_color").toColorOrDefault())
            binding.dialogStatusLayout.setBackgroundColor(newValue.getString("background_color").toColorOrDefault())
        }
    }

    /**
     * The content text is updated only when visible, but the colour and title are always set, so
     * "font_color" and "title" are read on every update.
     */
    @VMProperty(name = 60204)
    fun outgoingNumberUpdate(newValue: Variant.Map) {
        val visible = newValue.getBoolean("visible")
        binding.groupPhoneNumberCalling.setVisible(visible)
        if (visible) {
            binding.tvPhoneNumberCalling.text = newValue.getString("content")
        }
        binding.tvPhoneNumberCalling.setTextColor(newValue.getString("font_color").toColorOrDefault())
        binding.tvDialInviteTitlePhoneNumber.text = newValue.getString("title")
    }

    /**
     * The counter is set to 2 before the field is filled, so the fill itself does not clear the
     * nickname set here. The raw number is stored and passed to setNumber together with the
     * display form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectContactsEvent(selectContactsEvent: SelectContactsEvent) {
        mIsContactsFromSearchRef = 2
        mCurrentContactsNumber = selectContactsEvent.contacts.getString("phone_number")
        binding.etPhoneNumber.setNumber(selectContactsEvent.contacts.getString("show_phone_number"),
            selectContactsEvent.contacts.getString("phone_number"))
        binding.etNickname.setText(selectContactsEvent.contacts.getString("show_name"))
        // The contact's country replaces any earlier country choice, both in the label and in the
        // codes sent with the invite.
        val showCountryCode = selectContactsEvent.contacts.getString("show_country_code")
        val text = "${selectContactsEvent.contacts.getString("country_name")} +${showCountryCode}"
        binding.tvCountryCode.text = text
        mShowCountryCode = showCountryCode
        mDialCountryCode = selectContactsEvent.contacts.getString("dial_country_code")
    }

    /**
     * A picked country replaces both codes and shows its name and display code in the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectCountryCodeEvent(selectCodeCountryEvent: SelectCountryCodeEvent) {
        mDialCountryCode = selectCodeCountryEvent.countryModel.dialCountryCode
        mShowCountryCode = selectCodeCountryEvent.countryModel.showCountryCode
        binding.tvCountryCode.text = "${selectCodeCountryEvent.countryModel.countryName} +${selectCodeCountryEvent.countryModel.showCountryCode}"
    }

    /**
     * Hands the picker result to ContactsUtils with this view model's scope and the flag true. A
     * null detail gives null fields, which setContactPhoneNumber skips.
     */
    fun onSelectContactResult(resultCode: Int, data: Intent?) {
        ContactsUtils.onSelectContactForResult(ContactsUtils.SelectContactParam(
            viewModelScope
            , getActivity(), resultCode, data, true
        ) { detail ->
            setContactPhoneNumber(detail?.phone, detail?.nickname)
        })
    }

    /**
     * Each null argument leaves its field untouched. The cursor is moved to the end of each filled
     * field. Setting the phone text fires its watcher, which replaces mCurrentContactsNumber with
     * the trimmed text.
     */
    private fun setContactPhoneNumber(
        phoneNumber: String?,
        givenName: String?
    ) {
        if (phoneNumber != null) {
            mCurrentContactsNumber = phoneNumber
            binding.etPhoneNumber.setText(phoneNumber)
            binding.etPhoneNumber.requestFocus()
            binding.etPhoneNumber.setSelection(binding.etPhoneNumber.text?.length ?: 0)
        }
        if (givenName != null) {
            binding.etNickname.setText(givenName)
            binding.etNickname.setSelection(binding.etNickname.text?.length ?: 0)
        }
    }

    /**
     * Fixed view model type 5, which getViewModel uses for this view.
     */
    override val viewModelType: Int
        get() = 5

}
