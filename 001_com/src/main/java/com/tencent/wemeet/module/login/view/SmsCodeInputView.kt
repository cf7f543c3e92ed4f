/*
 * A phone SMS-code entry widget that exchanges commands and properties with a stateful view model.
 * Taps and edits become handle() calls carrying phone, area and business id, which are read from
 * the provider lambdas at the moment of the call. The @VMProperty setters let the view model push
 * titles, hints, button state and the code text back into the layout. The first "state" of 1 seen
 * while visible latches mNeedCaptcha, after which every request passes a captcha check and sends
 * its ticket and random string.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.databinding.WmViewSmsCodeInputBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.privacy.PrivacyUIAlertHandler
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "login")
class SmsCodeInputView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    companion object {
        private const val TAG = "SmsCodeInputView"
    }

    /**
     * Set to true only in onStateChange and never reset in this class, so once it is latched every
     * later requestSmsCode call shows the captcha.
     */
    private var mNeedCaptcha = false
    /**
     * Inflated with this view as parent, so the children exist before onFinishInflate attaches
     * their listeners.
     */
    private val binding = WmViewSmsCodeInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each provider is invoked per request; a null provider sends "" (or 0L for business_id), so
     * the owner should set them before the user can tap.
     */
    var phoneNumberProvider : (() -> String)? = null
    var areaCodeProvider : (() -> String)? = null
    var businessIdProvider : (() -> Int)? = null

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // State changes are dropped while the view model reports not visible, so a hidden view
        // never starts a captcha.
        if (!getViewModel().visible()) {
            return
        }
        val newState = value.getInt("state")
        // The !mNeedCaptcha guard makes this fire once; a repeated state 1 neither logs nor issues
        // a second automatic request.
        if (newState == 1 && !mNeedCaptcha) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "CAPTCHA REQUIRED!", null, "unknown_file", "unknown_method", 0)
            // 显示图形验证码
            mNeedCaptcha = true

            // 请求获取短信验证码
            requestSmsCode()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        with(binding) {
            btnGetSmsCode.setOnClickListener {
                requestSmsCode()
                ClickTracker.trackViewOnClick(it)
            }
            // 清空输入框内容
            btnClearSmsCode.setOnClickListener {
                // Routed through setSmsCode, so the text watcher below fires and the view model
                // receives empty content.
                setSmsCode("")
                ClickTracker.trackViewOnClick(it)
            }
            etSmsCode.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable) {
                    // Runs on every change, including programmatic setText from setSmsCode and
                    // clearCheckCode, sending the whole current text with type 2 so the view model
                    // mirrors the field.
                    getViewModel().handle(
                        2,
                        Variant.ofMap("type" to 2, "content" to s.toString())
                    )
                }
            })
            // With an empty field, focus changes leave the clear button as it was last set, for
            // example by setClearButtonVisibility.
            etSmsCode.setOnFocusChangeListener { _, hasFocus ->
                // 仅输入框有文字时才显示取消按钮
                if (etSmsCode.text.isNotEmpty()) {
                    btnClearSmsCode.visibility = if (hasFocus) View.VISIBLE else View.GONE
                }
            }
            tvNoReceiveCode.setOnClickListener {
                getVoiceCode()
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // 绑定页面句柄
        vm.bindAlertUI(PrivacyUIAlertHandler(context))
    }

    /**
     * Sends command 5 with the same phone, area and business_id fields as an SMS request; it is
     * not gated by mNeedCaptcha and carries no ticket.
     */
    private fun getVoiceCode() {
        getViewModel().handle(
            5, Variant.ofMap(
                "phone" to (phoneNumberProvider?.invoke() ?: ""),
                "area" to (areaCodeProvider?.invoke() ?: ""),
                "business_id" to (businessIdProvider?.invoke() ?: 0L)

            )
        )
    }
    private fun requestSmsCode() {
        // Both branches end in command 1 with the same three fields. The captcha branch adds
        // ticket and rand_string only on success; an error is just logged with nothing sent, while
        // a cancel sends command 4 with no payload.
        if (mNeedCaptcha) {
            // 显示腾讯防水墙验证码
            CaptchaUtil.doCaptchaCheck(
                getActivity(),
                "YOUR_CAPTCHA_APP_ID",
                null,
                onSuccess = { ticket: String, _: String, randStr: String ->
                    // 防水墙人机检测操作成功，发送请求获取短信验证码
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "doCaptchaCheck", null, "unknown_file", "unknown_method", 0)
                    getViewModel().handle(
                        1,
                        Variant.ofMap(
                            "phone" to (phoneNumberProvider?.invoke() ?: ""),
                            "area" to (areaCodeProvider?.invoke() ?: ""),
                            "ticket" to ticket,
                            "rand_string" to randStr,
                            "business_id" to (businessIdProvider?.invoke() ?: 0L)
                        )
                    )
                },
                onError = { errCode: Int, info: String ->
                    // 防水墙人机检测操作失败
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "captcha check failed. errCode=$errCode, info=$info", null, "unknown_file", "unknown_method", 0)
                },
                onCancel = {
                    // 防水墙人机检测操作取消
                    LoggerHolder.log(4, LogTag.DEFAULT.name, "captcha check cancelled.", null, "unknown_file", "unknown_method", 0)
                    getViewModel().handle(4)
                }
            )
        } else {
            // 不需要防水墙人机检测，直接发送请求获取短信验证码
            getViewModel().handle(
                1,
                Variant.ofMap(
                    "phone" to (phoneNumberProvider?.invoke() ?: ""),
                    "area" to (areaCodeProvider?.invoke()?: ""),
                    "business_id" to (businessIdProvider?.invoke() ?: 0L)
                )
            )
        }
    }

    @VMProperty(name = 441207)
    fun setVoiceEntranceVisible(visible: Boolean) {
        // INVISIBLE keeps the entry's layout space, unlike the GONE used for the clear button.
        binding.tvNoReceiveCode.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @VMProperty(name = 441206)
    fun setVoiceEntranceTitle(title: String) {
        binding.tvNoReceiveCode.text = title
    }

    @VMProperty(name = 441200)
    fun setSmsCodeTitle(title: String) {
        binding.tvSmsCodeTitle.text = title
    }

    @VMProperty(name = 441205)
    fun setSmsCode(smsCode: String) {
        with(binding) {
            // setText triggers the text watcher, so pushed values go back to the view model as
            // type 2; for "1234" the next line puts the cursor at 4.
            etSmsCode.setText(smsCode)
            // 移动光标
            etSmsCode.setSelection(etSmsCode.text.length)
        }
    }

    @VMProperty(name = 441201)
    fun setSmsCodeHint(hint: String) {
        binding.etSmsCode.hint = hint
    }

    @VMProperty(name = 441202)
    fun setGetSmsCodeBtnText(btnText: String) {
        binding.btnGetSmsCode.text = btnText
    }

    @VMProperty(name = 441203)
    fun setGetSmsCodeBtnEnable(enable: Boolean) {
        binding.btnGetSmsCode.isEnabled = enable
    }

    @VMProperty(name = 441204)
    fun setClearButtonVisibility(visible: Boolean) {
        // A later focus change with non-empty text can override what is set here.
        binding.btnClearSmsCode.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 441208)
    fun onSendCheckCode(param: Variant.Map) {
        val body = param.getString("msg_body")
        val number = param.getString("msg_receiver")
        sendSmsWithBody(getActivity(), number, body)
    }

    /**
     * ACTION_SENDTO with an smsto: URI opens an SMS composer with the receiver filled in and the
     * body in the sms_body extra. Any exception, such as no app handling the intent, is logged at
     * level 4 and swallowed, so callers see no failure.
     */
    fun sendSmsWithBody(context: Context, number: String, body: String) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("smsto:$number")
            intent.putExtra("sms_body", body)
            context.startActivity(intent)
        } catch (e: Exception) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * Reads the field directly rather than any copy held by the view model.
     */
    fun getSmsCode(): String {
        return binding.etSmsCode.text.toString()
    }

    /**
     * Added watchers run alongside the internal one that forwards text to the view model; they do
     * not replace it.
     */
    fun addTextChangedListener(textWatcher: TextWatcher) {
        binding.etSmsCode.addTextChangedListener(textWatcher)
    }

    fun clearCheckCode() {
        // Unlike setSmsCode this does not move the cursor, but it still makes the watcher send
        // empty content.
        binding.etSmsCode.setText("")
    }

    /**
     * Fixed type id this view reports through MVVMView; it is the same for every instance.
     */
    override val viewModelType: Int
        get() = 17

}
