/*
 * A dialog for entering in-meeting details: a nickname, an optional password, and a group of
 * camera, microphone and speaker switches. It must be built from an Activity context. The init
 * block wires the password field so its clear and show buttons follow its text, focus and the
 * showPassword flag. Callers fill the fields and button handlers through setters, call show(), and
 * read the results back through the getters. dismiss() also hides the soft keyboard.
 */
package com.tencent.wemeet.sdk.base.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.core.view.isVisible

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setEnablePasswordLetter
import com.tencent.wemeet.ktextensions.setMeetingPasswordInputFilter
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.databinding.WmInMeetingInputDialogBinding
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.view.EditTextInputClipper
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 通用的会中信息输入对话框
 * 目前用作昵称和密码输入对话框，可以拓展
 * 可以输入昵称或者密码
 * 提供一个勾选框组，可以拓展
 */

@Suppress("UNUSED")
class InMeetingInputParamsDialog(context: Context) : Dialog(context) {

    // 是否显示密码
    private var showPassword = false

    // 当前对话框类型
    private var mInputParamsType = 2

    private val binding: WmInMeetingInputDialogBinding
    private val mActivity: Activity

    init {
        // asActivity returning null means the context cannot be traced to an Activity, so
        // construction fails at once. The Activity is needed later by show() and dismiss().
        val ctx = context.asActivity() ?: throw IllegalArgumentException("context must be a activity for dialog!")
        mActivity = ctx
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            // A colour of 0 is fully transparent, so only the inflated layout draws the dialog's
            // background.
            setBackgroundDrawable(ColorDrawable(0))
            // The keyboard starts hidden, and the window resizes when the keyboard opens so the
            // inputs stay on screen.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        val view = View.inflate(context, R.layout.wm_in_meeting_input_dialog, null)
        binding = WmInMeetingInputDialogBinding.bind(view)
        setContentView(view)
        // With the dialog not cancelable, back presses and outside touches do not close it; it
        // closes only through dismiss().
        setCancelable(false)
        // Nickname input is trimmed to the configured maximum length.
        EditTextInputClipper(binding.etNickname).trimText(
            R.integer.wm_meeting_nickname_max_length, filterEmoji = false
        )
        // The button is nullable in the binding, so every use goes through ?. and does nothing
        // when the current layout lacks it.
        binding.btnShowPassword?.setOnClickListener {
            showPassword = !showPassword
            setPasswordVisible(showPassword)
            ClickTracker.trackViewOnClick(it)
        }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Both side buttons follow the text length: typing "1" shows them, and deleting back
            // to "" hides them.
            override fun afterTextChanged(result: Editable?) {
                binding.btnClearPassword?.isVisible = (result?.length ?: 0) > 0
                binding.btnShowPassword?.isVisible = (result?.length ?: 0) > 0
            }
        })

        // When the field is empty, focus changes leave the clear button alone. When it has text,
        // the clear button shows only while the field has focus.
        binding.etPassword.setOnFocusChangeListener { _, hasFocus ->
            val showClearKey = binding.etPassword.text.count() > 0
            if (showClearKey) {
                binding.btnClearPassword?.isVisible = hasFocus
            }
        }

        binding.btnClearPassword?.setOnClickListener {
            // Setting empty text also runs afterTextChanged above, which hides both buttons.
            binding.etPassword.setText("")
            clearRightIcon()
            ClickTracker.trackViewOnClick(it)
        }

    }

    /**
     * 设置输入框对话框类型
     */
    fun setInputParamsType(inputLayoutType: Int) {
        mInputParamsType = inputLayoutType
        // 仅昵称输入时隐藏密码框
        if (inputLayoutType == 2) {
            binding.etPassword.isVisible = false
        }
    }

    /**
     * A null listener hides the login link and clears any earlier click handler.
     */
    fun setVisitorLogin(visitorLoginDesc: String, onClickListener: View.OnClickListener?) {
        binding.tvLoginToJoinMeeting.text = visitorLoginDesc
        binding.tvLoginToJoinMeeting.isVisible = onClickListener != null
        binding.tvLoginToJoinMeeting.setOnClickListener(onClickListener)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setNickname(text: String) {
        binding.etNickname.let {
            it.setText(text)
            // This puts the cursor after the last character of the new text.
            it.setSelection(it.text.length)
        }
    }

    fun getNickname(): String = binding.etNickname.text.toString()

    fun getPassword(): String = binding.etPassword.text.toString()

    /**
     * 设置勾选框组是否可见
     */
    fun setAllSwitchVisible(visible: Boolean) {
        binding.cbGroup.isVisible = visible
    }

    /**
     * 设置摄像头开关是否开启
     */
    fun setCameraSwitch(checked: Boolean) {
        binding.meetingCamera.setCheck(checked)
    }

    /**
     * 设置摄像头标题
     */
    fun setCameraTitle(title: String) {
        binding.meetingCamera.setTitle(title)
    }

    /**
     * 摄像头开关是否开启
     */
    fun getCameraSwitch(): Boolean = binding.meetingCamera.isChecked()


    /**
     * 设置麦克风开关是否开启
     */
    fun setMicSwitch(checked: Boolean) {
        binding.meetingMic.setCheck(checked)
    }

    /**
     * 设置麦克风标题
     */
    fun setMicTitle(title: String) {
        binding.meetingMic.setTitle(title)
    }

    /**
     * 麦克风开关是否开启
     */
    fun getMicSwitch(): Boolean = binding.meetingMic.isChecked()


    /**
     * 设置扬声器开关是否开启
     */
    fun setSpeakerSwitch(checked: Boolean) {
        binding.meetingSpeaker.setCheck(checked)
    }

    /**
     * 设置扬声器标题
     */
    fun setSpeakerTitle(title: String) {
        binding.meetingSpeaker.setTitle(title)
    }

    /**
     * 扬声器开关是否开启
     */
    fun getSpeakerSwitch(): Boolean = binding.meetingSpeaker.isChecked()

    /**
     * 确定按钮点击事件
     */
    fun setPositiveButton(@StringRes textResId: Int, listener: View.OnClickListener) {
        binding.btnPositive.setText(textResId)
        // Each call replaces the previous listener; setNegativeButton below works the same way.
        binding.btnPositive.setOnClickListener(listener)
    }

    /**
     * 取消按钮点击事件
     */
    fun setNegativeButton(@StringRes textResId: Int, listener: View.OnClickListener) {
        binding.btnNegative.setText(textResId)
        binding.btnNegative.setOnClickListener(listener)
    }

    /**
     * 是否允许点击positive按钮
     */
    fun enablePositiveButton(enable: Boolean) {
        binding.btnPositive.isEnabled = enable
    }

    /**
     * 添加昵称输入框的textWatcher
     */
    fun addNicknameWatcher(watcher: TextWatcher) {
        binding.etNickname.addTextChangedListener(watcher)
    }

    /**
     * 添加密码输入框的textWatcher
     */
    fun addPasswordWatcher(watcher: TextWatcher) {
        binding.etPassword.addTextChangedListener(watcher)
    }

    /**
     * 设置是否支持字母和数字共存
     */
    fun setSupportLetter(enableLetter: Boolean) {
        // The current showPassword state is passed along so the letter setting can be applied
        // together with the field's present visibility.
        binding.etPassword.setEnablePasswordLetter(enableLetter, showPassword)
    }

    /**
     * 设置输入过滤器
     */
    fun setPasswordInputFilter(pattern: String) {
        binding.etPassword.setMeetingPasswordInputFilter(pattern)
    }

    /**
     * 设置标题
     */
    fun setJoinMeetingParamsTitle(title: String) {
        binding.tvJoinMeetingParamsTitle?.text = title
    }

    override fun show() {
        // super.show() runs inside the callback given to postOnUiThreadAfterWindowAttached, so the
        // dialog may appear after this method returns.
        mActivity.postOnUiThreadAfterWindowAttached {
            super.show()
        }
    }

    // 清除输入框右侧的两个按钮
    private fun clearRightIcon() {
        binding.btnShowPassword?.isVisible = false
        binding.btnClearPassword?.isVisible = false
    }

    // 设置密码是否显示
    private fun setPasswordVisible(visible: Boolean) {
        // Changing transformationMethod can move the cursor, so the selection is saved here and
        // restored after the swap.
        val oldSelectionStart = binding.etPassword.selectionStart
        val oldSelectionEnd = binding.etPassword.selectionEnd

        if (visible) {
            // This shows the password as plain text; the other branch masks it again, and each
            // branch sets the matching button icon.
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.btnShowPassword?.setImageResource(R.drawable.wm_input_icon_clear_code_normal)
        } else {
            binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.btnShowPassword?.setImageResource(R.drawable.wm_input_icon_code_normal)
        }
        binding.etPassword.setSelection(oldSelectionStart, oldSelectionEnd)
    }

    override fun dismiss() {
        // When the Activity is finishing, the call returns early: the dialog is not dismissed and
        // the keyboard is not touched.
        if (mActivity.isFinishing) return
        super.dismiss()
        // The keyboard is hidden only if it is showing, and only after the dialog has been
        // dismissed.
        if (KeyboardUtil.isSoftInputVisible(mActivity)) {
            KeyboardUtil.hideSoftInput(mActivity)
        }
    }

}
