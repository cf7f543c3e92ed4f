/*
 * A screen for binding or re-verifying a phone number with an SMS code. The view model drives it
 * through the annotated property callbacks, which set titles, button state, protocol text and
 * visibility. The view reports input back through `handle` calls. `onFinishInflate` reads the
 * activity's intent extras to pick `mBindPage` and cache auth data, then wires the listeners.
 * `onAttachedToWindow` forwards the same extras to the view models, and `onViewModelAttached`
 * reads the cached old phone and area. On confirm, `mBindPage` is the action id, sent with a map
 * of area, phone, code, session, auth code, nickname and business id.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.databinding.WmPhoneNumberBindingViewBinding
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
import com.tencent.wemeet.sdk.uikit.util.WmSpan
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "login")
class PhoneNumberBindingView(context: Context, attrs: AttributeSet) : TouchHideImmConstraintLayout(context, attrs),
    View.OnClickListener, MVVMView<StatefulViewModel> {
    private var mSoftwareProtocolLink = ""
    private var mPrivateProtocolLink = ""
    /**
     * Inflated with this layout as parent, so the child views exist before `onFinishInflate`
     * touches them.
     */
    val binding = WmPhoneNumberBindingViewBinding.inflate(LayoutInflater.from(context), this)
    private var mAuthCode = ""
    private var mNickname = ""
    private var mSession = ""
    private var mFromPage = ""
    private var mRebindOldPhone = ""
    private var mArea = ""
    /**
     * Derived from the `from_page` extra and reused as the confirm action id. It stays 0 when the
     * activity has no extras or the page is unknown. 11 marks the old phone check, where the phone
     * comes from extras rather than the input.
     */
    private var mBindPage = 0
    /**
     * Holds 4 until the view model pushes 442314. It is read lazily by the SMS input's provider
     * and by the confirm payload.
     */
    private var mBusinessIdProvider = 4
    companion object {
        /**
         * The only `state` value `onStateChange` acts on; it closes the hosting activity.
         */
        private const val FINISH_CURRENT_VIEW = 1
    }

    override val viewModelType: Int
        get() = 18

    @VMProperty(name = 442300)
    fun onBindTextTitle(title: String) {
        binding.tvTitle.text = title
    }

    @VMProperty(name = 442301)
    fun onBindTextSubTitle(subtitle: String) {
        binding.tvSubtitle.text = subtitle
    }

    @VMProperty(name = 442317)
    fun onBindTextAreaPhone(title: String) {
        // An empty string hides the label entirely rather than leaving a blank gap.
        binding.tvAreaPhone.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.tvAreaPhone.text = title
    }

    @VMProperty(name = 442318)
    fun onPhoneInputVisibilityChange(visible: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onPhoneInputVisibilityChange visible: $visible", null,
            "unknown_file", "unknown_method", 0
        )
        binding.viewPhoneNumberInput.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 442316)
    fun onClearCheckCode(code: String) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "code: $code", null, "unknown_file", "unknown_method", 0)
        binding.viewSmsCodeInput.clearCheckCode()
    }

    @VMProperty(name = 442302)
    fun onBindBtnConfirmText(text: String) {
        binding.btnConfirm.setText(text)
    }

    @VMProperty(name = 442303)
    fun onBindBtnConfrimEnable(enable: Boolean) {
        binding.btnConfirm.isEnabled = enable
    }

    @VMProperty(name = 442311)
    fun onBindBtnConfirmInProgress(enable: Boolean) {
        binding.btnConfirm.setProgressEnable(enable)
    }

    @VMProperty(name = 442310)
    fun onBindPermissonProtocol(value: Variant.Map) {
        var softwareLicense: CharSequence = ""
        val activity = getActivity()
        // The `tints` list must hold at least two maps, each with start, end, color and url. Index
        // 0 is the software license link and index 1 the privacy link.
        val softwareProtocolMap = value.get("tints").asList().get(0).asMap().copy()
        // Kept separately because it also bounds the checkbox-toggling span added below.
        val startPos = softwareProtocolMap.getInt("start")
        if (value.has("content")) {
            softwareLicense = value.getString("content")
        }
        // The color is built by prefixing '#', so a value such as "1F6FFF" becomes "#1F6FFF"
        // before `toColorOrDefault` parses it.
        softwareLicense =
            WmSpan.clickableSpan(
                activity,
                softwareLicense,
                startPos,
                softwareProtocolMap.getInt("end"),
                ("#" + softwareProtocolMap.getString("color")).toColorOrDefault()
            ) {
                GestureUIWebViewActivity.openUrl(activity, softwareProtocolMap.getString("url"))
            }
        val privateProtocolMap = value.get("tints").asList().get(1).asMap().copy()
        softwareLicense =
            WmSpan.clickableSpan(
                activity,
                softwareLicense,
                privateProtocolMap.getInt("start"),
                privateProtocolMap.getInt("end"),
                ("#" + privateProtocolMap.getString("color")).toColorOrDefault()
            ) {
                GestureUIWebViewActivity.openUrl(activity, privateProtocolMap.getString("url"))
            }
        // Text before the first link toggles the checkbox
        if (startPos > 0) {
            // For example, with start 5 the characters 0 to 4 become a span that clicks the
            // checkbox. That click fires its checked-change listener, which sends action 7.
            softwareLicense =
                WmSpan.clickableSpan(
                    activity,
                    softwareLicense,
                    0,
                    startPos,
                    ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_k9)
                ) {
                    binding.checkboxSoftwareProtocol.performClick()
                }
        }
        binding.tvSoftwareProtocol.text = softwareLicense
        // Clickable spans only receive taps with a link movement method. The transparent highlight
        // stops a colored box from flashing over the tapped text.
        binding.tvSoftwareProtocol.movementMethod = LinkMovementMethod()
        binding.tvSoftwareProtocol.highlightColor = Color.TRANSPARENT
    }

    @VMProperty(name = 442312)
    fun onAgreeProtocolCheckState(checked: Boolean) {
        binding.checkboxSoftwareProtocol.isChecked = checked
    }

    @VMProperty(name = 442308)
    fun onBindSoftwareProtocolLink(link: String) {
        mSoftwareProtocolLink = link
    }

    @VMProperty(name = 442309)
    fun onBindPrivateProtocolLink(link: String) {
        mPrivateProtocolLink = link
    }

    @VMProperty(name = 442313)
    fun onBindProtocolHidden(hidden: Boolean) {
        // The checkbox and its text are always hidden or shown together.
        binding.checkboxSoftwareProtocol.visibility = if (hidden) View.GONE else View.VISIBLE
        binding.tvSoftwareProtocol.visibility = if (!hidden) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 442315)
    fun onBindPageSubTitleHidden(hidden: Boolean) {
        binding.tvSubtitle.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    @VMProperty(name = 442314)
    fun onBindVerifyCodeBusinessId(verifyCodeBusinessId: Int) {
        // The new id takes effect on the next SMS request without rewiring, since the provider
        // lambda reads this field each time.
        mBusinessIdProvider = verifyCodeBusinessId
    }

    @VMProperty(name = 442319)
    fun onAreaEnableChange(enable: Boolean) {
        binding.viewPhoneNumberInput.setAreaSelectionEnable(enable)
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // States other than 1 are passed only to the superclass.
        when (value.getInt("state")) {
            FINISH_CURRENT_VIEW -> {
                getActivity().finish()
            }
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // On the old phone verification page, push the known phone and area into the inputs
        if (mBindPage == 11) {
            getViewModel().handle(
                5,
                Variant.ofMap(
                    "type" to 1,
                    "content" to mRebindOldPhone
                )
            )
        }
        // Action 5 carries a typed input update. In this file, type 1 is the phone, 2 the SMS code
        // and 4 the area.
        if (mBindPage == 11) {
            getViewModel().handle(
                5,
                Variant.ofMap(
                    "type" to 4,
                    "content" to mArea
                )
            )
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Extras are converted to a `Variant` map. Without extras nothing is cached, so
        // `mBindPage` stays 0 and the text fields stay empty.
        val map: Variant.Map? = getActivity().intent?.extras?.toVariant()
        if (map != null) {
            mFromPage = map.getString("from_page")
            // The bind page value is also the action sent on confirm
            mBindPage = when (mFromPage) {
                "google_register" -> 1
                "wework_register" -> 3
                "email_login" -> 13
                "email_register" -> 13
                "verify_old_phone_rebind" -> 11
                "profile_rebind" -> 12
                "profile" -> 4
                else -> 0
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "bind page is : " + mBindPage, null,
                "unknown_file", "unknown_method", 0
            )
            // Page 11 caches only the phone and area, and page 12 caches nothing. Every other page
            // caches the auth code, nickname, session and area.
            if (mBindPage == 11) {
                mRebindOldPhone = map.getString("phone")
                mArea = map.getString("area")
            } else if (mBindPage != 12) {
                mAuthCode = map.getString("auth_code")
                mNickname = map.getString("wechat_nickname")
                mSession = map.getString("session")
                mArea = map.getString("area")
            }
            if (mArea.isNotEmpty()) {
                // The area code is applied on the first global layout, after the input is laid
                // out. The listener then removes itself, because otherwise the code would be
                // reapplied on every layout pass.
                binding.viewPhoneNumberInput.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.viewPhoneNumberInput.setAreaCode(mArea)
                            binding.viewPhoneNumberInput.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
            }
        }
        binding.headerView.setDefaultAction(getActivity())
        binding.btnConfirm.setOnClickListener(this)

        // Each SMS code edit sends the full current text as action 5, type 2.
        binding.viewSmsCodeInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    5,
                    Variant.ofMap(
                        "type" to 2,
                        "content" to editable.toString()
                    )
                )
            }
        })
        // Each phone edit sends the full current text as action 5, type 1, the same channel
        // `onViewModelAttached` uses for the old phone.
        binding.viewPhoneNumberInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    5,
                    Variant.ofMap(
                        "type" to 1,
                        "content" to editable.toString()
                    )
                )
            }
        })
        // These are lambdas, so values are read when the SMS input asks. On page 11 the phone is
        // the cached old phone, not the typed one.
        binding.viewSmsCodeInput.phoneNumberProvider = { getPhoneNum() }
        binding.viewSmsCodeInput.areaCodeProvider = { binding.viewPhoneNumberInput.getAreaCode() }
        binding.viewSmsCodeInput.businessIdProvider = { mBusinessIdProvider }
        // Any change in checked state sends action 7 with no arguments. That includes changes set
        // from `onAgreeProtocolCheckState` and those triggered by the protocol text span.
        binding.checkboxSoftwareProtocol.setOnCheckedChangeListener { buttonView, _ ->
            getViewModel().handle(7)
            ClickTracker.trackViewOnClick(buttonView)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Focus starts in the phone input so the user can type at once.
        binding.viewPhoneNumberInput.requestFocus()
        val args: Variant.Map? = getActivity().intent?.extras?.toVariant()
        if (args != null) {
            // The same extras map is sent as actions 8 and 9 to this view model and as action 6 to
            // the SMS input's view model. Nothing is sent when there are no extras.
            getViewModel().handle(8, args)
            getViewModel().handle(9, args)
            binding.viewSmsCodeInput.getViewModel().handle(6, args)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnConfirm -> {
                // The action id is `mBindPage`. For example, `from_page` "email_login" gives 13,
                // so this calls `handle(13, map)`. On pages that cached no session or auth data,
                // those entries are empty strings.
                getViewModel().handle(
                    mBindPage,
                    Variant.ofMap(
                        "area" to binding.viewPhoneNumberInput.getAreaCode(),
                        "phone" to getPhoneNum(),
                        "code" to binding.viewSmsCodeInput.getSmsCode(),
                        "session" to mSession,
                        "auth_code" to mAuthCode,
                        "nickname" to mNickname,
                        "business_id" to mBusinessIdProvider
                    )
                )
            }
        }
        // Tracking runs for every click routed here, not only the confirm button.
        ClickTracker.trackViewOnClick(v)
    }

    private fun getPhoneNum(): String {
        // On page 11 the typed input is ignored and the cached old phone from the extras is
        // returned.
        return if (mBindPage == 11) {
            mRebindOldPhone
        } else {
            binding.viewPhoneNumberInput.getPhoneNumber()
        }
    }
}
