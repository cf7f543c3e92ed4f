/*
 * Shows a phone-number authentication step as a custom ConstraintLayout bound to a
 * StatefulViewModel. When the view model attaches, the host activity's intent extras are forwarded
 * as action 0. The view model pushes display strings through the VMProperty 441600 binding into
 * the header, tip, phone and button views. A button tap sends action 1. Whenever a state change
 * reports state 2, a captcha check runs and sends its ticket and rand_string back, again as action
 * 1.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.databinding.WmProfileAuthenticationViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "account")
class ProfileAuthenticationView : ConstraintLayout, View.OnClickListener, MVVMView<StatefulViewModel> {
    companion object {
        const val TAG = "ProfileAuthenticationView"
        /**
         * State value in onStateChange that starts the captcha check.
         */
        const val START_WATER_WALL = 2
    }

    /**
     * Id the MVVM framework uses to pair this view with its view model; the email variant returns
     * 18 instead.
     */
    override val viewModelType: Int get() = 15

    /**
     * Inflated in the property initializer, so the child views exist as soon as the constructor
     * finishes, before onFinishInflate runs.
     */
    val binding: WmProfileAuthenticationViewBinding =
        WmProfileAuthenticationViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only the attribute-taking constructor is declared, so the view can only be created the way
     * layout inflation creates it.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Listener wiring happens here, after inflation is complete.
        initClickListener()
    }

    private fun initClickListener() {
        binding.btnGetVerCode.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnGetVerCode -> {
                // Action 1 carries a blank ticket and no rand_string; the captcha success callback
                // uses the same action with both keys filled.
                this.getViewModel().handle(
                    1,
                    Variant.ofMap("ticket" to "")
                )
            }
        }
        // Runs for every click routed here, whatever the view id.
        ClickTracker.trackViewOnClick(v)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        val intent = this.getActivity().intent
        // With no extras the method returns early, and action 0 is never sent.
        val data = intent.extras?.toVariant() ?: return
        this.getViewModel().handle(
            0,
            data
        )
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // Only state 2 is handled; every other state value is ignored here after the super call.
        when (value.getInt("state")) {
            START_WATER_WALL -> {
                // 弹出验证码
                CaptchaUtil.doCaptchaCheck(context, "CAPTCHA_APP_ID", null, { ticket: String, _: String, randStr: String ->
                    this.getViewModel().handle(
                        1,
                        Variant.ofMap("ticket" to ticket, "rand_string" to randStr)
                    )
                }, { errCode: Int, info: String ->
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "captcha check failed. errCode=$errCode, info=$info",
                        null, "unknown_file", "unknown_method", 0)
                })
            }
        }
    }


    /**
     * Reads the keys title, text, phone and button_title and hands each one straight to its own
     * setter below.
     */
    @VMProperty(name = 441600)
    fun onBindUIData(data: Variant.Map) {
        onBindTitle(data.getString("title"))
        onBindText(data.getString("text"))
        onBindPhone(data.getString("phone"))
        onBindBtnTitle(data.getString("button_title"))
    }

    fun onBindTitle(title: String) {
        binding.tvHeaderTitle.text = title
    }

    fun onBindText(text: String) {
        binding.tvTipTitle.text = text
    }

    fun onBindPhone(phone: String) {
        binding.tvPhoneText.text = phone
    }

    private fun onBindBtnTitle(btnStr: String) {
        binding.btnGetVerCode.text = btnStr
    }
}
