/*
 * Collects an email address and a verification code, sends each user action to a stateful view
 * model as a numbered command with a map of arguments, and applies the values the view model
 * pushes back. Clicks and text edits go out through handle(). Methods tagged with VMProperty come
 * back in and set labels, enablement, progress and clear-button visibility. onStateChange answers
 * state 2 by running a captcha check whose ticket is sent on with command 1, and answers state 1
 * by finishing the activity.
 */
package com.tencent.wemeet.module.login.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.databinding.WmEmailRegisterViewBinding
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker
import java.net.URLDecoder

@WemeetModule(name = "login")
class EmailRegisterView(context: Context, attrs: AttributeSet) : TouchHideImmConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>, View.OnClickListener {
    companion object {
        /**
         * State codes compared with value.getInt("state") in onStateChange.
         */
        private const val FINISH_CURRENT_VIEW = 1
        private const val START_UP_WATER_WALL = 2
    }

    /**
     * Session taken from the launching intent's extras and echoed in the register and phone-switch
     * commands; stays "" when the intent carries no extras.
     */
    private var mSession = ""
    /**
     * The two-argument inflate places the layout's views directly under this view, so binding
     * fields are usable from onFinishInflate onward.
     */
    val binding = WmEmailRegisterViewBinding.inflate(LayoutInflater.from(context), this)

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        when (view.id) {
            // 0: register with email and verification code
            R.id.btnRegister -> this.getViewModel()
                .handle(0, Variant.ofMap(
                    "email" to binding.etAccountEmail.text.toString(),
                    "code" to binding.etVerifyCode.text.toString(),
                    "session" to mSession
                ))
            // 2: switch to phone registration
            R.id.btnPhoneRegister -> {
                this.getViewModel().handle(2, Variant.ofMap(
                    "session" to mSession
                ))
            }
            // Clearing is local, but setText("") still fires the code field's text watcher, so the
            // view model also receives command 3 with empty content.
            R.id.ibClearVerifyCode -> {
                binding.etVerifyCode.setText("")
                binding.ibClearVerifyCode.visibility = GONE
            }
            // 1: request a verification code
            R.id.btnGetVerCode -> this.getViewModel()
                .handle(1, Variant.ofMap(
                    "ticket" to "",
                    "email" to binding.etAccountEmail.text.toString()
                ))
        }
        // Tracking runs for every click, including ids not matched above.
        ClickTracker.trackViewOnClick(view)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Null when the activity has no intent or the intent has no extras, which leaves mSession
        // and extraEmail at their defaults.
        val workingBundle = this.getActivity().intent?.extras?.toVariant()
        var extraEmail: String? = ""
        if (workingBundle != null) {
            mSession = workingBundle.getString("session")
            if (workingBundle.has("email")) {
                extraEmail = URLDecoder.decode(workingBundle.getString("email"), "utf-8")
            }
        }
        binding.headerView.setDefaultAction(this.getActivity())
        binding.btnRegister.setOnClickListener(this)
        binding.btnPhoneRegister.setOnClickListener(this)
        binding.btnGetVerCode.setOnClickListener(this)
        binding.ibClearVerifyCode.setOnClickListener(this)
        // 3: input text changed; type 8 is the email field, type 2 the code field
        binding.etAccountEmail.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                this@EmailRegisterView.getViewModel().handle(
                    3, Variant.ofMap(
                        "type" to 8,
                        "content" to editable.toString()
                    )
                )
            }
        })
        binding.etVerifyCode.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                this@EmailRegisterView.getViewModel().handle(
                    3, Variant.ofMap(
                        "type" to 2,
                        "content" to editable.toString()
                    )
                )
            }
        })
        // extraEmail is never null at this point, so this block runs even without an email extra
        // and then sets an empty text. The text is applied on the first layout pass. The listener
        // then removes itself so later layouts do not overwrite what the user types. Setting the
        // text fires the email watcher, so the view model receives command 3 with type 8.
        extraEmail?.let { email ->
            binding.etAccountEmail.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.etAccountEmail.setText(email)
                    binding.etAccountEmail.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onStateChange(value: Variant.Map) {
        // Superclass handling runs before the state switch.
        super.onStateChange(value)
        when (value.getInt("state")) {
            START_UP_WATER_WALL -> {
                // On success the callback repeats command 1, now with the captcha ticket, the
                // random string and the current email. The failure callback only logs. The
                // trailing lambda handles cancellation.
                CaptchaUtil.doCaptchaCheck(context, "YOUR_CAPTCHA_APP_ID", null, { ticket, _, randStr ->
                    getViewModel().handle(
                        1, Variant.ofMap(
                            "ticket" to ticket,
                            "rand_string" to randStr,
                            "email" to binding.etAccountEmail.text.toString()
                        )
                    )
                }, { errCode, info ->
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "captcha check failed. errCode=$errCode, info=$info",
                        null, "unknown_file", "unknown_method", 0)
                }) {
                    LoggerHolder.log(4, LogTag.DEFAULT.name, "captcha check cancelled.",
                        null, "unknown_file", "unknown_method", 0)
                    // 4: user cancelled the captcha
                    getViewModel().handle(4)
                }
            }
            FINISH_CURRENT_VIEW -> {
                // Closing the hosting activity ends the whole registration screen, not just this
                // view.
                this.getActivity().finish()
            }
        }
    }

    @VMProperty(name = 442418)
    fun onInitUIData(data: Variant.Map) {
        binding.headerView.setLeftText(data.getString("text_back"))
        binding.tvTitle.text = data.getString("text_title")
        binding.tvSetEmailTip.text = data.getString("text_email")
        binding.etAccountEmail.hint = data.getString("text_email_hint")
        binding.tvInputVerifyCodeTip.text = data.getString("text_verify_code")
        binding.etVerifyCode.hint = data.getString("text_verify_code_hint")
        binding.btnGetVerCode.text = data.getString("text_get_verify_code")
        binding.btnRegister.setText(data.getString("text_register"))
        binding.btnPhoneRegister.text = data.getString("text_guide_to_phone_register")
    }

    @VMProperty(name = 442411)
    fun onBindBtnRegisterEnable(enable: Boolean) {
        binding.btnRegister.isEnabled = enable
    }

    @VMProperty(name = 442412)
    fun onBindBtnRegisterInProgress(enable: Boolean) {
        // Toggles the button's progress display, which is separate from its isEnabled flag.
        binding.btnRegister.setProgressEnable(enable)
    }

    @VMProperty(name = 442420)
    fun onBindCodeSecondLeft(enable: Boolean) {
        binding.btnGetVerCode.isEnabled = enable
    }

    @VMProperty(name = 442417)
    fun onBindBtnResendString(string: String) {
        binding.btnGetVerCode.text = string
    }

    @VMProperty(name = 442413)
    fun onBindCodeSecondLeft(secLeft: Int) {
        binding.btnGetVerCode.isEnabled = secLeft == 0
    }

    @VMProperty(name = 442419)
    fun setClearButtonVisibility(visible: Boolean) {
        // GONE removes the button from layout rather than only hiding it.
        binding.ibClearVerifyCode.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Fixed type id reported to the MVVM framework; every read returns 24.
     */
    override val viewModelType: Int get() = 24
}
