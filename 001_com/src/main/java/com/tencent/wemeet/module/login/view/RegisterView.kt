/*
 * Drives a phone-number registration screen that is bound to view model type 4. Labels, button
 * state and the email-guide button come in through VMProperty setters. Session, phone and area
 * come from the hosting activity's intent extras. Edits to the area code, the phone number and the
 * SMS code are each reported to the view model as they change. The register and email-guide
 * buttons send the collected values, and the intent session is passed along with both.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver

import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.databinding.WmRegisterViewBinding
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
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule("login")
class RegisterView(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel>,
    View.OnClickListener {
    /**
     * The layout is inflated with this view as parent during construction, so every binding child
     * exists before onFinishInflate reads it.
     */
    val binding: WmRegisterViewBinding =
        WmRegisterViewBinding.inflate(LayoutInflater.from(context), this)


    @VMProperty(440800)
    fun onBindTextBack(value: String) {
        binding.headerView.setLeftText(value)
    }

    @VMProperty(440801)
    fun onBindTextTitle(value: String) {
        binding.tvTitle.text = value
    }

    @VMProperty(440802)
    fun onBindBtnRegisterText(value: String) {
        binding.btnRegister.setText(value)
    }

    @VMProperty(440818)
    fun onBindBtnRegisterInProgress(value: Boolean) {
        binding.btnRegister.setProgressEnable(value)
    }

    @VMProperty(440817)
    fun onBindBtnRegisterEnable(value: Boolean) {
        binding.btnRegister.isEnabled = value
    }

    @VMProperty(440822)
    fun onBindBtnGuideEmailRegisterVisible(value: Boolean) {
        binding.btnGuideToEmailRegister.visibility = if (value) View.VISIBLE else View.GONE
    }

    @VMProperty(440823)
    fun onBindBtnGuideEmailRegister(value: String) {
        binding.btnGuideToEmailRegister.text = value
    }

    /**
     * Stays empty unless the intent extras convert to a Variant; otherwise it holds their session
     * value and is sent with both button events.
     */
    private var mSession: String = ""

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Missing extras leave phone and area as empty strings, and the restore steps below still
        // run with them.
        val data = getActivity().intent?.extras?.toVariant()
        var phone = ""
        var area = ""
        if (data != null) {
            mSession = data.getString("session")
            if (data.has("phone")) {
                phone = data.getString("phone")
            }
            if (data.has("area")) {
                area = data.getString("area")
            }
        }

        // 设置点击事件
        binding.headerView.setDefaultAction(getActivity())
        binding.btnRegister.setOnClickListener(this)
        binding.btnGuideToEmailRegister.setOnClickListener(this)

        // 设置服务提供者，SmsCodeInputView将自动提供手机号，区号，业务id等入参
        binding.viewSmsCodeInput.phoneNumberProvider = {
            binding.viewPhoneNumberInput.getPhoneNumber()
        }
        // The SMS input calls these lambdas when it needs them, so it always reads the current
        // phone and area fields; the business id is fixed at 1.
        binding.viewSmsCodeInput.areaCodeProvider = {
            binding.viewPhoneNumberInput.getAreaCode()
        }
        binding.viewSmsCodeInput.businessIdProvider = {
            1
        }


        // 监听区号编辑，更新页面
        binding.viewPhoneNumberInput.addAreaChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // Each area-code edit sends event 3 with the current area code as
                // show_country_code.
                getViewModel().handle(
                    3,
                    Variant.ofMap("show_country_code" to binding.viewPhoneNumberInput.getAreaCode())
                )
            }
        })
        // 监听输入框改变，回调给逻辑处理完整性检查
        binding.viewPhoneNumberInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // Phone and SMS edits share event 2 and are told apart by type: 1 for the phone
                // number and 2 for the SMS code.
                getViewModel().handle(
                    2,
                    Variant.ofMap("type" to 1, "content" to editable.toString())
                )
            }
        })
        binding.viewSmsCodeInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    2,
                    Variant.ofMap("type" to 2, "content" to editable.toString())
                )
            }
        })

        // 恢复传入的手机号
        if (phone != null) {
            val phoneNumber = phone
            // Setting the values waits for the input's first global layout, and each listener
            // removes itself inside the callback, so the phone and area are set only once.
            binding.viewPhoneNumberInput.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.viewPhoneNumberInput.setPhoneNumber(phoneNumber)
                    binding.viewPhoneNumberInput.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        if (area != null) {
            val areaCode = area
            binding.viewPhoneNumberInput.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.viewPhoneNumberInput.setAreaCode(areaCode)
                    binding.viewPhoneNumberInput.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }


    /**
     * Selects view model type 4 for this view.
     */
    override val viewModelType: Int get() {
        return 4
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Gives the phone field focus each time the view is attached to a window.
        binding.viewPhoneNumberInput.requestFocus()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnRegister -> {
                // Register sends event 1 with the area, phone, intent session and SMS code, all
                // read at click time.
                getViewModel().handle(
                    1,
                    Variant.ofMap(
                        "area" to binding.viewPhoneNumberInput.getAreaCode(),
                        "phone" to binding.viewPhoneNumberInput.getPhoneNumber(),
                        "session" to mSession,
                        "code" to binding.viewSmsCodeInput.getSmsCode()
                    )
                )
            }
            // The email-guide button sends event 9 carrying only the session.
            R.id.btnGuideToEmailRegister -> getViewModel().handle(
                9,
                Variant.ofMap("session" to mSession)
            )
        }
        // Every click is passed to the click tracker after the view-model event, including clicks
        // from views that match neither id.
        ClickTracker.trackViewOnClick(v)
    }
}
