/*
 * Lets the user set an account email confirmed by a verification code, with the screen's texts
 * supplied by a view model of type 6. Typing in the email field reports the address to the view
 * model as command 1, and edits in either field re-decide whether the save button is enabled.
 * Getting a code sends command 2; when the view model answers with state 2 a captcha check runs
 * and its ticket goes back under command 2, while state 1 closes the activity. Saving sends
 * command 3 with both fields.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.databinding.WmProfileEmailViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.EnableTextWatcher
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "account")
class ProfileEmailView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), View.OnClickListener,
    MVVMView<StatefulViewModel> {

    /**
     * The two constants serve as state values read in onStateChange, and START_UP_WATER_WALL is
     * also the command id sent to the view model, so both requests for a code share id 2.
     */
    companion object {
        private const val TAG = "ProfileEmailView"
        private const val FINISH_CURRENT_VIEW = 1
        private const val START_UP_WATER_WALL = 2
    }

    val binding = WmProfileEmailViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each email edit pushes the full current text, not just the change, to the view model under
     * command 1, then refreshes the save button.
     */
    private val mEmailTextWatcher = EnableTextWatcher(object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            viewModel.handle(1, Variant.ofMap(
                    "email" to binding.etAccountEmail.text.toString()))
            updateEmailView()
        }
    })

    /**
     * Code edits only affect local views, the clear icon and the save button; nothing is sent to
     * the view model.
     */
    private val mVerCodeTextWatcher = EnableTextWatcher(object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            updateVerCodeView()
        }
    })


    override fun onClick(v: View) {
        when (v.id) {
            // Clearing the text also fires the code watcher, which recomputes the save button, so
            // after a clear save is disabled.
            R.id.ibClearVerifyCode -> {
                binding.etVerifyCode.setText("")
                binding.ibClearVerifyCode.visibility = View.GONE
            }
            // The first request carries an empty ticket; a reply with state 2 runs the captcha in
            // onStateChange, which resends command 2 with the real ticket and rand_string.
            R.id.btnGetVerCode -> viewModel.handle(START_UP_WATER_WALL, Variant.ofMap("ticket" to "", "email" to binding.etAccountEmail.text.toString()))
            R.id.btnSaveAccountEmail -> viewModel.handle(3, Variant.ofMap("email" to binding.etAccountEmail.text.toString(), "code" to binding.etVerifyCode.text.toString()))
        }
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * Missing email, code_button or save_button maps leave those views as they were, while the
     * plain string keys are bound directly.
     */
    @VMProperty(name = 441801)
    fun onBindUiData(data: Variant.Map) {
        onBindHeaderTitle(data.getString("header_title"))
        onBindEmailTitle(data.getString("email_title"))
        data.getMap("email")?.let {
            onBindEmail(it)
        }
        onBindCodeTitle(data.getString("code_title"))
        onBindEmailHint(data.getString("email_gray_tips"))
        onBindCodeHint(data.getString("code_gray_tips"))
        data.getMap("code_button")?.let {
            onBindCodeBtn(it)
        }
        data.getMap("save_button")?.let {
            onBindSaveBtn(it)
        }
    }


    fun onBindHeaderTitle(headerTitle: String) {
        binding.tvSetEmailLabel.text = headerTitle
    }

    fun onBindEmailTitle(emailTitle: String) {
        binding.tvSetEmailTip.text = emailTitle
    }

    fun onBindEmail(email: Variant.Map) {
        binding.tvSetEmailLabelTip.text = email.getString("title")
    }

    fun onBindEmailHint(param: String) {
        binding.etAccountEmail.hint = param
    }

    fun onBindCodeTitle(codeTilte: String) {
        binding.tvInputVerifyCodeTip.text = codeTilte
    }

    fun onBindCodeHint(tips: String) {
        binding.etVerifyCode.hint = tips
    }

    fun onBindCodeBtn(codeBtn: Variant.Map) {
        binding.btnGetVerCode.text = codeBtn.getString("title")
    }

    fun onBindSaveBtn(saveBtnData: Variant.Map) {
        binding.btnSaveAccountEmail.text = saveBtnData.getString("title")
    }

    /**
     * Enables the code button only when no seconds are left: 30 disables it, 0 enables it.
     * onBindVerifyEmail writes the same flag, so whichever property arrives last decides.
     */
    @VMProperty(name = 441802)
    fun onBindCodeSecondLeft(secLeft: Int) {
        binding.btnGetVerCode.isEnabled = secLeft == 0
    }

    /**
     * Overwrites the title set from code_button in onBindUiData; whichever of the two binds runs
     * later is shown.
     */
    @VMProperty(name = 441803)
    fun onBindBtnGetVeryiCode(text: String) {
        binding.btnGetVerCode.text = text
    }

    @VMProperty(name = 441804)
    fun onBindVerifyEmail(verifyEmail: Boolean) {
        binding.btnGetVerCode.isEnabled = verifyEmail
    }

    override val viewModelType: Int get() = 6

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.etAccountEmail.addTextChangedListener(mEmailTextWatcher)
        binding.etVerifyCode.addTextChangedListener(mVerCodeTextWatcher)
        initClickListener()
    }

    private fun initClickListener() {
        with(binding) {
            btnSaveAccountEmail.setOnClickListener(this@ProfileEmailView)
            btnGetVerCode.setOnClickListener(this@ProfileEmailView)
            ibClearVerifyCode.setOnClickListener(this@ProfileEmailView)
        }
    }

    /**
     * On success the captcha's ticket and random string go back with the current email under
     * command 2; on failure only a log line is written and no request follows.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        when (value.getInt("state")) {
            FINISH_CURRENT_VIEW -> {
                activity.finish()
            }
            START_UP_WATER_WALL -> {
                CaptchaUtil.doCaptchaCheck(context, "YOUR_CAPTCHA_APP_ID", null, { ticket, _, randStr ->
                    viewModel.handle(START_UP_WATER_WALL, Variant.ofMap("ticket" to ticket, "rand_string" to randStr, "email" to binding.etAccountEmail.text.toString()))
                },
                        { errCode, info ->
                            LoggerHolder.log(3, LogTag.DEFAULT.name, "captcha check failed. errCode=$errCode, info=$info", null, "unknown_file", "unknown_method", 0)
                        })
            }
        }
    }

    /**
     * Start-up parameters reach the view model as command 0 only when the launching intent has
     * extras.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        activity.intent.extras?.toVariant()?.let { viewModel.handle(0, it) }
    }

    fun updateEmailView() {
        // 激活按钮
        binding.btnSaveAccountEmail.isEnabled = binding.etAccountEmail.text?.let {
            it.isNotEmpty() && binding.etVerifyCode.text?.let { text -> text.isNotEmpty() } == true
        }
                ?: false
    }

    /**
     * Shows the clear icon only while the code field has text, then applies the same save-button
     * rule as updateEmailView.
     */
    fun updateVerCodeView() {
        // 清除按钮
        binding.ibClearVerifyCode.visibility = binding.etVerifyCode.text?.let { if (it.isNotEmpty()) View.VISIBLE else View.GONE }
                ?: View.GONE

        // 激活按钮
        binding.btnSaveAccountEmail.isEnabled = binding.etAccountEmail.text?.let {
            it.isNotEmpty() && binding.etVerifyCode.text?.let { text -> text.isNotEmpty() } == true
        }
                ?: false

    }
}
