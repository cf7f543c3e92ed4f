/*
 * Shows a confirmation screen whose texts and confirm button state are pushed in by a
 * StatefulViewModel through the VMProperty-annotated methods. onFinishInflate copies area, phone,
 * code, auth_code and wechat_nickname from the host activity's intent extras into fields.
 * onAttachedToWindow, which comes after inflation, sends area, phone and nickname to the view
 * model as action 3. A click on the confirm button sends area, phone, code and auth_code as action
 * 1. If the intent has no extras, the fields stay empty strings, and those are what get sent.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.databinding.WmWxBindingConfirmViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "login")
class WxBindingConfirmView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * The binding is inflated into this view and attached to it as a child.
     */
    val binding = WmWxBindingConfirmViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Filled only in onFinishInflate and read by the two viewModel.handle calls.
     */
    private var mAreaCode: String = ""
    private var mPhoneNumber: String = ""
    private var mSmsCode: String = ""
    private var mAuthCode: String = ""
    private var mNickname: String = ""

    override val viewModelType: Int
        get() = 20

    @VMProperty(name = 440300)
    fun onBindTextTitle(title: String) {
        binding.tvTitle.text = title
    }

    @VMProperty(name = 440304)
    fun onBindTextInfo(text: String) {
        binding.tvInfo.text = text
    }

    @VMProperty(name = 440305)
    fun onBindTextTips(text: String) {
        binding.tvTips.text = text
    }

    @VMProperty(name = 440301)
    fun onBindBtnConfirmText(text: String) {
        binding.btnConfirm.setText(text)
    }

    @VMProperty(name = 440303)
    fun onBindBtnConfirmEnable(enable: Boolean) {
        binding.btnConfirm.isEnabled = enable
    }

    /**
     * Progress display is set separately from the enabled state, which property 440303 controls.
     */
    @VMProperty(name = 440302)
    fun onBindBtnConfirmInProgress(enable: Boolean) {
        binding.btnConfirm.setProgressEnable(enable)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A missing intent or missing extras gives null here, which leaves every field at its
        // empty default.
        val args = activity.intent?.extras?.toVariant()
        if (args != null) {
            mAreaCode = args.getString("area")
            mPhoneNumber = args.getString("phone")
            mSmsCode = args.getString("code")
            mAuthCode = args.getString("auth_code")
            mNickname = args.getString("wechat_nickname")
        }
        // The click listener is attached only to the confirm button, so onClick sees only that
        // view.
        binding.headerView.setDefaultAction(activity)
        binding.btnConfirm.setOnClickListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The SMS code and auth code are not sent here; only the confirm click sends them.
        viewModel.handle(
            3, Variant.ofMap(
                "area" to mAreaCode,
                "phone" to mPhoneNumber,
                "wechat_nickname" to mNickname
            )
        )
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnConfirm) {
            viewModel.handle(
                1, Variant.ofMap(
                    "area" to mAreaCode,
                    "phone" to mPhoneNumber,
                    "code" to mSmsCode,
                    "auth_code" to mAuthCode
                )
            )
        }
        // Click tracking runs for every click this listener receives, after the id check.
        ClickTracker.trackViewOnClick(v)
    }

}
