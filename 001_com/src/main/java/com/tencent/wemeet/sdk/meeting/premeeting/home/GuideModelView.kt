/*
 * A guest-guide screen sends button taps and login results to a StatefulViewModel as numeric
 * action codes. It receives view-model properties through @VMProperty setters that change button
 * text, visibility and style. WeChat, WeWork and SSO logins run through AuthController. A WeChat
 * or WeWork result is held in mAuthParam and is only sent while the view is interactable, which
 * onResume turns on and onPause turns off. onFinishInflate creates binding, so it must run before
 * any property setter does.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.model.OAuth2Param
import com.tencent.wemeet.sdk.databinding.WmActivityGuestGuideBinding
import com.tencent.wemeet.sdk.loginutlis.AuthController
import com.tencent.wemeet.sdk.privacy.PrivacyUIAlertHandler
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.wmp.Constant
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class GuideModelView : ConstraintLayout, MVVMView<StatefulViewModel>, View.OnClickListener {
    private lateinit var binding: WmActivityGuestGuideBinding
    /**
     * Stays null until debug tools are on and the debug layout is found. The null check in
     * onFinishInflate stops the stub from being inflated a second time.
     */
    private var btnEnvState: View? = null
    /**
     * Holds a pending WeChat or WeWork auth result. ifAuthorize takes it only while mInteractable
     * is true, so a result that arrives while paused is sent on the next onResume.
     */
    private var mAuthParam: OAuth2Param? = null
    /**
     * Holds the SSO parameter from the latest onResume. onLoginSSO sends it once and then clears
     * it.
     */
    private var mSSOAuthParam: Variant.Map? = null
    private var mNeedCheckLawful: Boolean = false
    private var mInteractable: Boolean = false
    /**
     * Stays empty until the view model pushes property 480319. Tapping the Google button opens
     * this URL.
     */
    private var mGoogleLoginUrl: String = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The result is stored before ifAuthorize runs, so it survives if the view is paused and
     * ifAuthorize returns early.
     */
    private fun onLoginWeChatOrWeWork(param: OAuth2Param) {
        mAuthParam = param
        ifAuthorize()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "param = $param", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Called back after SSO login. If mSSOAuthParam is already null it does nothing, so a repeated
     * callback sends 1209 at most once.
     */
    private fun onLoginSSO() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "mSsoAuthCode = ${mSSOAuthParam}", null, "unknown_file", "unknown_method", 0)
        mSSOAuthParam?.let {
            getViewModel().handle(1209, it)
            mSSOAuthParam = null
            mNeedCheckLawful = false
        }
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // Privacy alerts from the view model are shown by a PrivacyUIAlertHandler built on this
        // view's context.
        vm.bindAlertUI(PrivacyUIAlertHandler(context))
    }

    private fun ifAuthorize() {
        if (!mInteractable) {
            return
        }
        // mAuthParam is cleared before dispatch, so each result is sent at most once. "WX" sends
        // 1202 under key "code" and "WW" sends 1204 under "auth_code". Any other login method is
        // dropped because it is already cleared.
        mAuthParam?.let {
            mAuthParam = null
            when (it.loginMethod) {
                "WX" -> getViewModel().handle(
                    1202,
                    Variant.ofMap("code" to it.authCode)
                )
                "WW" -> getViewModel().handle(
                    1204,
                    Variant.ofMap("auth_code" to it.authCode)
                )
                else -> return
            }
        }

    }

    /**
     * 页面启动或重新显示时调用
     */
    fun onResume(ssoAuthParam: Variant.Map?, needCheckLawful: Boolean, lawfulCompleteType: String) {
        // This is set first so that ifAuthorize, and login callbacks that arrive later, can
        // dispatch.
        mInteractable = true
        // The cast runs before either early return, so a host activity of any other type throws
        // ClassCastException.
        val activity = getActivity() as GuestGuideActivity
        mNeedCheckLawful = needCheckLawful

        // For example, "guest_join" sends 1218 with lawful_type "guest_join" and finishes the
        // activity, skipping both SSO and any pending auth.
        if(isLawfulComplete(lawfulCompleteType)){
            getViewModel().handle(
                1218,
                Variant.ofMap("lawful_type" to lawfulCompleteType)
            )
            activity.finish()
            return
        }

        // When needCheckLawful is true but ssoAuthParam is null, the !! throws
        // NullPointerException.
        if(mNeedCheckLawful){
            getViewModel().handle(1211, ssoAuthParam!!)
            activity.finish()
            return
        }

        //1，如果有sso，进行登录
        mSSOAuthParam = ssoAuthParam

        //2，如果上次授权未完成，继续授权
        if (mSSOAuthParam == null) {
            // With no SSO parameter, any WeChat or WeWork result stored while paused is sent now.
            ifAuthorize()
            return
        }

        // When SSO login succeeds, onLoginSSO sends the stored parameter as action 1209.
        AuthController.withView(this).bySSO(mSSOAuthParam)
            .login {
                onLoginSSO()
            }
    }

    fun onPause() {
        // Auth results that arrive after this stay in mAuthParam until the next onResume.
        mInteractable = false
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "removeAllCallBack", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * A null parameter is ignored.
     */
    fun onQRCodeLoginSuccess(param: OAuth2Param?) {
        param?.let {
            onLoginWeChatOrWeWork(it)
            return
        }
    }

    /**
     * Each known button id maps to one action code. Every click, even one with an unmatched id, is
     * then passed to ClickTracker.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnJoinMeeting -> getViewModel().handle(1200)
            R.id.btnRegisterOrLogin -> getViewModel().handle(1201)
            R.id.btnWeChatLogin -> getViewModel().handle(1212)
            R.id.btnWeWorkLogin -> getViewModel().handle(1213)
            R.id.btnSSOLogin -> getViewModel().handle(1210)
            R.id.btnSetting -> getViewModel().handle(1215)
            R.id.btnGoogleLogin -> {
                // If property 480319 never arrived, this opens an empty string.
                val url = mGoogleLoginUrl
                LoggerHolder.log(7, LogTag.DEFAULT.name, "will goto CustomTabsIntent $url", null, "unknown_file", "unknown_method", 0)
                val activity = getActivity()
                GestureUIWebViewActivity.openUrl(activity, url, false)
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is made from this already-inflated view, and the same listener serves all
        // seven buttons.
        binding = WmActivityGuestGuideBinding.bind(this)
        binding.btnJoinMeeting.setOnClickListener(this)
        binding.btnRegisterOrLogin.setOnClickListener(this)
        binding.btnWeChatLogin.setOnClickListener(this)
        binding.btnWeWorkLogin.setOnClickListener(this)
        binding.btnSetting.setOnClickListener(this)
        binding.btnSSOLogin.setOnClickListener(this)
        binding.btnGoogleLogin.setOnClickListener(this)

        //调试
        if (VersionInfo.isDebugToolsEnabled()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "show env state icon !!", null, "unknown_file", "unknown_method", 0)
            if (btnEnvState == null) {
                // getIdentifier returns 0 when the app package has no layout by that name. The
                // stub then stays uninflated and btnEnvState stays null.
                val res = resources.getIdentifier(
                    "home_menu_bar_debug_state_layout",
                    "layout",
                    context.packageName
                )
                if (res != 0) {
                    binding.envStateStub.layoutResource = res
                    btnEnvState = binding.envStateStub.inflate()
                }
            }
            btnEnvState?.apply {
                // Tapping the debug icon routes to the debug page with an empty Bundle.
                setOnClickListener {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "wemeet://page/debug", null, "unknown_file", "unknown_method", 0)
                    ModuleRuntime.app.routerService.navigate(
                        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
                        "wemeet://page/debug",
                        Bundle(),
                        0
                    )
                    ClickTracker.trackViewOnClick(it)
                }
            }
        }
    }

    /**
     * Only the exact strings "guest_join" and "wework_login" match. Any other value, including an
     * empty string, returns false.
     */
    private fun isLawfulComplete(lawfulCompleteType: String) : Boolean{
        if("guest_join".equals(lawfulCompleteType)
            || "wework_login".equals(lawfulCompleteType)){
            return true
        }
        return false
    }

    @VMProperty(name = 480302)
    fun handleBtnJoin(text: String) {
        binding.btnJoinMeeting.text = text
    }

    /**
     * Shows or hides only the four text labels, not the login buttons.
     */
    @VMProperty(name = 480328)
    fun handleBtnTextVisible(visible: Boolean) {
        binding.tvGoogleLogin.setVisible(visible)
        binding.tvSSOLogin.setVisible(visible)
        binding.tvWeChatLogin.setVisible(visible)
        binding.tvWeWorkLogin.setVisible(visible)
    }

    @VMProperty(name = 480305)
    fun handleBtnWechat(text: String) {
        binding.tvWeChatLogin.text = text
    }

    @VMProperty(name = 480304)
    fun handleBtnLogin(text: String) {
        binding.btnRegisterOrLogin.text = text
    }

    @VMProperty(name = 480307)
    fun handleBtnGoogle(text: String) {
        binding.tvGoogleLogin.text = text
    }

    @VMProperty(name = 480319)
    fun handleGoogleLoginUrl(url: String) {
        val activity = getActivity() as GuestGuideActivity
        mGoogleLoginUrl = url
    }

    @VMProperty(name = 480320)
    fun handleGoogleButtonVisible(visible: Boolean) {
        // GONE takes the button and its label out of the layout entirely, so they leave no gap.
        binding.btnGoogleLogin.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvGoogleLogin.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 480321)
    fun handleSSOVisible(visible: Boolean) {
        binding.btnSSOLogin.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvSSOLogin.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 480322)
    fun handleWeworkLoginVisible(visible: Boolean) {
        binding.btnWeWorkLogin.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvWeWorkLogin.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Cancel sends 1203 with error_code AuthConstants.CODE_CANCEL. Any failure sends 1203 with
     * error_code 1, whatever the failure value was. Success sends 1202, but only once the view is
     * interactable.
     */
    @VMProperty(name = 480326)
    fun handleLoginByWeChat() {
        AuthController.withView(this)
            .onCancel {
                getViewModel().handle(
                    1203,
                    Variant.ofMap("error_code" to AuthConstants.CODE_CANCEL)
                )
            }
            .onFailure {
                getViewModel().handle(
                    1203,
                    Variant.ofMap("error_code" to 1)
                )
            }
            .byWeChat()
            .login {
                onLoginWeChatOrWeWork(it)
            }
    }

    /**
     * Unlike WeChat, cancel and failure send 1205 with a bare int rather than a map, and failure
     * passes its own value through.
     */
    @VMProperty(name = 480327)
    fun handleLoginByWework() {
        AuthController.withView(this)
            .onCancel {
                getViewModel().handle(
                    1205,
                    Variant.ofInt(AuthConstants.CODE_CANCEL)
                )
            }
            .onFailure {
                getViewModel().handle(
                    1205,
                    Variant.ofInt(it)
                )
            }
            .byWeWork()
            .login {
                onLoginWeChatOrWeWork(it)
            }
    }

    /**
     * 加入会议按钮可见性，同时切换登录按钮样式
     */
    @VMProperty(name = 480303)
    fun handleBtnJoinVisible(visible: Boolean) {
        // INVISIBLE keeps the join button's space in the layout. A visible join button gives the
        // login button the white main style; a hidden one gives it the blue selector with white
        // text.
        binding.btnJoinMeeting.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.btnRegisterOrLogin.background =
            if (visible) ContextCompat.getDrawable(context, com.tencent.wemeet.module.base.R.drawable.wm_btn_main_white) else ContextCompat.getDrawable(
                context,
                R.drawable.wm_selector_blue_btn
            )
        binding.btnRegisterOrLogin.setTextColor(
            ContextCompat.getColor(
                context,
                if (visible) com.tencent.wemeet.module.base.R.color.wm_register_login_text
                else R.color.wm_selector_white_text
            )
        )
    }

    override val viewModelType: Int get() {
        return 252
    }
}
