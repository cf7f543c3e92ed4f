/*
 * A password-reset screen view. When inflated, it reads verification details from the hosting
 * activity's intent extras. It forwards each password edit to its view model and, on confirm,
 * submits those details with the entered password. The view model drives the title, button label,
 * enabled state and progress state through the three VMProperty-annotated binders. The click
 * handler sends whatever the fields hold, so onFinishInflate must run first to fill them.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.databinding.WmPasswordResettingViewBinding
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

@WemeetModule(name = "login")
class PasswordReSettingView(context: Context, attrs: AttributeSet) :
    TouchHideImmConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {
    /**
     * Passing this as the parent attaches the inflated layout directly into this constraint
     * layout, so its children are this view's children.
     */
    val binding = WmPasswordResettingViewBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int get() = 22

    /**
     * These defaults (empty strings, from = -1, businessId = 0) are what onClick sends when the
     * intent carries no extras or lacks the optional keys.
     */
    private var areaCode = ""
    private var phoneNumber = ""
    private var authCode = ""
    private var from = -1
    private var email = ""
    private var businessId = 0


    @VMProperty(name = 440902)
    fun onBindUiData(data: Variant.Map) {
        // The map must provide both keys; the title and button label are replaced on every update
        // of this property.
        binding.tvTitle.text = data.getString("title_of_view")
        binding.btnConfirm.setText(data.getString("confirm_button_title"))
    }

    @VMProperty(name = 440901)
    fun onBindBtnConfirmEnable(enable: Boolean) {
        binding.btnConfirm.isEnabled = enable
    }

    @VMProperty(name = 440900)
    fun onBindBtnConfirmInProgress(enable: Boolean) {
        binding.btnConfirm.setProgressEnable(enable)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The extras are null-checked, so a launch without extras leaves every field at its
        // default instead of failing.
        val bundle = getActivity().intent?.extras?.toVariant()
        if (bundle != null) {
            areaCode = bundle.getString("area")
            phoneNumber = bundle.getString("phone")
            authCode = bundle.getString("auth_code")
            from = bundle.getInt("from")
            // Only business_id and email are checked with has; area, phone, auth_code and from are
            // read unconditionally.
            if (bundle.has("business_id")) {
                businessId = bundle.getInt("business_id")
            }
            if (bundle.has("email")) {
                email = bundle.getString("email")
            }
        }
        binding.headerView.setDefaultAction(getActivity())
        binding.btnConfirm.setOnClickListener(this)
        binding.viewPasswordInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // Report the typed password to the view model (action 5, content type 3)
                getViewModel().handle(
                    5, Variant.ofMap(
                        "type" to 3,
                        "content" to editable.toString()
                    )
                )
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Focus is requested here rather than at inflation, so the password field is focused once
        // the view is actually in a window.
        binding.viewPasswordInput.requestFocus()
    }

    override fun onClick(v: View) {
        // Only the confirm button submits; other clicks reach the tracking call alone.
        if (v.id == R.id.btnConfirm) {
            // Submit the new password together with the verification data (action 1)
            getViewModel().handle(
                1, Variant.ofMap(
                    "area" to areaCode,
                    "phone" to phoneNumber,
                    "from" to from,
                    "auth_code" to authCode,
                    "password" to binding.viewPasswordInput.getPassword(),
                    "email" to email,
                    "business_id" to businessId
                )
            )
        }
        // Runs after the submit for every click, whichever view was clicked.
        ClickTracker.trackViewOnClick(v)
    }
}
