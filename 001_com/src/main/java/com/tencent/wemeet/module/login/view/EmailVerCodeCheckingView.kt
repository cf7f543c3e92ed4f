/*
 * A custom layout that runs an email verification-code check screen through a stateful view model.
 * It reads the email, source and business id from the hosting activity's intent extras. When
 * attached, it asks the view model to send a code and focuses the code input. Once every digit is
 * entered, it sends them for checking with action 3. State updates then either move resending onto
 * a captcha-gated path (state 2) or clear the input (state 3), while the annotated bind methods
 * copy view-model text and flags into the title, email and retry views.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.tencent.wemeet.module.login.databinding.WmEmailVerCodeCheckingViewBinding
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.CaptchaUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "login")
class EmailVerCodeCheckingView(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {
    companion object {
        private const val TAG = "VerCodeCheckingView"
    }

    override val viewModelType: Int get() {
        return 25
    }

    val binding: WmEmailVerCodeCheckingViewBinding =
        WmEmailVerCodeCheckingViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This flag is only ever set to true, by state 2, so after that every resend in this view's
     * lifetime goes through the captcha first.
     */
    private var mNeedCaptcha: Boolean = false
    /**
     * This value and the business id keep their defaults when the activity has no extras, and are
     * then sent unchanged in every request.
     */
    private var mEmail: String = ""
    private var mBusinessId: Int = 0

    // 来源，默认-1
    private var from: Int = -1

    @VMProperty(name = 442700)
    fun onBindTextTitle(title: String) {
        binding.tvTitle.text = title
    }

    @VMProperty(name = 442701)
    fun onBindEmail(email: String) {
        binding.tvEmail.text = email
    }

    @VMProperty(name = 442704)
    fun onBindRetryText(text: String) {
        binding.tvRetry.text = text
    }

    @VMProperty(name = 442703)
    fun onBindRetryEnable(enable: Boolean) {
        binding.tvRetry.isEnabled = enable
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // State that arrives while the view model reports it is not visible is ignored, so a
        // hidden screen neither opens a captcha nor clears the input.
        if (!viewModel.visible()) {
            return
        }
        when (value.getInt("state")) {
            2 -> {
                // 返回需要验证码
                if (!mNeedCaptcha) {
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "CAPTCHA REQUIRED!", null, "unknown_file", "unknown_method", 0)
                    mNeedCaptcha = true
                    requestSmsCode()
                }
            }
            3 -> {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "email code state check finished.", null, "unknown_file", "unknown_method", 0)
                // 清空输入框
                binding.viewVerificationView.clearCode()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // When the intent has no extras, params is null and the email, source and business id
        // fields keep their defaults.
        val params: Variant.Map? = activity.intent?.extras?.toVariant()
        params?.let {
            mEmail = it.getString("email")
            from = it.getInt("from")
            mBusinessId = it.getInt("business_id")
        }
        binding.headerView.setDefaultAction(activity)
        binding.tvRetry.setOnClickListener {
            // 重新发送验证码
            requestSmsCode()
        }
        // Only completion of the input triggers a check; onCodeChange is left empty, so partial
        // input sends nothing.
        binding.viewVerificationView.onCodeChangeListener = (object : VerificationCodeView.OnCodeChangeListener {
            override fun onCodeInputComplete(v: View, code: String) {
                // 校验验证码
                viewModel.handle(
                    3,
                    Variant.ofMap(
                        "email" to mEmail,
                        "from" to from,
                        "code" to binding.viewVerificationView.getCode(),
                        "business_id" to mBusinessId
                    )
                )
            }

            override fun onCodeChange(v: View, code: String) {
            }
        })
    }

    /**
     * This runs on each attach, so a view that is detached and attached again requests another
     * code.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 创建界面时默认发一次验证码
        requestSmsCode()
        // 让验证码输入框获取焦点
        binding.viewVerificationView.requestFocus()
    }

    private fun requestSmsCode() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "business_id=${mBusinessId}", null, "unknown_file", "unknown_method", 0)
        // A passed captcha resends with action 4, the same as the plain path but with the ticket
        // and random string added. A failed captcha only logs. A cancelled captcha sends action 6
        // with no payload.
        if (mNeedCaptcha) {
            CaptchaUtil.doCaptchaCheck(
                activity,
                "YOUR_CAPTCHA_APP_ID",
                null,
                { ticket: String, _: String, randStr: String ->
                    // 验证通过，重新发送验证码
                    viewModel.handle(
                        4,
                        Variant.ofMap("email" to mEmail, "ticket" to ticket, "rand_string" to randStr, "business_id" to mBusinessId)
                    )
                    // 让验证码输入框获取焦点
                    binding.viewVerificationView.requestFocus()
                },
                { errCode: Int, info: String ->
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "captcha check failed. errCode=$errCode, info=$info", null, "unknown_file", "unknown_method", 0)
                },
                {
                    LoggerHolder.log(4, LogTag.DEFAULT.name, "captcha check cancelled.", null, "unknown_file", "unknown_method", 0)
                    // 点击取消时通知 ViewModel
                    viewModel.handle(
                        6
                    )
                })
        } else {
            // Without a captcha the request carries only the email and business id, and no source
            // value.
            viewModel.handle(
                4,
                Variant.ofMap("email" to mEmail, "business_id" to mBusinessId)
            )
        }
    }
}
