/*
 * Drives an SMS verification-code screen: view-model properties fill the title, phone number and
 * retry views, and entered codes and code requests go back to the view model as actions. On
 * inflation it reads area, phone and from out of the activity intent, then wires the retry link
 * and the code input. Attaching to the window sends the first code request, and the retry link
 * sends later ones. Once the view model reports state 1, mNeedCaptcha is set and this class never
 * clears it, so every later request first passes a captcha dialog.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wemeet.module.login.databinding.WmVerCodeCheckingViewBinding
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "login")
class VerCodeCheckingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    companion object {
        private const val TAG = "VerCodeCheckingView"
    }

    /**
     * Filled from the intent in onFinishInflate; if the intent has no extras, these defaults (""
     * and -1) are what later requests and code checks send.
     */
    private var mAreaCode: String = ""
    private var mPhoneNumber: String = ""
    private var from: Int = -1
    private var mNeedCaptcha = false

    /**
     * Inflated with this view as parent, so the child views exist by the time onFinishInflate
     * wires listeners on them.
     */
    val binding = WmVerCodeCheckingViewBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int get() {
        return 16
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @VMProperty(name = 440200)
    fun onBindTextTitle(title: String) {
        binding.tvTitle.text = title
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @VMProperty(name = 440201)
    fun onBindPhoneNumber(phone: String) {
        binding.tvPhoneNumber.text = phone
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @VMProperty(name = 440204)
    fun onBindRetryText(text: String) {
        binding.tvRetry.text = text
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @VMProperty(name = 440203)
    fun onBindRetryEnable(enable: Boolean) {
        binding.tvRetry.isEnabled = enable
    }

    override fun onStateChange(value: Variant.Map) {
        super<MVVMView>.onStateChange(value)
        // Incoming state is ignored while the view model reports itself not visible, though the
        // super call above still runs.
        if (!getViewModel().visible()) {
            return
        }
        when (value.getInt("state")) {
            1 -> {
                // The guard makes repeated state 1 updates start only one captcha flow. The flag
                // is set before requestSmsCode so that call takes the captcha branch.
                if (!mNeedCaptcha) {
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "CAPTCHA REQUIRED!", null, "unknown_file", "unknown_method", 0)
                    mNeedCaptcha = true
                    requestSmsCode()
                }
            }
            2 -> {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "sms code state check finished.", null, "unknown_file", "unknown_method", 0)
                // State 2 empties the digits already typed, so the next complete entry triggers a
                // fresh check.
                binding.viewVerificationView.clearCode()
            }
            else -> {}
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The safe calls skip the whole block when there is no intent or no extras, leaving the
        // field defaults in place.
        getActivity().intent?.extras?.toVariant()?.let {
            this.mAreaCode = it.getString("area")
            this.mPhoneNumber = it.getString("phone")
            this.from = it.getInt("from")
        }
        binding.headerView.setDefaultAction(getActivity())

        binding.tvRetry.setOnClickListener {
            requestSmsCode()
        }

        binding.viewVerificationView.onCodeChangeListener = (object : VerificationCodeView.OnCodeChangeListener {
            // The code sent is read back from the view with getCode rather than taken from the
            // callback's code parameter.
            override fun onCodeInputComplete(v: View, code: String) {
                // 输入完毕时检测验证码
                getViewModel().handle(
                    3, Variant.ofMap(
                        "area" to mAreaCode,
                        "phone" to mPhoneNumber,
                        "from" to from,
                        "code" to binding.viewVerificationView.getCode()
                    )
                )
            }

            override fun onCodeChange(v: View, code: String) {

            }
        })
    }

    /**
     * A request is sent on every attach, so detaching and re-attaching the view sends another one.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestSmsCode()

        binding.viewVerificationView.requestFocus()
    }

    /**
     * Both branches send action 4 with business_id 3. The captcha branch adds the ticket and
     * rand_string returned by the dialog, and sends only after the dialog succeeds.
     */
    private fun requestSmsCode() {
        if (mNeedCaptcha) {
            CaptchaUtil.doCaptchaCheck(
                getActivity(),
                "YOUR_CAPTCHA_APP_ID",
                null,
                { ticket: String, _: String, randStr: String -> // 异步通过ticket、randstr校验
                    getViewModel().handle(
                        4, Variant.ofMap(
                            "phone" to mPhoneNumber,
                            "area" to mAreaCode,
                            "ticket" to ticket,
                            "rand_string" to randStr,
                            "business_id" to 3
                        )
                    )
                    // Focus goes back to the code input after the captcha dialog closes
                    // successfully.
                    binding.viewVerificationView.requestFocus()
                }, { errCode: Int, info: String ->
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "captcha check failed. errCode=$errCode, info=$info", null, "unknown_file", "unknown_method", 0)
                },
                {
                    // 用户取消弹窗
                    LoggerHolder.log(4, LogTag.DEFAULT.name, "captcha check cancelled.", null, "unknown_file", "unknown_method", 0)
                    // Cancelling the dialog reports action 6. A failed check is only logged and
                    // sends nothing to the view model.
                    getViewModel().handle(6)
                }
            )
        } else {
            // Without a captcha, the request carries no ticket or rand_string.
            getViewModel().handle(
                4, Variant.ofMap(
                    "phone" to mPhoneNumber,
                    "area" to mAreaCode,
                    "business_id" to 3
                )
            )
        }
    }
}
