/*
 * Shows a screen where the user enters a phone number and SMS code and agrees to protocols,
 * passing every input and click to a stateful view model. Methods marked with VMProperty receive
 * texts, links, flags and the span layout from the view model and write them into the inflated
 * binding. onFinishInflate wires the listeners. Text edits and oversea checkbox toggles send event
 * 108850 with an integer type that tells the view model which field changed. The two protocol link
 * fields are filled by bindings and read later in onClick. onViewModelAttached passes the
 * launching activity's extras to the view model.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.databinding.WmViewGuestCheckPhoneBinding
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.uikit.util.WmSpan
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 游客模式输入手机号页面
 */
@WemeetModule(name = "login")
open class GuestCheckPhoneView : TouchHideImmConstraintLayout, MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Stays null until onBindSoftwareProtocolLink runs, so a tap on the oversea software protocol
     * text before then opens nothing.
     */
    private var mSoftwareProtocolLink: String? = null
    private var mPrivateProtocolLink: String? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Inflated with this layout as parent while the object is built, so the child views exist
     * before onFinishInflate attaches listeners to them.
     */
    val binding = WmViewGuestCheckPhoneBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    override fun onStateChange(params: Variant.Map) {
        super.onStateChange(params)
    }

    /**
     * Sends the same event as the header back button, but unlike that button it does not finish
     * the activity itself.
     */
    fun onBackPressed() {
        getViewModel().handle(781141)
    }

    @VMProperty(name = 1047056)
    fun onBindPrivateProtocolLink(link: String) {
        mPrivateProtocolLink = link
    }

    @VMProperty(name = 1001585)
    fun onBindSoftwareProtocolLink(link: String) {
        mSoftwareProtocolLink = link
    }

    @VMProperty(name = 723927)
    fun onAgreeProtocolCheckState(isChecked: Boolean) {
        // When the value differs from the current state, this also fires the checked-change
        // listener set in onFinishInflate, so a view-model update sends event 205626 back.
        binding.checkboxSoftwareProtocol.isChecked = isChecked
    }

    @VMProperty(name = 943551)
    fun onReadAgreeTip(text: String) {
        // Both oversea checkboxes share one tip text.
        binding.checkboxOverseaPrivateProtocol.text = text
        binding.checkboxOverseaSoftwareProtocol.text = text
    }

    @VMProperty(name = 945967)
    fun onBindPrivateProtocolText(text: String) {
        binding.tvOverseaPrivateProtocol.text = text
    }

    @VMProperty(name = 893047)
    fun onBindSoftwareProtocolText(text: String) {
        binding.tvOverseaSoftwareProtocol.text = text
    }

    @VMProperty(name = 152747)
    fun onBindPermissionProtocol(
        protocols: Variant.Map
    ) {

        val activity = getActivity()

        val selectedIndex = 0
        val selectedItem = protocols.get("tints").asList().get(selectedIndex).asMap().copy()
        val selectedStart = selectedItem.getInt("start")
        // Without "content" the title is empty, but the tint offsets are still applied to it.
        val selectedTitle = if (protocols.has("content")) protocols.getString("content") else ""

        val textWithSelectedItem = WmSpan.clickableSpan(
            activity,
            selectedTitle,
            selectedStart,
            selectedItem.getInt("end"),
            "#${selectedItem.getString("color")}".toColorOrDefault()
        ) {
            GestureUIWebViewActivity.openUrl(activity, selectedItem.getString("url"))
        }

        // The second tint is applied to the already spanned text, so both links stay clickable.
        val privateItem = protocols.get("tints").asList().get(1).asMap().copy()

        val textWithPrivateItem = WmSpan.clickableSpan(
            activity,
            textWithSelectedItem,
            privateItem.getInt("start"),
            privateItem.getInt("end"),
            "#${privateItem.getString("color")}".toColorOrDefault()
        ) {
            GestureUIWebViewActivity.openUrl(activity, privateItem.getString("url"))
        }

        //点击协议前的提示文字时，切换勾选框
        val textClick = if (selectedStart > 0) {
            WmSpan.clickableSpan(
                activity,
                textWithPrivateItem,
                0,
                selectedStart,
                ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_k9)
            ) {
                // performClick toggles the checkbox, which in turn notifies the view model through
                // its checked-change listener.
                binding.checkboxSoftwareProtocol.performClick()
            }
        } else {
            textWithPrivateItem
        }

        binding.tvSoftwareProtocol.text = textClick
        // Without a LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvSoftwareProtocol.movementMethod = LinkMovementMethod()
        // Transparent highlight keeps a tapped span from being shaded.
        binding.tvSoftwareProtocol.highlightColor = 0x0000_0000
    }

    @VMProperty(name = 724819)
    fun onBindSubTitle(
        subTitle: String
    ) {
        binding.tvSubtitle.text = subTitle
    }

    @VMProperty(name = 461429)
    fun onBindBtnRegisterEnable(isEnabled: Boolean) {
        binding.btnConfirm.isEnabled = isEnabled
    }

    @VMProperty(name = 430889)
    fun onBindBtnBtmConfirmText(
        text: String
    ) {
        binding.btnConfirm.setText(text)
    }

    @VMProperty(name = 1047291)
    fun onBindTextTitle(
        title: String
    ) {
        binding.tvTitle.text = title
    }

    @VMProperty(name = 432540)
    fun onBindBtnConfirmProgress(progress: Boolean) {
        binding.btnConfirm.setProgressEnable(progress)
    }

    /**
     * This method has no VMProperty annotation, so it runs only when called directly.
     */
    fun onBindTextBack(titleBack: String) {
        binding.headerView.setLeftText(titleBack)
    }

    override fun onViewModelAttached(viewModel: StatefulViewModel) {
        super.onViewModelAttached(viewModel)
        // Nothing is sent when the activity has no intent or no extras.
        getActivity().intent?.extras?.toVariant()?.let {
            getViewModel().handle(953696, it)
        }
    }

    override fun onFinishInflate() {

        super.onFinishInflate()

        binding.headerView.apply {

            setLeftImage(R.drawable.wm_back_normal, R.string.wm_abt_common_back)
            // Sends the back event, then closes the activity, then records the click.
            setLeftClickListener { view ->
                getViewModel().handle(781141)
                getActivity().finish()
                ClickTracker.trackViewOnClick(view)
            }
        }

        // These four views are dispatched by id in onClick.
        binding.tvOverseaSoftwareProtocol.setOnClickListener(this)
        binding.tvOverseaPrivateProtocol.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        binding.tvSubtitle.setOnClickListener(this)

        // The providers read the phone input when they are invoked, so the SMS request uses the
        // current number and area code. The business id is fixed at 1.
        binding.viewSmsCodeInput.phoneNumberProvider = { binding.viewPhoneNumberInput.getPhoneNumber() }
        binding.viewSmsCodeInput.areaCodeProvider = { binding.viewPhoneNumberInput.getAreaCode() }
        binding.viewSmsCodeInput.businessIdProvider = { 1 }

        binding.viewPhoneNumberInput.addTextChangedListener(object : TextWatcherAdapter() {

            // Sends the full phone text with type 1 after every edit.
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    108850,
                    Variant.newMap().apply {
                        set("CommonCheckPhoneInputChangeFields_kIntegerType", 1)
                        set("CommonCheckPhoneInputChangeFields_kStringContent", editable.toString())
                    }
                )
            }
        })

        binding.viewSmsCodeInput.addTextChangedListener(object : TextWatcherAdapter() {

            // Same event as the phone field, but with type 2 for the SMS code.
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    108850,
                    Variant.newMap().apply {
                        set("CommonCheckPhoneInputChangeFields_kIntegerType", 2)
                        set("CommonCheckPhoneInputChangeFields_kStringContent", editable.toString())
                    }
                )
            }
        })
        // Only the event is sent, without the new checked state.
        binding.checkboxSoftwareProtocol.setOnCheckedChangeListener { v, isChecked ->
            getViewModel().handle(205626)
            ClickTracker.trackViewOnClick(v)
        }
        // The domestic protocol row is shown and the oversea layout is hidden, so the oversea
        // listeners below belong to views that start out invisible.
        binding.layoutSoftwareProtocol.visibility = View.VISIBLE
        binding.overseasPolicyLayout.visibility = View.GONE
        // Type 6 carries the software checkbox state, read back from the binding.
        binding.checkboxOverseaSoftwareProtocol.setOnCheckedChangeListener { v, isChecked ->
            getViewModel().handle(
                108850,
                Variant.newMap().apply {
                    set("CommonCheckPhoneInputChangeFields_kIntegerType", 6)
                    set(
                        "CommonCheckPhoneInputChangeFields_kBooleanCheck",
                        binding.checkboxOverseaSoftwareProtocol.isChecked
                    )
                }
            )
            ClickTracker.trackViewOnClick(v)
        }
        // Type 7 carries the private protocol checkbox state.
        binding.checkboxOverseaPrivateProtocol.setOnCheckedChangeListener { v, isChecked ->
            getViewModel().handle(
                108850,
                Variant.newMap().apply {
                    set("CommonCheckPhoneInputChangeFields_kIntegerType", 7)
                    set(
                        "CommonCheckPhoneInputChangeFields_kBooleanCheck",
                        binding.checkboxOverseaPrivateProtocol.isChecked
                    )
                }
            )
            ClickTracker.trackViewOnClick(v)
        }
    }

    override val viewModelType: Int
        get() = 7

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnConfirm -> {
                // Area code, phone and SMS code are all read at the moment of the click and sent
                // together as one event.
                getViewModel().handle(
                    353146,
                    Variant.newMap().apply {
                        set("CommonCheckPhoneCheckPhoneFields_kStringArea", binding.viewPhoneNumberInput.getAreaCode())
                        set("CommonCheckPhoneCheckPhoneFields_kStringPhone", binding.viewPhoneNumberInput.getPhoneNumber())
                        set("CommonCheckPhoneCheckPhoneFields_kStringCode", binding.viewSmsCodeInput.getSmsCode())
                    }
                )
            }
            R.id.tvSubtitle -> {
                getViewModel().handle(456735)
            }
            R.id.tvOverseaPrivateProtocol -> {
                // Opens nothing until the link has been bound.
                mPrivateProtocolLink?.let {
                    GestureUIWebViewActivity.openUrl(getActivity(), it)
                }
            }
            R.id.tvOverseaSoftwareProtocol -> {
                mSoftwareProtocolLink?.let {
                    GestureUIWebViewActivity.openUrl(getActivity(), it)
                }
            }
        }
        // Runs for every click routed here, including ids that no branch above matches.
        ClickTracker.trackViewOnClick(v)
    }
}
