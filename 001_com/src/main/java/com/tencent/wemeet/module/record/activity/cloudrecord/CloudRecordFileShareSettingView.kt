/*
 * Binds a cloud-recording share-settings screen to a view model. Property callbacks tagged with
 * @VMProperty push texts, colors, visibilities, switch states and the password field into the
 * inflated binding. User actions travel the other way as numbered handle calls, with the typed
 * password sent as a map. The record id and source read from the host activity's intent in
 * onFinishInflate are echoed back to the view model once the static data arrives. Programmatic
 * updates detach listeners first so the view model does not receive its own changes back as user
 * input.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.module.record.databinding.WmCloudRecordFileShareSettingViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 云录制文件分享设置页 View
 */
@WemeetModule(name = "record")
class CloudRecordFileShareSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView,
    View.OnClickListener {

    /**
     * FROM_TYPE is the fallback source sent with the data request when the intent has no "from"
     * extra. DOUBLE_CLICK is the interval passed to the throttled click listener on the
     * valid-period row.
     */
    companion object {
        private const val FROM_TYPE = "share_board"
        private const val DOUBLE_CLICK = 1000
    }

    /**
     * Inflated into this layout while the constructor runs, so every child view exists before
     * onFinishInflate or any property callback touches it.
     */
    val binding: WmCloudRecordFileShareSettingViewBinding =
        WmCloudRecordFileShareSettingViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    /**
     * Both fields stay empty strings until onFinishInflate reads the intent extras; a missing
     * extra also leaves them empty.
     */
    private var mStringId = ""
    private var mFrom: String = ""
    private lateinit var mUiData: Variant.Map

    //完成按钮点击监听事件
    private val onCompleteClickListener by lazy {
        // Created lazily once and reused each time uiMapStaticData installs it as the header's
        // right click listener. Focus leaves the password field before the view model handles the
        // completion event.
        View.OnClickListener { view ->
            binding.etPassword.clearFocus()
            getViewModel().handle(734503)
            ClickTracker.trackViewOnClick(view)
        }
    }

    @VMProperty(name = 592390)
    fun uiMapStaticData(data: Variant.Map) {
        // Builds the static screen from one map: titles, the complete button and row labels take
        // their text from it, then the view model is asked for the record's data.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "newValue $data", null, "unknown_file", "unknown_method", 0)
        mUiData = data.copy()
        val titleTextSize = DimenUtil.dp2px(R.dimen.wm_schedule_common_text_size).toFloat()
        binding.headerView.apply {
            setMiddleText(mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringTitleText"))
            setMiddleTextSize(titleTextSize)
            // An empty color string is skipped, so the view keeps its layout color; the same rule
            // applies to every color key below.
            mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringTitleTextColor").takeIf { it.isNotEmpty() }
                ?.let { setMiddleTextColor(it.toColorOrDefault()) }
            setLeftClickListener { view ->
                getViewModel().handle(176303)
                ClickTracker.trackViewOnClick(view)
            }

            setRightText(mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringCompleteButtonText"))
            setRightTextSize(titleTextSize)
            setRightTextImage(0)
            // A color state list can vary with view state such as enabled. The single color is
            // used only when that resource lookup returns null.
            val colorStateList = ContextCompat.getColorStateList(this.context, R.color.wm_link_text_color_list)
            if (colorStateList != null) {
                setRightTextColor(colorStateList)
            } else {
                setRightTextColor(ContextCompat.getColor(this.context, R.color.wm_b3))
            }
            setRightClickListener(onCompleteClickListener)
        }

        binding.tvShareVideo.apply {
            setText(mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringShareSwitchItemTitle"))
            mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringShareSwitchItemTitleColor")
                .takeIf { it.isNotEmpty() }?.let { setTextColor(it.toColorOrDefault()) }
        }

        binding.tvPermissionsHeaderTitle.apply {
            setText(mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringPermissionsHeaderTitle"))
            mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringPermissionsHeaderTitleColor")
                .takeIf { it.isNotEmpty() }
                ?.let { setTextColor(it.toColorOrDefault()) }
        }

        binding.tvPasswordHeaderTitle.apply {
            setText(mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringPasswordHeaderTitle"))
            mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringPasswordHeaderTitleColor")
                .takeIf { it.isNotEmpty() }?.let { setTextColor(it.toColorOrDefault()) }
        }

        binding.tvPasswordTitle.apply {
            setText(mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringPasswordTitle"))
            mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringPasswordTitleColor")
                .takeIf { it.isNotEmpty() }?.let { setTextColor(it.toColorOrDefault()) }
        }

        mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringPasswordInputTextColor")
            .takeIf { it.isNotEmpty() }?.let { binding.etPassword.setTextColor(it.toColorOrDefault()) }

        binding.tvPasswordErrorText.apply {
            setText(mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringPasswordErrorText"))
            mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringPasswordErrorTextColor")
                .takeIf { it.isNotEmpty() }?.let { setTextColor(it.toColorOrDefault()) }
        }

        binding.tvValidPeriodItemHeaderTitle.apply {
            setText(mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringValidPeriodItemHeaderTitle"))
            mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringValidPeriodItemHeaderTitleColor")
                .takeIf { it.isNotEmpty() }
                ?.let { setTextColor(it.toColorOrDefault()) }
        }

        binding.tvPeriodItemTitle.apply {
            setText(mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringValidPeriodItemTitle"))
            mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringValidPeriodItemTitleColor")
                .takeIf { it.isNotEmpty() }
                ?.let { setTextColor(it.toColorOrDefault()) }
        }

        mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringValidPeriodItemSubtitleColor")
            .takeIf { it.isNotEmpty() }
            ?.let { binding.tvPeriodItemSubtitle.setTextColor(it.toColorOrDefault()) }

        mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringValidPeriodItemContentColor")
            .takeIf { it.isNotEmpty() }
            ?.let { binding.tvPeriodItemContent.setTextColor(it.toColorOrDefault()) }

        binding.tvDownloadItemTitle.apply {
            setText(mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringDownloadItemTitle"))
            mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringDownloadItemTitleColor")
                .takeIf { it.isNotEmpty() }
                ?.let { setTextColor(it.toColorOrDefault()) }
        }

        binding.itemTypeAllUser.setText(mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringPermissionsAllUserItemTitle"))
        binding.itemTypeEnterpriseUser.setText(mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringPermissionsOnlyEnterpriseUserItemTitle"))
        binding.itemTypeJoinMeetingUser.setText(mUiData.getString("CloudRecordShareSettingStaticDataFields_kStringPermissionsOnlyJoinMeetingUserItemTitle"))


        // Relies on onFinishInflate having read the intent first, otherwise id and from are still
        // empty. Example: an intent with id "r1" and no "from" extra sends id "r1" with from
        // "share_board"; with from "list" it sends "list".
        if (mFrom.isEmpty()) {
            getViewModel().handle(
                260116, Variant.ofMap(
                    "id" to mStringId,
                    "from" to FROM_TYPE
                )
            )
        } else {
            getViewModel().handle(
                260116, Variant.ofMap(
                    "id" to mStringId,
                    "from" to mFrom
                )
            )
        }
    }

    @VMProperty(name = 255302)
    fun onMapPasswordInputItem(data: Variant.Map) {
        //密码输入框
        binding.etPassword.removeTextChangedListener(mEtPwdTextWatcher)
        binding.etPassword.setText(data.getString("CloudRecordShareSettingPasswordInputItemFields_kStringInputPassword"))
        // Puts the cursor after the last character. For example, password "abc" gives selection 3.
        binding.etPassword.setSelection(data.getString("CloudRecordShareSettingPasswordInputItemFields_kStringInputPassword").length)
        binding.etPassword.addTextChangedListener(mEtPwdTextWatcher)
        //清除按钮显示
        binding.btnClearPassword.visibility = if (data.getBoolean("CloudRecordShareSettingPasswordInputItemFields_kBooleanInputClearButtonVisible")) View.VISIBLE else View.GONE
        //密文按钮显示
        binding.btnShowPassword.visibility = if (data.getBoolean("CloudRecordShareSettingPasswordInputItemFields_kBooleanInputMaskButtonVisible")) View.VISIBLE else View.GONE
        //密码错误
        binding.clPasswordError.visibility = if (data.getBoolean("CloudRecordShareSettingPasswordInputItemFields_kBooleanInputErrorVisible")) View.VISIBLE else View.GONE
        // Overrides the error flag just applied: the error row is never shown while the password
        // field itself is GONE.
        if (binding.etPassword.visibility == View.GONE) {
            binding.clPasswordError.visibility = View.GONE
        }
        //分享权限选项点击事件
        binding.clAllUser.setOnClickListener { view ->
            getViewModel().handle(570379)
            ClickTracker.trackViewOnClick(view)
        }
        binding.clEnterpriseUser.setOnClickListener { view ->
            getViewModel().handle(279868)
            ClickTracker.trackViewOnClick(view)
        }
        binding.clJoinMeetingUser.setOnClickListener { view ->
            getViewModel().handle(504252)
            ClickTracker.trackViewOnClick(view)
        }
    }

    @VMProperty(name = 210723)
    fun onMapValidPeriodItem(data: Variant.Map) {
        // The subtitle row is hidden when its string is empty, while the content text is always
        // written, even when empty.
        binding.tvPeriodItemSubtitle.visibility = if (data.getString("CloudRecordShareSettingValidPeriodItemFields_kStringDataSubtitle").isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvPeriodItemContent.text =
            data.getString("CloudRecordShareSettingValidPeriodItemFields_kStringDataContent")
        binding.tvPeriodItemSubtitle.text =
            data.getString("CloudRecordShareSettingValidPeriodItemFields_kStringDataSubtitle")
    }

    @VMProperty(name = 183865)
    fun showPermissionHeaderVisible(visible: Boolean) {
        // clSharingPermissionSettings is also written by the three permission-row visibility
        // callbacks, so whichever callback runs last decides its state.
        binding.clSharingPermissionSettings.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 1022643)
    fun showVisiblePasswordHeaderVisible(visible: Boolean) {
        // clPasswordHeader is also set by showPasswordSwitchItemVisible; the later call wins.
        binding.clPasswordHeader.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 1054033)
    fun showValidPeriodHeaderVisible(visible: Boolean) {
        // clValidPeriodItemHeader is also set by showValidPeriodItemVisible; the later call wins.
        binding.clValidPeriodItemHeader.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 463714)
    fun showPasswordInputMaskButtonMode(inputMask: Int) {
        // 0 shows the password as plain text and 1 masks it. Any other value leaves the current
        // mode unchanged.
        when (inputMask) {
            0 -> setPasswordVisible(true)
            1 -> setPasswordVisible(false)
        }
    }

    @VMProperty(name = 994183)
    fun showCompleteButtonEnable(enable: Boolean) {
        binding.headerView.setRightEnable(enable)
    }

    @VMProperty(name = 758230)
    fun showShareSwitchItemVisible(visible: Boolean) {
        binding.cbShareSwitch.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 426396)
    fun showShareSwitchItemState(isChecked: Boolean) {
        // The listener is cleared before isChecked is set, so a state pushed from the view model
        // does not fire 872662 as if the user had toggled it. The same pattern is used for the
        // password and download switches.
        binding.cbShareSwitch.setOnCheckedChangeListener(null)
        binding.cbShareSwitch.isChecked = isChecked
        binding.cbShareSwitch.setOnCheckedChangeListener { button, _ ->
            getViewModel().handle(872662)
            ClickTracker.trackViewOnClick(button)
        }
    }

    @VMProperty(name = 1034764)
    fun showAllUserItemState(isCheck: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isCheck:${isCheck}", null, "unknown_file", "unknown_method", 0)
        // Only the checkmark of the all-users row changes; the row itself stays visible.
        binding.itemCheckedAllUser.visibility = if (isCheck) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 986774)
    fun showAllUserItemVisible(visible: Boolean) {
        // Shares the list and section containers with the other two permission-row callbacks.
        // Example: showAllUserItemVisible(true) followed by
        // showOnlyEnterpriseUserItemVisible(false) leaves clAllUser visible but hides both
        // containers around it.
        binding.rvCloudRecordShareSettingList.visibility = if (visible) View.VISIBLE else View.GONE
        binding.clSharingPermissionSettings.visibility = if (visible) View.VISIBLE else View.GONE
        binding.clAllUser.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 901859)
    fun showOnlyEnterpriseUserItemState(isCheck: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isCheck:${isCheck}", null, "unknown_file", "unknown_method", 0)
        binding.itemCheckedEnterpriseUser.visibility = if (isCheck) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 682633)
    fun showOnlyEnterpriseUserItemVisible(visible: Boolean) {
        binding.rvCloudRecordShareSettingList.visibility = if (visible) View.VISIBLE else View.GONE
        binding.clSharingPermissionSettings.visibility = if (visible) View.VISIBLE else View.GONE
        binding.clEnterpriseUser.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 838318)
    fun showOnlyJoinMeetingUserItemState(isCheck: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isCheck:${isCheck}", null, "unknown_file", "unknown_method", 0)
        binding.itemCheckedJoinMeetingUser.visibility = if (isCheck) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 685414)
    fun showOnlyJoinMeetingUserItemVisible(visible: Boolean) {
        // As with the other two rows, this overwrites the shared list and section visibility along
        // with clJoinMeetingUser.
        binding.rvCloudRecordShareSettingList.visibility = if (visible) View.VISIBLE else View.GONE
        binding.clSharingPermissionSettings.visibility = if (visible) View.VISIBLE else View.GONE
        binding.clJoinMeetingUser.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 708081)
    fun showPasswordSwitchItemState(isChecked: Boolean) {
        binding.cbPasswordSwitch.setOnCheckedChangeListener(null)
        binding.cbPasswordSwitch.isChecked = isChecked
        binding.cbPasswordSwitch.setOnCheckedChangeListener { button, _ ->
            getViewModel().handle(640922)
            ClickTracker.trackViewOnClick(button)
        }
    }

    @VMProperty(name = 106308)
    fun showPasswordSwitchItemVisible(visible: Boolean) {
        // Shows or hides the switch row and the password header together, overwriting whatever
        // showVisiblePasswordHeaderVisible set.
        binding.clPasswordSwitchItem.visibility = if (visible) View.VISIBLE else View.GONE
        binding.clPasswordHeader.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 262293)
    fun showValidPeriodItemVisible(visible: Boolean) {
        // Shows or hides the row and its header together, overwriting
        // showValidPeriodHeaderVisible.
        binding.clValidPeriodItem.visibility = if (visible) View.VISIBLE else View.GONE
        binding.clValidPeriodItemHeader.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 809901)
    fun showDownloadSwitchItemState(isChecked: Boolean) {
        binding.cbDownloadSwitch.setOnCheckedChangeListener(null)
        binding.cbDownloadSwitch.isChecked = isChecked
        binding.cbDownloadSwitch.setOnCheckedChangeListener { button, _ ->
            getViewModel().handle(455456)
            ClickTracker.trackViewOnClick(button)
        }
    }

    @VMProperty(name = 1068784)
    fun showDownloadSwitchItemVisible(visible: Boolean) {
        binding.clDownLoad.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 603801)
    fun showPasswordInputItemVisible(visible: Boolean) {
        // Only the container is hidden here; the GONE check in onMapPasswordInputItem looks at
        // etPassword itself, so it does not react to this call.
        binding.llPasswordInputItem.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 978562)
    fun onAndroidWebNavigateActivityDestroy(isFinish: Boolean) {
        // The flag is only logged; the host activity is finished whether it is true or false.
        LoggerHolder.log(7, LogTag.DEFAULT.name, "isFinish:${isFinish}", null, "unknown_file", "unknown_method", 0)
        getActivity().finish()
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        // The getter builds a new metadata object on every access.
        return ViewModelMetadata(3)
    }

    /**
     * Android calls this after the view has been inflated from XML, which is after construction.
     * By then mEtPwdTextWatcher, declared further down, is already initialized.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // A null intent leaves both fields empty. A missing extra maps to an empty string rather
        // than null.
        val intent = getActivity().intent
        if (intent != null) {
            mStringId = intent.getStringExtra("id") ?: ""
            mFrom = intent.getStringExtra("from") ?: ""
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mStringId:$mStringId mFrom:$mFrom", null, "unknown_file", "unknown_method", 0)

        // Throttled so that rapid repeated taps on the row reach onClick less often, using the
        // DOUBLE_CLICK interval.
        binding.clValidPeriodItem.setOnThrottleClickListener(
            this,
            DOUBLE_CLICK
        )
        // The clear and show buttons get enlarged touch areas and share this view's onClick, which
        // tells them apart by id.
        binding.btnClearPassword.expandTouchArea()
        binding.btnShowPassword.expandTouchArea()
        binding.btnClearPassword.setOnClickListener(this)
        binding.btnShowPassword.setOnClickListener(this)
        binding.etPassword.addTextChangedListener(mEtPwdTextWatcher)
    }

    private val mEtPwdTextWatcher = object : TextWatcherAdapter() {
        // Each change sends the full current text under "password", not a difference. Changes made
        // by code also fire while the watcher is attached.
        override fun afterTextChanged(editable: Editable) {
            val map = Variant.newMap()
            map.set("password", editable.toString())
            getViewModel().handle(296652, map)
        }
    }

    /**
     * 设置密码显示或隐藏
     *
     * @param show true 显示明文，false 显示密文
     */
    private fun setPasswordVisible(show: Boolean) {
        // Changing transformationMethod can move the cursor, so the selection is saved here and
        // restored at the end. Example: with "abcd" and the cursor at 2, the cursor stays at 2
        // after toggling.
        val selectStart = binding.etPassword.selectionStart
        val selectEnd = binding.etPassword.selectionEnd
        when (show) {
            true -> {
                // The plain-text and masked modes each set a matching icon on the show button.
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.btnShowPassword.setImageResource(R.drawable.wm_input_icon_clear_code_normal)
            }
            false -> {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.btnShowPassword.setImageResource(R.drawable.wm_input_icon_code_normal)
            }
        }
        binding.etPassword.setSelection(selectStart, selectEnd)
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id does nothing here, but it still reaches the click tracker
        // below.
        when (v?.id) {
            R.id.clValidPeriodItem -> {
                getViewModel().handle(294471)
            }
            R.id.btnClearPassword -> {
                // The watcher is still attached, so this first sends 296652 with an empty password
                // and then 307065.
                binding.etPassword.setText("") //清空密码
                getViewModel().handle(307065)
            }
            R.id.btnShowPassword -> {
                getViewModel().handle(776849)
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
