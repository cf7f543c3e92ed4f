/*
 * Runs an SMS-code login screen as an MVVM view. The view model pushes the title, button labels,
 * enabled and progress state, and visibility into the inflated layout through the VMProperty
 * setters. The view sends user input back with getViewModel().handle and numeric action ids.
 * onFinishInflate wires the click listeners, lets the SMS input read the phone field on demand,
 * and forwards every edit of either field. A phone number passed in the activity's intent extras
 * is written into the phone field once, after its first layout.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.text.Editable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.databinding.WmSmsCodeLoginViewBinding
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
import com.tencent.wemeet.sdk.privacy.PrivacyUIAlertHandler
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "login")
class SmsCodeLoginView
constructor(context: Context, attrs: AttributeSet) : TouchHideImmConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>,
    View.OnClickListener {

    override val viewModelType: Int get() {
        return 11
    }

    // Inflated in the property initializer with this view as parent, so every binding reference
    // below is usable from construction on.
    val binding = WmSmsCodeLoginViewBinding.inflate(LayoutInflater.from(context), this)

    @VMProperty(name = 441100)
    fun onBindTextTitle(title: String) {
        binding.tvTitle.text = title
    }

    @VMProperty(name = 441101)
    fun onBindGuideToPasswordLoginText(text: String) {
        binding.tvGuideToPasswordLogin.text = text
    }

    @VMProperty(name = 441103)
    fun onBindGuideToRegisterText(text: String) {
        binding.tvGuideToRegister.text = text
    }

    @VMProperty(name = 441102)
    fun onBindBtnLoginText(text: String) {
        binding.btnLogin.setText(text)
    }

    @VMProperty(name = 441104)
    fun onBindBtnLoginEnable(enable: Boolean) {
        binding.btnLogin.isEnabled = enable
    }

    @VMProperty(name = 441105)
    fun onBindBtnLoginInProgress(enable: Boolean) {
        binding.btnLogin.setProgressEnable(enable)
    }

    @VMProperty(name = 441107)
    fun onBindRegisterVisible(visible: Boolean) {
        binding.tvGuideToRegister.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 441108)
    fun onBindBtnEmailLoginVisible(visible: Boolean) {
        // When shown, the register link is re-anchored above guideLine. A verticalBias of 1.0 pins
        // it to the bottom of that span, and it is recolored to look clickable. The hidden branch
        // only hides the email button.
        if (visible) {
            binding.btnGuideToEmailLogin.visibility = View.VISIBLE

            // 将注册按钮的底部约束替换为辅引导线
            val registerLayoutParams = binding.tvGuideToRegister.layoutParams as ConstraintLayout.LayoutParams
            registerLayoutParams.apply {
                bottomToTop = R.id.guideLine
                verticalBias = 1.0f
                bottomMargin = resources.getDimensionPixelOffset(R.dimen.wm_guide_margin_bottom)
            }

            // 设置注册按钮呈现为可点击的样式
            binding.tvGuideToRegister.setTextColor(ContextCompat.getColor(context, R.color.wm_text_blue_clor))
        } else {
            binding.btnGuideToEmailLogin.visibility = View.GONE
        }
    }

    // Same name as the Boolean setter above; Kotlin tells the two apart by parameter type. This
    // one sets the email button's label.
    @VMProperty(name = 441109)
    fun onBindBtnEmailLoginVisible(text: String) {
        binding.btnGuideToEmailLogin.text = text
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.headerView.setDefaultAction(this.getActivity())
        binding.tvGuideToPasswordLogin.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.tvGuideToRegister.setOnClickListener(this)
        binding.btnGuideToEmailLogin.setOnClickListener(this)

        // The providers are lambdas, so the SMS input reads the phone field's current number and
        // area code each time it needs them, not the values at setup. The business id is always 2.
        binding.viewSmsCodeInput.apply {
            phoneNumberProvider = {
                binding.viewPhoneNumberInput.getPhoneNumber()
            }
            areaCodeProvider = {
                binding.viewPhoneNumberInput.getAreaCode()
            }
            businessIdProvider = {
                2
            }
        }

        // afterTextChanged sends the field's whole current text on each change, so after typing
        // "138" the last call carries content "138". Type 1 marks the phone field and type 2 the
        // code field, both under action 1103.
        binding.viewPhoneNumberInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(1103, Variant.ofMap(
                    "type" to 1,
                    "content" to editable.toString()
                ))
            }
        })

        binding.viewSmsCodeInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(1103, Variant.ofMap(
                    "type" to 2,
                    "content" to editable.toString()
                ))
            }
        })

        // Null when the activity has no intent or no extras, and then no number is prefilled.
        val params = this.getActivity().intent?.extras?.toVariant()
        if (params != null && params.has("phone")) {
            val phone = params.getString("phone")
            // The number is set inside the first global layout callback. The listener then removes
            // itself, so later layouts never overwrite what the user types.
            binding.viewPhoneNumberInput.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.viewPhoneNumberInput.setPhoneNumber(phone)
                        binding.viewPhoneNumberInput.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            )
        }
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // Alerts raised by this view model are shown through a privacy alert handler built from
        // this view's context.
        vm.bindAlertUI(PrivacyUIAlertHandler(context))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so the phone field regains focus whenever the view returns to a
        // window.
        binding.viewPhoneNumberInput.requestFocus()
    }

    // Routes clicks by view id. Password login (1102) and register (1101) send area and phone,
    // login (1100) also adds the SMS code, and email login (1105) sends no arguments.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvGuideToPasswordLogin -> getViewModel().handle(1102, Variant.ofMap(
                "area" to binding.viewPhoneNumberInput.getAreaCode(),
                "phone" to binding.viewPhoneNumberInput.getPhoneNumber()
            ))
            R.id.btnLogin -> getViewModel().handle(1100, Variant.ofMap(
                "area" to binding.viewPhoneNumberInput.getAreaCode(),
                "phone" to binding.viewPhoneNumberInput.getPhoneNumber(),
                "code" to binding.viewSmsCodeInput.getSmsCode()
            ))
            R.id.tvGuideToRegister -> getViewModel().handle(1101, Variant.ofMap(
                "area" to binding.viewPhoneNumberInput.getAreaCode(),
                "phone" to binding.viewPhoneNumberInput.getPhoneNumber()
            ))
            R.id.btnGuideToEmailLogin -> getViewModel().handle(1105)
        }
        // Runs after the when block for every click, including ids that match no branch.
        ClickTracker.trackViewOnClick(v)
    }
}
