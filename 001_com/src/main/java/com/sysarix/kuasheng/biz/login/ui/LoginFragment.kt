package com.sysarix.kuasheng.biz.login.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.sysarix.kuasheng.api.IFaceService
import com.sysarix.kuasheng.api.IHomeService
import com.sysarix.kuasheng.biz.login.R
import com.sysarix.kuasheng.biz.login.databinding.FragmentLoginBinding
import com.sysarix.kuasheng.biz.login.net.api.LoginApiConst
import com.sysarix.kuasheng.biz.login.net.api.LoginRepository
import com.sysarix.kuasheng.biz.login.ui.dialog.LoginBindDialog
import com.sysarix.kuasheng.biz.login.ui.dialog.LoginBindListDialog
import com.sysarix.kuasheng.biz.login.ui.dialog.LoginSafeDialog
import com.sysarix.kuasheng.biz.login.ui.popupwindow.phone.LoginPhonesListener
import com.sysarix.kuasheng.biz.login.ui.popupwindow.phone.LoginPhonesPopup
import com.sysarix.kuasheng.biz.login.ui.popupwindow.phone.LoginPhonesPopupItem
import com.sysarix.kuasheng.biz.login.util.FlowBus
import com.sysarix.kuasheng.biz.login.util.FlowBusConstant
import com.sysarix.kuasheng.biz.login.util.KvLoginUtil
import com.sysarix.kuasheng.common.http.util.EnvironmentUtils
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.fullscreenvideoview.KyeVideoViewListener
import com.sysarix.kuasheng.common.ui.routerhelper.ResultCallback
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.common.webview.WebSdk
import com.sysarix.kuasheng.common.webview.ui.WebViewActivity
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import io.reactivex.Single
import io.reactivex.rxjava3.functions.Consumer

/**
 * The login form hosted by LoginActivity: one include per LoginTypeState (account, login-type
 * select, password, SMS, SMS code input); the view model drives which one shows.
 */
class LoginFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): LoginFragment = LoginFragment()
    }

    val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return LoginViewModel(LoginRepository()) as T
            }
        })[LoginViewModel::class.java]
    }

    private var _binding: FragmentLoginBinding? = null
    private val binding get() = _binding!!

    /**
     * The state shown last, so that only a real change of state switches the includes.
     */
    private var shownState: LoginTypeState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVideo()
        initAccount()
        initSelType()
        initPassword()
        initSms()
        initSmsInput()
        initObservers()
        showLogoutTips()
    }

    private fun initVideo() {
        binding.keyVideoview.setKyeVideoViewListener(object : KyeVideoViewListener {
            override fun onPreparing() {}

            override fun onPrepared(mediaPlayer: MediaPlayer) {
                mediaPlayer.isLooping = true
            }

            override fun onError(mediaPlayer: MediaPlayer, i: Int, i1: Int): Boolean = true

            override fun onCompletion(mediaPlayer: MediaPlayer) {}
        })
        binding.keyVideoview.setVideoURI(Uri.parse("android.resource://${requireContext().packageName}/${R.raw.login_background}"))
        binding.keyVideoview.start()
    }

    private fun initAccount() {
        binding.includeLoginStateAccount.apply {
            stateAccountTvTitle.setText(R.string.login_please_input_account)
            stateAccountTvOperation.setText(R.string.login_next)
            stateAccountTvOperation.isEnabled = false
            stateAccountIvClear.visibility = View.GONE
            stateAccountTvNotice.visibility = View.GONE

            val lastAccount = KvLoginUtil.getCurrentEmployeeNumber()
            stateAccountEtAccount.addTextChangedListener(AccountTextWatcher(this, this@LoginFragment))
            if (!lastAccount.isNullOrBlank()) {
                stateAccountEtAccount.setText(lastAccount)
                stateAccountEtAccount.setSelection(lastAccount.length)
            }
            stateAccountCbProtocol.setOnCheckedChangeListener { buttonView, isChecked ->
                stateAccountTvOperation.isEnabled = isChecked && !stateAccountEtAccount.text.isNullOrBlank()
                ClickTracker.trackViewOnClick(buttonView)
            }
            stateAccountIvClear.setOnClickListener {
                stateAccountEtAccount.setText("")
                ClickTracker.trackViewOnClick(it)
            }
            stateAccountTvOperation.setOnClickListener {
                onAccountNext()
                ClickTracker.trackViewOnClick(it)
            }
            val openPrivacy = View.OnClickListener {
                activity?.let { act -> WebViewActivity.loadUrl(act, LoginApiConst.KS_APP_PRIVACY, "隐私政策") }
                ClickTracker.trackViewOnClick(it)
            }
            stateAccountTvProtocol.setOnClickListener(openPrivacy)
            tvPrivatePolicy.setOnClickListener(openPrivacy)

            tvEnvironment.text = EnvironmentUtils.getEnvironmentNameNew()
            changeEnvironment.setOnClickListener {
                RouterManager.jumpEnvironmentActivity(activity)
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    /**
     * The account step: a blank employee number or an unaccepted protocol sends nothing.
     */
    private fun onAccountNext() {
        val accountBinding = binding.includeLoginStateAccount
        val account = accountBinding.stateAccountEtAccount.text?.toString()?.trim()
        if (account.isNullOrEmpty()) {
            ToastUtil.showWarn(R.string.login_account_not_null)
            return
        }
        if (!accountBinding.stateAccountCbProtocol.isChecked) {
            return
        }
        KeyboardUtils.hideSoftInput(accountBinding.stateAccountEtAccount)
        loginViewModel.authAccount(account) { newBindType, onLoginClick ->
            showBindDialog(newBindType, onLoginClick)
        }
    }

    /**
     * 1: this device becomes a bound device; 2: the fixed devices are full, only a temporary login
     * is possible; 3: replace a bound device, log in temporarily or bind this one as another.
     */
    private fun showBindDialog(newBindType: Int, onLoginClick: ((type: Int) -> Unit)?) {
        dismissLoading()
        val act = activity ?: return
        if (act.isFinishing) return
        val accountInfo = loginViewModel.authAccountInfo
        val tempBindCount = accountInfo?.tempBindCount ?: 0
        val tempBindLimit = accountInfo?.tempBindLimit ?: 0
        val staticBindLimit = accountInfo?.staticBindLimit ?: 2
        when (newBindType) {
            1 -> LoginSafeDialog(act, staticBindLimit, loginViewModel.employeeId.value)
                .setOnLoginSafeDialogListener(LoginSafeListener(onLoginClick))
                .show()

            2 -> LoginBindListDialog(act, tempBindCount, tempBindLimit, staticBindLimit)
                .setOnLoginBindListDialogListener(LoginBindTempListener(onLoginClick))
                .show()

            else -> LoginBindDialog(
                act,
                loginViewModel.loginTypes.value?.get(LoginViewModel.LOGIN_MODE_FACE) == true,
                tempBindCount,
                tempBindLimit,
                loginViewModel.deviceBindInfo?.fixedDeviceNum ?: 0
            ).setOnLoginBindDialogListener(LoginBindDialogAction(onLoginClick))
                .show()
        }
    }

    private fun initSelType() {
        binding.includeLoginStateSelType.apply {
            stateSelTypeTvTitle.setText(R.string.login_select_login_mode)
            stateSelTypeTvNotice.visibility = View.GONE
            stateSelTypeTvPasswordLogin.setOnClickListener {
                loginViewModel.setLoginState(LoginTypeState.STATE_PASSWORD)
                ClickTracker.trackViewOnClick(it)
            }
            stateSelTypeTvSmsCodeLogin.setOnClickListener {
                loginViewModel.setLoginTypeSms()
                ClickTracker.trackViewOnClick(it)
            }
            stateSelTypeTvFaceLogin.setOnClickListener {
                loginViewModel.setLoginState(LoginTypeState.STATE_LOGIN_FACE)
                ClickTracker.trackViewOnClick(it)
            }
            stateSelTypeTvSwitchAccount.setOnClickListener {
                loginViewModel.setLoginState(LoginTypeState.STATE_ACCOUNT)
                ClickTracker.trackViewOnClick(it)
            }
            stateSelTypeTvForgetPassword.setOnClickListener {
                RouterManager.toForgetPwdAct(activity, loginViewModel.employeeId.value)
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    private fun initPassword() {
        binding.includeLoginStatePwd.apply {
            statePwdTvOperation.setText(R.string.login_text)
            statePwdTvOperation.isEnabled = false
            statePwdIvClear.visibility = View.GONE
            statePwdViewLoginWait.visibility = View.GONE
            statePwdEtPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val enable = !s.isNullOrEmpty()
                    statePwdTvOperation.isEnabled = enable
                    statePwdIvClear.visibility = if (enable) View.VISIBLE else View.GONE
                }
            })
            statePwdIvClear.setOnClickListener {
                statePwdEtPassword.setText("")
                ClickTracker.trackViewOnClick(it)
            }
            statePwdCbPasswordVisible.setOnCheckedChangeListener { buttonView, isChecked ->
                statePwdEtPassword.inputType = if (isChecked) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                statePwdEtPassword.setSelection(statePwdEtPassword.text?.length ?: 0)
                ClickTracker.trackViewOnClick(buttonView)
            }
            statePwdTvOperation.setOnClickListener {
                onPasswordLogin()
                ClickTracker.trackViewOnClick(it)
            }
            statePwdTvForgetPassword.setOnClickListener {
                RouterManager.toForgetPwdAct(activity, loginViewModel.employeeId.value)
                ClickTracker.trackViewOnClick(it)
            }
            statePwdTvSwitchAccount.setOnClickListener {
                loginViewModel.setLoginState(LoginTypeState.STATE_ACCOUNT)
                ClickTracker.trackViewOnClick(it)
            }
            statePwdTvSwitchFace.setOnClickListener {
                loginViewModel.setLoginState(LoginTypeState.STATE_SELECT)
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    /**
     * Accounts marked isJumpSecurityLogin pass the web security check first; its verify id goes
     * with the password.
     */
    private fun onPasswordLogin() {
        val passwordView = binding.includeLoginStatePwd.statePwdEtPassword
        val password = passwordView.text?.toString()
        if (password.isNullOrEmpty()) {
            return
        }
        KeyboardUtils.hideSoftInput(passwordView)
        if (loginViewModel.authAccountInfo?.isJumpSecurityLogin == true) {
            securityVerify().subscribe({ loginViewModel.login(password) }, { it.printStackTrace() })
        } else {
            loginViewModel.login(password)
        }
    }

    private fun securityVerify(): Single<Boolean> {
        return Single.create { emitter ->
            val act = activity
            if (act == null) {
                emitter.onError(IllegalStateException("not attached"))
                return@create
            }
            WebSdk.addJavascriptInterface(LoginAuthJsInterface())
            val intent = Intent(act, WebViewActivity::class.java)
            intent.putExtra("mUrl", LoginApiConst.KS_APP_LOGIN_SECURITY)
            intent.putExtra("mProgressBar", true)
            intent.putExtra("mTitle", "安全验证")
            val onResult = LoginSecurityResult(this, emitter)
            act.startForResult(intent, ResultCallback { onResult(it) })
        }
    }

    private fun initSms() {
        binding.includeLoginStateSms.apply {
            stateSmsTvSmsCodeSend.setOnClickListener {
                loginViewModel.sendLoginSmsCode()
                ClickTracker.trackViewOnClick(it)
            }
            val choosePhone = View.OnClickListener {
                showPhonesPopup(it)
                ClickTracker.trackViewOnClick(it)
            }
            stateSmsLayoutPhoneShow.setOnClickListener(choosePhone)
            stateSmsIvPhoneExpend.setOnClickListener(choosePhone)
            stateSmsTvSwitchAccount.setOnClickListener {
                loginViewModel.setLoginState(LoginTypeState.STATE_ACCOUNT)
                ClickTracker.trackViewOnClick(it)
            }
            stateSmsTvSwitchFace.setOnClickListener {
                loginViewModel.setLoginState(LoginTypeState.STATE_SELECT)
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    /**
     * The company and the private phone, when both exist, are offered in a drop-down.
     */
    private fun showPhonesPopup(anchor: View) {
        val act = activity ?: return
        val info = loginViewModel.loginSmsPhoneInfo ?: return
        if (info.companyPhone.isNullOrBlank() || info.phone.isNullOrBlank()) return
        val current = loginViewModel.currSmsPhone.value?.first
        val items = mutableListOf(
            LoginPhonesPopupItem("company", 0, info.companyPhone, current == "company"),
            LoginPhonesPopupItem("private", 0, info.phone, current == "private")
        )
        LoginPhonesPopup(act, items, object : LoginPhonesListener {
            override fun onItemClick(item: LoginPhonesPopupItem) {
                loginViewModel.currSmsPhone.value = Pair(item.key, item.title)
            }

            override fun onDismiss() {}
        }, anchor.width).show(anchor)
    }

    private fun initSmsInput() {
        binding.includeLoginStateSmsInput.apply {
            stateSmsInputsmsVerifyCodeViewNew.setInputCallback(SmsInputCallback(this, this@LoginFragment))
            stateSmsInputtvSmsCodeBack.setOnClickListener {
                stateSmsInputsmsVerifyCodeViewNew.clearCode()
                loginViewModel.setLoginState(LoginTypeState.STATE_SMS)
                ClickTracker.trackViewOnClick(it)
            }
            stateSmsInputtvNoticeSmsCodeRetry.setOnClickListener {
                if ((loginViewModel.smsCountDown.value ?: 0) <= 0) {
                    loginViewModel.sendLoginSmsCode()
                }
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    private fun initObservers() {
        loginViewModel.loginFormState.observe(viewLifecycleOwner) {
            onLoginState(it.loginStateType, it.loginStateMsgText)
        }
        loginViewModel.loadingStatus.observe(viewLifecycleOwner) { (loading, msg) ->
            val ring = binding.includeLoginStateAccount.stateAccountPvLoginHeader
            if (loading) {
                ring.loading()
                showLoading(if (msg.isNullOrBlank()) getString(R.string.login_text_loading) else msg)
            } else {
                ring.reset()
                dismissLoading()
                if (!msg.isNullOrBlank()) {
                    ToastUtil.showWarn(msg)
                }
            }
        }
        loginViewModel.employeeId.observe(viewLifecycleOwner) {
            binding.includeLoginStateSelType.stateSelTypeTvEmployeeNumber.text = it
            binding.includeLoginStatePwd.statePwdTvEmployeeNumber.text = it
            binding.includeLoginStateSms.stateSmsTvEmployeeNumber.text = it
            binding.includeLoginStateAccount.stateAccountTvEmployeeNumber.text = it
        }
        loginViewModel.accountAvatarUrl.observe(viewLifecycleOwner) { url ->
            listOf(
                binding.includeLoginStateAccount.stateAccountIvLoginHeader,
                binding.includeLoginStateSelType.stateSelTypeIvLoginHeader,
                binding.includeLoginStatePwd.statePwdIvLoginHeader,
                binding.includeLoginStateSms.stateSmsIvLoginHeader
            ).forEach { loadAvatar(it, url) }
        }
        loginViewModel.loginTypes.observe(viewLifecycleOwner) { types ->
            binding.includeLoginStateSelType.apply {
                stateSelTypeTvPasswordLogin.visibility =
                    if (types?.get(LoginViewModel.LOGIN_MODE_PWD) == true) View.VISIBLE else View.GONE
                stateSelTypeTvSmsCodeLogin.visibility =
                    if (types?.get(LoginViewModel.LOGIN_MODE_SMS) == true) View.VISIBLE else View.GONE
                stateSelTypeTvFaceLogin.visibility =
                    if (types?.get(LoginViewModel.LOGIN_MODE_FACE) == true) View.VISIBLE else View.GONE
            }
            val others = if ((types?.count { it.value } ?: 0) > 1) View.VISIBLE else View.GONE
            binding.includeLoginStatePwd.statePwdTvSwitchFace.visibility = others
            binding.includeLoginStateSms.stateSmsTvSwitchFace.visibility = others
        }
        loginViewModel.currSmsPhone.observe(viewLifecycleOwner) { phone ->
            val number = phone?.second ?: ""
            binding.includeLoginStateSms.stateSmsTvPhoneNumber.text = number
            binding.includeLoginStateSmsInput.stateSmsInputtvNoticeSmsPhone.text = "验证码已发送至 $number"
            val both = !loginViewModel.loginSmsPhoneInfo?.companyPhone.isNullOrBlank() &&
                    !loginViewModel.loginSmsPhoneInfo?.phone.isNullOrBlank()
            binding.includeLoginStateSms.stateSmsIvPhoneExpend.visibility = if (both) View.VISIBLE else View.GONE
        }
        loginViewModel.smsCountDown.observe(viewLifecycleOwner) { seconds ->
            binding.includeLoginStateSmsInput.stateSmsInputtvNoticeSmsCodeRetry.apply {
                if ((seconds ?: 0) > 0) {
                    text = "${seconds}s后重新获取"
                    isEnabled = false
                } else {
                    text = "重新获取验证码"
                    isEnabled = true
                }
            }
        }
        // The face verify screen's cancel ends the face login that is waiting.
        FlowBus.with<Boolean>(FlowBusConstant.CANCEL_FACE_LOGIN).register(viewLifecycleOwner) {
            loginViewModel.setLoginState(LoginTypeState.STATE_SELECT)
        }
        // Before any state is set the account step shows.
        if (loginViewModel.loginFormState.value == null) {
            onLoginState(null, null)
        }
    }

    private fun loadAvatar(view: ImageView, url: String?) {
        if (url.isNullOrBlank()) {
            view.setImageResource(R.mipmap.icon_logo_header)
        } else {
            Glide.with(this).load(url)
                .placeholder(R.mipmap.icon_logo_header)
                .error(R.mipmap.icon_logo_header)
                .circleCrop()
                .into(view)
        }
    }

    private fun onLoginState(state: LoginTypeState?, msg: String?) {
        val current = state ?: LoginTypeState.STATE_ACCOUNT
        when (current) {
            LoginTypeState.STATE_LOGIN_SUCCESS -> {
                dismissLoading()
                ToastUtil.showComplete(R.string.login_success)
                activity?.let {
                    PluginService.getService(IHomeService::class.java)?.toHome(it, true, 1)
                }
                return
            }

            LoginTypeState.STATE_LOGIN_LOADING -> {
                showLoading(getString(R.string.login_text_loading))
                binding.includeLoginStatePwd.statePwdViewLoginWait.visibility = View.VISIBLE
                return
            }

            LoginTypeState.STATE_LOGIN_FACE -> {
                startFaceLogin()
                return
            }

            LoginTypeState.STATE_LOGIN_LOADING_BY_FACE -> return

            else -> {
                dismissLoading()
                binding.includeLoginStatePwd.statePwdViewLoginWait.visibility = View.GONE
            }
        }
        if (!msg.isNullOrBlank()) {
            ToastUtil.showWarn(msg)
        }
        if (shownState == current) return
        shownState = current
        binding.includeLoginStateAccount.root.visibility = visibleIf(current == LoginTypeState.STATE_ACCOUNT)
        binding.includeLoginStateSelType.root.visibility = visibleIf(current == LoginTypeState.STATE_SELECT)
        binding.includeLoginStatePwd.root.visibility = visibleIf(current == LoginTypeState.STATE_PASSWORD)
        binding.includeLoginStateSms.root.visibility = visibleIf(current == LoginTypeState.STATE_SMS)
        binding.includeLoginStateSmsInput.root.visibility = visibleIf(current == LoginTypeState.STATE_SMS_INPUT)
        when (current) {
            LoginTypeState.STATE_PASSWORD -> binding.includeLoginStatePwd.statePwdEtPassword.setText("")
            LoginTypeState.STATE_SMS_INPUT -> {
                binding.includeLoginStateSmsInput.stateSmsInputsmsVerifyCodeViewNew.clearCode()
                binding.includeLoginStateSmsInput.stateSmsInputsmsVerifyCodeViewNew.requestInputFocus()
            }
            else -> {}
        }
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    /**
     * Face login: the liveness result (a FaceModel JSON) goes to the view model; a refused camera
     * permission offers the app settings.
     */
    private fun startFaceLogin() {
        val act = activity ?: return
        val faceService = PluginService.getService(IFaceService::class.java) ?: return
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            faceService.startFaceLiveness(act) { faceJson -> loginViewModel.loginFace(activity, faceJson) }
            return
        }
        RxPermissionsManager.get(Consumer { granted: Boolean ->
            if (granted) {
                faceService.startFaceLiveness(act) { faceJson -> loginViewModel.loginFace(activity, faceJson) }
            } else {
                loginViewModel.setLoginState(LoginTypeState.STATE_SELECT)
                val openSettings = OpenAppSettings(this)
                KyeAlertDialog(act).apply {
                    setTitleText("提示")
                    setText("刷脸登录需开启相机权限")
                    setRightBtnText("去设置")
                    setCancelListener { dismiss() }
                    setOkListener {
                        dismiss()
                        openSettings()
                    }
                }.show()
            }
        }, Manifest.permission.CAMERA)
    }

    /**
     * A logout tip left by the last logout is shown once, unless this screen was opened without a
     * logout.
     */
    private fun showLogoutTips() {
        if (arguments?.getBoolean("isNoneLogout", false) == true) return
        val tips = KvLoginUtil.getLogoutTips()
        if (tips.isNullOrBlank()) return
        binding.includeLoginStateAccount.stateAccountTvNotice.text = tips
        binding.includeLoginStateAccount.stateAccountTvNotice.visibility = View.VISIBLE
        KvLoginUtil.setLogoutTips(null)
    }

    /**
     * Back steps out of the current state (code input to SMS, a login method to the method list,
     * the method list to the account); on the account step it is left to the activity.
     */
    override fun onKeyEvent(keyCode: Int?, event: KeyEvent?): Boolean? {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        val previous = when (loginViewModel.loginState) {
            LoginTypeState.STATE_SMS_INPUT -> LoginTypeState.STATE_SMS
            LoginTypeState.STATE_PASSWORD, LoginTypeState.STATE_SMS -> LoginTypeState.STATE_SELECT
            LoginTypeState.STATE_SELECT -> LoginTypeState.STATE_ACCOUNT
            else -> null
        } ?: return false
        loginViewModel.setLoginState(previous)
        return true
    }

    override fun onResume() {
        super.onResume()
        _binding?.keyVideoview?.onResume()
    }

    override fun onPause() {
        super.onPause()
        _binding?.keyVideoview?.onPause()
    }

    override fun onDestroyView() {
        _binding?.keyVideoview?.onDestroy()
        dismissLoading()
        super.onDestroyView()
        _binding = null
    }
}
