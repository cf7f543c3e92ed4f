/*
 * Drives a login-module screen where the user sets a password and a display name, or authorizes
 * through WeChat, after an earlier verification step. Route values (area code, phone, verification
 * code, origin, session, email) are read from the hosting activity's intent extras during
 * inflation and kept in fields. User input flows out as numbered viewModel.handle calls, and
 * display state flows back through the @VMProperty setters keyed by numeric ids. The confirm and
 * WeChat clicks both reuse the stored route values, so they depend on those extras having been
 * read first.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.databinding.WmPasswordSettingViewBinding
import com.tencent.wemeet.sdk.account.view.TouchHideImmConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.loginutlis.AuthController
import com.tencent.wemeet.sdk.uikit.util.WmSpan
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "login")
class PasswordSettingView : TouchHideImmConstraintLayout, MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Result codes passed to reportData: 1 on WeChat success, 0 on cancel or generic failure, and
     * -1 only when the failure code equals AuthConstants.CODE_NOT_INSTALL.
     */
    companion object {
        const val WECHAT_AUTH_SUCCESS = 1
        const val WECHAT_AUTH_FAIL = 0
        const val WECHAT_AUTH_NOT_INSTALL = -1
    }

    /**
     * Inflated in the property initializer with this view as parent, so the child views exist
     * before onFinishInflate and every binder below touches them.
     */
    val binding: WmPasswordSettingViewBinding =
        WmPasswordSettingViewBinding.inflate(LayoutInflater.from(context), this)

    private var mAreaCode = ""
    private var mPhoneNumber = ""
    private var mSmsCode = ""
    /**
     * Nullable but starts at 0; it is overwritten from the "from" extra and compared against 0 and
     * 3 in onFinishInflate.
     */
    private var mFrom: Int? = 0
    private var mSession = ""
    private var mEmail = ""

    override val viewModelType: Int get() = 3

    @VMProperty(name = 440700)
    fun onBindTextTitle(str: String) = with(binding.tvTitle) {
        text = str
    }

    @VMProperty(name = 440701)
    fun onBindBtnConfirmText(text: String) = with(binding.btnConfirm) {
        setText(text)
    }

    @VMProperty(name = 440710)
    fun onBindBtnConfirmInProgress(inProgress: Boolean) = with(binding.btnConfirm) {
        setProgressEnable(inProgress)
    }

    @VMProperty(name = 440702)
    fun onBindBtnConfirmEnable(enable: Boolean) = with(binding.btnConfirm) {
        this.isEnabled = enable
    }

    @VMProperty(name = 440719)
    fun onBindWeChatAuthorizationEnable(visible: Boolean) = with(binding.llWechatAuthorization) {
        this.isEnabled = visible
    }

    @VMProperty(name = 440718)
    fun onBindTextViewWechatText(text: String) = with(binding.tvWeChatTitle) {
        setText(text)
    }

    /**
     * Expects a "tints" list with at least two maps, the first for the software protocol and the
     * second for privacy, each carrying start, end, color and url. A missing "content" key yields
     * an empty string as the base text.
     */
    @VMProperty(name = 440709)
    fun onBindPermissonProtocol(protocolInfo: Variant.Map) {
        var content: CharSequence = if (protocolInfo.has("content")) protocolInfo.getString("content") else ""
        val mActivity = getActivity()

        // add full protocol HyperLink
        val softwareProtocolLinkInfo = protocolInfo["tints"].asList()[0].asMap().copy()
        val softwareProtocolLinkBegin = softwareProtocolLinkInfo.getInt("start")
        val softwareProtocolLinkEnd = softwareProtocolLinkInfo.getInt("end")
        // A '#' is prepended to the color string before it is converted to a color int.
        val softwareProtocolLinkColor = "#${softwareProtocolLinkInfo.getString("color")}".toColorOrDefault()
        content = WmSpan.clickableSpan(
            mActivity,
            content,
            softwareProtocolLinkBegin,
            softwareProtocolLinkEnd,
            softwareProtocolLinkColor
        ) {
            // The url is read from the map when the link is tapped, not when the span is built.
            GestureUIWebViewActivity.openUrl(mActivity, softwareProtocolLinkInfo.getString("url"))
        }

        // add privacy protocol HyperLink
        val privacyProtocolLinkInfo = protocolInfo["tints"].asList()[1].asMap().copy()
        val privacyProtocolLinkBegin = privacyProtocolLinkInfo.getInt("start")
        val privacyProtocolLinkEnd = privacyProtocolLinkInfo.getInt("end")
        val privacyProtocolLinkColor = "#${privacyProtocolLinkInfo.getString("color")}".toColorOrDefault()
        // Spans are applied one after another to the running content, so the privacy link wraps
        // text that already carries the software link.
        content = WmSpan.clickableSpan(
            mActivity,
            content,
            privacyProtocolLinkBegin,
            privacyProtocolLinkEnd,
            privacyProtocolLinkColor
        ) {
            GestureUIWebViewActivity.openUrl(mActivity, privacyProtocolLinkInfo.getString("url"))
        }

        // add checkbox HyperLink
        if (softwareProtocolLinkBegin > 0) {
            content = WmSpan.clickableSpan(
                mActivity,
                content,
                0,
                softwareProtocolLinkBegin,
                ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_k9)
            ) {
                binding.checkboxSoftwareProtocol.performClick()
            }
        }

        binding.tvSoftwareProtocol.text = content
        // LinkMovementMethod lets the clickable spans receive taps. The transparent highlight
        // removes the pressed-state background over the tapped range.
        binding.tvSoftwareProtocol.movementMethod = LinkMovementMethod()
        binding.tvSoftwareProtocol.highlightColor = Color.TRANSPARENT
    }

    private var mSoftwareProtocolLink = ""

    @VMProperty(name = 440707)
    fun onBindSoftwareProtocolLink(link: String) {
        mSoftwareProtocolLink = link
    }

    private var mPrivateProtocolLink = ""

    @VMProperty(name = 440708)
    fun onBindPrivateProtocolLink(link: String) {
        mPrivateProtocolLink = link
    }

    @VMProperty(name = 440711)
    fun onName(text: String) {
        binding.viewNameInput.setText(text)
    }

    @VMProperty(name = 440716)
    fun onNameTitle(title: String) {
        binding.viewNameInput.setTitle(title)
    }

    @VMProperty(name = 440712)
    fun onBindNameHint(hint: String) {
        binding.viewNameInput.setHint(hint)
    }

    @VMProperty(name = 440714)
    fun onBindNameTips(name: String) {
        binding.viewNameInput.setTips(name)
    }

    @VMProperty(name = 440715)
    fun onBindNameClearBtnVisibility(visible: Boolean) {
        binding.viewNameInput.setClearBtnVisibility(visible)
    }

    @VMProperty(name = 440713)
    fun onBindNameErrorText(name: String) {
        binding.viewNameInput.setErrorText(name)
    }

    @VMProperty(name = 440717)
    fun onAgreeProtocolCheckState(checked: Boolean) {
        binding.checkboxSoftwareProtocol.isChecked = checked
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Hides the soft keyboard as soon as the layout is inflated.
        KeyboardUtil.hideSoftInput(this)

        binding.layoutSoftwareProtocolInPwdSetting.visibility = View.GONE

        // 获取页面传值
        val data = getActivity().intent?.extras?.toVariant()
        // If the activity has no intent or extras, every route field keeps its empty or zero
        // default.
        data?.let {
            mAreaCode = it.getString("area")
            mPhoneNumber = it.getString("phone")
            mSmsCode = it.getString("code")
            mFrom = it.getInt("from")
            mSession = it.getString("session")
            // When "code" is empty, the value from "auth_code" is used instead, so both extras
            // feed the same field sent on confirm.
            if (TextUtils.isEmpty(mSmsCode)) {
                mSmsCode = it.getString("auth_code")
            }
            // Email is only overwritten when the key is present; otherwise it stays empty.
            if (it.has("email")) {
                mEmail = it.getString("email")
            }
        }

        binding.headerView.setDefaultAction(getActivity())
        binding.btnConfirm.setOnClickListener(this)
        binding.llWechatAuthorization.setOnClickListener(this)
        // Every password edit sends handle(2) with type 3 and the untrimmed text, so the view
        // model sees each keystroke, including spaces.
        binding.viewPasswordInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                viewModel.handle(
                    2,
                    Variant.ofMap(
                        "type" to 3,
                        "content" to s.toString()
                    )
                )
            }
        })

        // The toggle only sends handle(3) with no payload. The checked state shown is set through
        // onAgreeProtocolCheckState from the view model.
        binding.checkboxSoftwareProtocol.setOnCheckedChangeListener { switchButton, _ ->
            viewModel.handle(3)
            ClickTracker.trackViewOnClick(switchButton)
        }
        if (mFrom == 0) {
            binding.layoutSoftwareProtocolInPwdSetting.visibility = View.GONE
        } else if (mFrom == 3) {
            binding.layoutSoftwareProtocolInPwdSetting.visibility = View.GONE
        }

        // Name edits are trimmed before sending as type 5. For example, "  Ann " is sent as "Ann".
        binding.viewNameInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                val content = s.toString().trim()
                viewModel.handle(
                    2,
                    Variant.ofMap(
                        "type" to 5,
                        "content" to content
                    )
                )
            }
        })
    }

    /**
     * Passes the stored origin value to the view model as soon as it is attached, using whatever
     * mFrom holds at that moment.
     */
    override fun onViewModelAttached(viewModel: StatefulViewModel) {
        viewModel.handle(
            4,
            Variant.ofMap("from" to mFrom)
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Puts focus on the name field each time the view is attached to a window.
        binding.viewNameInput.requestFocus()
    }

    /**
     * Sends the WeChat authorization code as "code" and the earlier SMS or email code as
     * "phone_auth_code" in one handle(5) call, together with area and phone.
     */
    private fun onReceiveAuthCode(authCode: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive auth code", null, "unknown_file", "unknown_method", 0)
        viewModel.handle(
            5,
            Variant.ofMap(
                "area" to mAreaCode,
                "phone" to mPhoneNumber,
                "code" to authCode,
                "phone_auth_code" to mSmsCode
            )
        )
    }

    /**
     * Forwards the WeChat outcome as handle(6), using one of the companion result codes.
     */
    private fun reportData(result: Int) {
        viewModel.handle(6, Variant.ofMap("result" to result))
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Bundles all stored route values with the current password and name. Whether the
            // button can be pressed is driven by the view model through binding 440702.
            R.id.btnConfirm -> {
                viewModel.handle(
                    1,
                    Variant.ofMap(
                        "area" to mAreaCode,
                        "phone" to mPhoneNumber,
                        "code" to mSmsCode,
                        "from" to mFrom,
                        "session" to mSession,
                        "password" to binding.viewPasswordInput.getPassword(),
                        "name" to binding.viewNameInput.getName(),
                        "email" to mEmail
                    )
                )
            }
            R.id.llWechatAuthorization -> {
                // Builds a WeChat auth flow: cancel reports 0, failure reports -1 or 0 depending
                // on the code, and success first submits the auth code and then reports 1.
                AuthController.withView(this)
                    .onCancel {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "wechat login cancel", null, "unknown_file", "unknown_method", 0)
                        reportData(WECHAT_AUTH_FAIL)
                    }.onFailure {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "wechat login fail:$it", null, "unknown_file", "unknown_method", 0)
                        reportData(if (it == AuthConstants.CODE_NOT_INSTALL) WECHAT_AUTH_NOT_INSTALL else WECHAT_AUTH_FAIL)
                    }.byWeChat()
                    .login {
                        onReceiveAuthCode(it.authCode)
                        reportData(WECHAT_AUTH_SUCCESS)
                    }
            }
        }
        // Runs for every click routed here, including ids that match neither branch.
        ClickTracker.trackViewOnClick(view)
    }
}
