/*
 * Email and password sign-in screen that forwards input and clicks to its view model and shows the
 * state the view model pushes back. The layout is inflated into this view at construction, and
 * onFinishInflate then wires the header, the click listeners and two text watchers. Each keystroke
 * in either field sends action 1 with a numeric type and the field's full current text. Clicks
 * send the action ids chosen in onClick. The VMProperty callbacks apply the view model's strings
 * and the login button's enabled, progress and visibility states.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.databinding.WmEmailLoginViewBinding
import com.tencent.wemeet.module.login.modules.LoginModuleConfig
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(LoginModuleConfig.NAME)
internal class EmailLoginView(context: Context, attrs: AttributeSet) : TouchHideImmConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>, View.OnClickListener {
    /**
     * The two-argument inflate attaches the layout to this view, so binding is ready before
     * onFinishInflate runs.
     */
    val binding = WmEmailLoginViewBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int
        get() = 23

    /**
     * Login sends the email text and the password; register and forgot-password send only the
     * email; phone-login guidance sends no payload. Clearing the password happens locally, without
     * the view model. The click is tracked for every view, including ids not matched here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLogin -> {
                getViewModel().handle(
                    0,
                    Variant.ofMap(
                        "email" to binding.etAccountEmail.text.toString(),
                        "password" to binding.viewPasswordInput.getPassword(),
                    )
                )
            }
            R.id.btnGuideToPhoneLogin -> {
                getViewModel().handle(2)
            }
            R.id.tvGuideToRegister -> {
                getViewModel().handle(
                    4,
                    Variant.ofMap(
                        "email" to binding.etAccountEmail.text.toString(),
                    )
                )
            }
            R.id.btnClearPassword -> {
                binding.viewPasswordInput.setPassword("")
            }
            R.id.tvGuideToForgetPassword -> {
                getViewModel().handle(
                    3,
                    Variant.ofMap(
                        "email" to binding.etAccountEmail.text.toString()
                    )
                )
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.headerView.setDefaultAction(getActivity())

        // 页面点击时处理
        binding.btnLogin.setOnClickListener(this)
        binding.btnGuideToPhoneLogin.setOnClickListener(this)
        binding.tvGuideToRegister.setOnClickListener(this)
        // Passing this here lets the password input's clear and forget buttons reach onClick,
        // where their ids are matched.
        binding.viewPasswordInput.setOnClearBtnClickListener(this)
        binding.viewPasswordInput.setOnForgetBtnClickListener(this)

        // 密码输入时处理
        binding.viewPasswordInput.addTextChangedListener(object : TextWatcherAdapter() {
            // Sends the whole current text after each change, not just the edit.
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    1, Variant.ofMap(
                        "type" to 3,
                        "content" to editable.toString()
                    )
                )
            }
        })

        // 邮件输入时处理
        binding.etAccountEmail.addTextChangedListener(object : TextWatcherAdapter() {
            // Same pattern as the password watcher but with type 8, so the view model can tell the
            // two fields apart by type.
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    1, Variant.ofMap(
                        "type" to 8,
                        "content" to editable.toString()
                    )
                )
            }
        })
    }

    /**
     * Fills every label, hint and button text from one map pushed by the view model, replacing the
     * layout's texts each time it fires.
     */
    @VMProperty(442517)
    fun onInitUIData(data: Variant.Map) {
        // 更新标题
        binding.tvTitle.text = data.getString("text_title")
        // 更新邮箱输入区标题及提示
        binding.tvSetEmailTip.text = data.getString("text_email")
        binding.etAccountEmail.hint = data.getString("text_email_hint")
        // 更新密码输入区文案
        binding.viewPasswordInput.setPasswordTitle(data.getString("text_password"))
        binding.viewPasswordInput.setPasswordHint(data.getString("text_password_hint"))
        binding.viewPasswordInput.setForgetText(data.getString("text_forget_password"))

        // 更新登录按钮文案
        binding.btnLogin.setText(data.getString("text_login"))
        // 更新引导手机登录按钮
        binding.btnGuideToPhoneLogin.text = data.getString("text_guide_to_phone_login")
        // 更新引导注册按钮
        binding.tvGuideToRegister.text = data.getString("text_guide_to_register")
    }

    /**
     * Enabled state and progress state are separate properties, so each can change without the
     * other.
     */
    @VMProperty(442510)
    fun onBindEmailLoginEnable(enable: Boolean) {
        // 更新登录按钮的状态
        binding.btnLogin.isEnabled = enable
    }

    @VMProperty(442514)
    fun onBindEmailLoginProcess(process: Boolean) {
        // 更新登录按钮的状态
        binding.btnLogin.setProgressEnable(process)
    }

    @VMProperty(442512)
    fun onBindClearPasswordVisibility(visible: Boolean) {
        // 显示清空输入按钮
        binding.viewPasswordInput.setClearButtonVisibility(visible)
    }

    /**
     * Toggles only the forget-password text; the matching click branch in onClick stays registered
     * either way.
     */
    @VMProperty(442515)
    fun onBindForgetPasswordVisible(visible: Boolean) {
        // 显示忘记密码
        binding.viewPasswordInput.setForgetTextVisibility(visible)
    }
}
