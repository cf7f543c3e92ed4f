/*
 * Shows a phone-and-password login screen backed by a view model of type 9. Its titles, hints,
 * button states and visibility flags arrive through the @VMProperty setters. Edits in the phone
 * and password inputs are forwarded with the full text, tagged type 1 for the phone and type 3 for
 * the password. Phone number and area code from the intent extras are written into the phone input
 * on its first global layout pass. Each click builds its payload from the inputs' current values
 * and sends it to the view model under a per-button code.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.databinding.WmPasswordLoginViewBinding
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.privacy.PrivacyUIAlertHandler
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "login")
class PasswordLoginView(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {
    /**
     * Inflates into this view itself, so the bindings are usable by the time onFinishInflate runs.
     */
    val binding = WmPasswordLoginViewBinding.inflate(LayoutInflater.from(context), this)

    @VMProperty(440000)
    fun onBindTextTitle(title: String) {
        binding.tvTitle.text = title
    }

    @VMProperty(440001)
    fun onBindGuideToSmsCodeLoginText(text: String) {
        binding.tvGuideToSmsCodeLogin.text = text
    }

    @VMProperty(440003)
    fun onBindGuideToRegisterText(text: String) {
        binding.tvGuideToRegister.text = text
    }

    @VMProperty(440002)
    fun onBindBtnLoginText(text: String) {
        binding.btnLogin.setText(text)
    }

    @VMProperty(440014)
    fun onBindBtnLoginInProgress(enable: Boolean) {
        // The progress state is set apart from the enabled state, which arrives through 440008.
        binding.btnLogin.setProgressEnable(enable)
    }

    @VMProperty(440005)
    fun onBindPasswordTitle(title: String) {
        binding.viewPasswordInput.setPasswordTitle(title)
    }

    @VMProperty(440004)
    fun onBindPassword(password: String) {
        binding.viewPasswordInput.setPassword(password)
    }

    @VMProperty(440006)
    fun onBindPasswordHint(hint: String) {
        binding.viewPasswordInput.setPasswordHint(hint)
    }

    @VMProperty(440007)
    fun onBindForgetPasswordText(text: String) {
        binding.viewPasswordInput.setForgetText(text)
    }

    @VMProperty(440009)
    fun onBindClearBtnVisibility(visible: Boolean) {
        // The view model only shows or hides the clear button; its click is handled locally in
        // onClick.
        binding.viewPasswordInput.setClearButtonVisibility(visible)
    }

    @VMProperty(440008)
    fun onBindLoginBtnEnable(enable: Boolean) {
        binding.btnLogin.isEnabled = enable
    }

    @VMProperty(440013)
    fun onBindPasswordErrorText(text: String) {
        binding.viewPasswordInput.setErrorText(text)
    }

    @VMProperty(440015)
    fun onBindRegisterVisible(visible: Boolean) {
        // GONE removes the register link from layout entirely, instead of leaving blank space.
        binding.tvGuideToRegister.visibility = if (visible) VISIBLE else GONE
    }

    @VMProperty(440016)
    fun onBindForgetPasswordVisible(visible: Boolean) {
        binding.viewPasswordInput.setForgetTextVisibility(visible)
    }

    @VMProperty(440017)
    fun onBindBtnEmailLoginVisible(visible: Boolean) {
        if (visible) {
            // Showing the email button also re-anchors the register link: its bottom is tied to
            // guideLine, a bias of 1 pulls it fully toward that anchor, it gets the dimen margin
            // and turns blue. The else branch hides only the button and leaves the link's
            // constraints and color as they are.
            binding.btnGuideToEmailLogin.visibility = View.VISIBLE


            (binding.tvGuideToRegister.layoutParams as ConstraintLayout.LayoutParams).apply {

                this.bottomToTop = R.id.guideLine
                this.verticalBias = 1F
                this.bottomMargin = resources.getDimensionPixelOffset(R.dimen.wm_guide_margin_bottom)
            }
            binding.tvGuideToRegister.setTextColor(ContextCompat.getColor(context, R.color.wm_text_blue_clor))
        } else binding.btnGuideToEmailLogin.visibility = View.GONE
    }
    @VMProperty(4400018)
    fun onBindBtnEmailLoginVisible(text: String) {
        // Sets the email-login button label; Kotlin tells this apart from the Boolean overload by
        // its parameter type.
        binding.btnGuideToEmailLogin.text = text
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelCreated(vm)
        vm.bindAlertUI(PrivacyUIAlertHandler(context))
    }

    override val viewModelType: Int get() = 9

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.headerView.setDefaultAction(activity)
        binding.tvGuideToSmsCodeLogin.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.tvGuideToRegister.setOnClickListener(this)
        binding.btnGuideToEmailLogin.setOnClickListener(this)
        // The clear and forget controls inside the password input report to this view, and onClick
        // matches them by R.id.btnClearPassword and R.id.tvGuideToForgetPassword.
        binding.viewPasswordInput.setOnClearBtnClickListener(this)
        binding.viewPasswordInput.setOnForgetBtnClickListener(this)
        binding.viewPasswordInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // Sends the whole password text on every change, code 4 with type 3.
                viewModel.handle(
                    4, Variant.ofMap(
                        "type" to 3,
                        "content" to editable.toString()
                    ))
            }
        })

        binding.viewPhoneNumberInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // Same command as the password watcher, but type 1 marks the value as the phone
                // number.
                viewModel.handle(
                    4, Variant.ofMap(
                        "type" to 1,
                        "content" to editable.toString()
                    ))
            }
        })

        // When the activity has no extras, variant is null and neither prefill is scheduled.
        val variant = activity.intent?.extras?.toVariant()

        // Defers setPhoneNumber to the input's first global layout callback; the listener removes
        // itself, so the value is applied once rather than on every layout.
        variant?.getString("phone")?.let { phone ->
            binding.viewPhoneNumberInput.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.viewPhoneNumberInput.setPhoneNumber(phone)
                    binding.viewPhoneNumberInput.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        // The area code prefill uses its own self-removing listener, so either extra can be
        // present without the other.
        variant?.getString("area")?.let { area ->
            binding.viewPhoneNumberInput.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.viewPhoneNumberInput.setAreaCode(area)
                    binding.viewPhoneNumberInput.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Focus goes to the phone input on every attach, not only the first.
        binding.viewPhoneNumberInput.requestFocus()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvGuideToSmsCodeLogin -> {
                // Every payload reads the inputs at click time; the SMS, register and forget links
                // send area and phone under codes 3, 1 and 6.
                viewModel.handle(
                    3, Variant.ofMap(
                        "area" to binding.viewPhoneNumberInput.getAreaCode(),
                        "phone" to binding.viewPhoneNumberInput.getPhoneNumber()
                    ))
            }
            R.id.btnLogin -> {
                // Login is the only action that also sends the password, under code 2.
                viewModel.handle(
                    2,
                    Variant.ofMap(
                        "area" to binding.viewPhoneNumberInput.getAreaCode(),
                        "phone" to binding.viewPhoneNumberInput.getPhoneNumber(),
                        "password" to binding.viewPasswordInput.getPassword()
                    ))
            }
            R.id.tvGuideToRegister -> {
                viewModel.handle(
                    1,
                    Variant.ofMap(
                        "area" to binding.viewPhoneNumberInput.getAreaCode(),
                        "phone" to binding.viewPhoneNumberInput.getPhoneNumber()
                    ))
            }

            R.id.btnClearPassword -> {
                // Clearing is done locally and sends no command of its own.
                binding.viewPasswordInput.setPassword("")
            }

            R.id.tvGuideToForgetPassword -> {
                viewModel.handle(
                    6,
                    Variant.ofMap(
                        "area" to binding.viewPhoneNumberInput.getAreaCode(),
                        "phone" to binding.viewPhoneNumberInput.getPhoneNumber()
                    ))
            }
            R.id.btnGuideToEmailLogin -> {
                // Code 8 carries no payload.
                viewModel.handle(8)
            }
        }
        // Every click is tracked after handling, including ids the when does not match.
        ClickTracker.trackViewOnClick(v)
    }
}
