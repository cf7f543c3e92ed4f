/*
 * Runs a multi-step login and publishes its progress as LoginFormState through loginFormState,
 * with a loading flag and message in loadingStatus. authAccount must run first: it stores
 * employeeId, the account record, the allowed login modes and the device bind info, then picks the
 * next state or asks the UI to choose a bind type. The password, face and SMS entry points each
 * build a LoginReq and pass it to login(LoginReq), which adds device fields and sends it through
 * the repository. A successful response is saved, then loginKimSdk logs into the IM SDK, and
 * STATE_LOGIN_SUCCESS is posted only after that succeeds. Every failure goes through loginFailed,
 * which chooses the next state from the request's grant type.
 */
package com.sysarix.kuasheng.biz.login.ui

import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IKsPermissionService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.login.model.EmployeeType
import com.sysarix.kuasheng.biz.login.model.FaceModel
import com.sysarix.kuasheng.biz.login.model.FaceStatusModel
import com.sysarix.kuasheng.biz.login.model.LoginVerifyMobileResInfo
import com.sysarix.kuasheng.biz.login.net.api.LoginRepository
import com.sysarix.kuasheng.biz.login.net.req.LoginReq
import com.sysarix.kuasheng.biz.login.net.req.LoginReqExtend
import com.sysarix.kuasheng.biz.login.net.res.DeviceBindTypeInfo
import com.sysarix.kuasheng.biz.login.net.res.LoginResBean
import com.sysarix.kuasheng.biz.login.util.FlowBus
import com.sysarix.kuasheng.biz.login.util.KvLoginUtil
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.Encrypt
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.MEIDUtil
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.module.api.IContactService
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.snail.antifake.jni.EmulatorDetectUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.getWarnMsg
import unnamed.showWarnMsg

class LoginViewModel constructor(
    private val loginRepository: LoginRepository,
) : ViewModel() {

    /**
     * These strings serve as the grant_type sent to the server, as keys of loginTypes, and in
     * login they map to the stored login type 1, 2 or 3.
     */
    companion object {

        //登录方式
        const val LOGIN_MODE_FACE = "face"
        const val LOGIN_MODE_PWD = "password"
        const val LOGIN_MODE_SMS = "sms"

    }

    /**
     * Written only through setLoginState with postValue. A new state therefore reaches loginState
     * only after it is delivered on the main thread.
     */
    private val _loginForm = MutableLiveData<LoginFormState>()

    val loginFormState: LiveData<LoginFormState> = _loginForm

    /**
     * 账号头像
     */
    val accountAvatarUrl = MutableLiveData<String?>()

    /**
     * 员工工号
     */
    val employeeId = MutableLiveData<String>()


    /**
     * Null until the first posted state is delivered. login uses it to ignore calls while loading
     * or after success.
     */
    val loginState: LoginTypeState?
        get() = loginFormState.value?.loginStateType


    fun setLoginState(state: LoginTypeState, msgTxt: String? = null) {
        _loginForm.postValue(LoginFormState(state, msgTxt))
    }

    /**
     * Set only in authAccount from the account query. Its VIP flag, staticBindLimit and temporary
     * bind counts drive the bind dialog choice and getBindDeviceTips.
     */
    var authAccountInfo: EmployeeType? = null
        private set

    /**
     * 当前用户可以设置的登录方式
     */
    val loginTypes = MutableLiveData<LinkedHashMap<String, Boolean>?>()

    /**
     * Filled by setLoginTypeSms. Its accountPasswordVerifyToken is sent with every SMS code
     * request.
     */
    var loginSmsPhoneInfo: LoginVerifyMobileResInfo? = null
        private set
    /**
     * Last device bind result from authAccount. getBindDeviceTips omits the bind-success text when
     * its bindType is "10".
     */
    var deviceBindInfo: DeviceBindTypeInfo? = null
        private set

    //0:默认设备 1:临时设备 2:替换设备
    var deviceSelBindType: Int = 0


    /**
     * first is the phone type, "company" or "private", and is sent as mobile_type. second is the
     * number to show.
     */
    val currSmsPhone = MutableLiveData<Pair<String?, String?>>()
    /**
     * Disposed before each new countdown starts, so only one timer updates smsCountDown.
     */
    private var smsCountDownDisp: Disposable? = null//短信倒计时

    //验证码倒计时
    val smsCountDown = MutableLiveData<Int>()

    //部分接口输入安全校验 账号密码的token
    var loginSecurityVerifyId: Pair<String?, String?> = Pair("", "")
    /**
     * Set only after a successful send. sendLoginSmsCode uses it with smsCountDown to avoid
     * resending to the same phone type while the countdown runs.
     */
    private var smsCountDownPhone: String? = null//短信倒计时对应的手机号类型


    /**
     * first shows or hides the loading indicator; second is the message to show. It starts hidden
     * with an empty message.
     */
    val loadingStatus = MutableLiveData<Pair<Boolean, String?>>(Pair(false,""))
    /**
     * Holds the running login request so that cancelling the face verify screen can stop it.
     */
    private var loginJob : Job? = null

    /**
     * Fixed order: account query, then login config, then device bind type. Any unsuccessful
     * response stops the flow and puts its warning in loadingStatus. onShowBindDialog gets a
     * proposed bind type and a callback. The UI calls that callback with the chosen type, which
     * decides the next state.
     */
    fun authAccount(employeeIDTxt: String?, onShowBindDialog: (newBindType: Int, orgUnitList:((type : Int)-> Unit)?) -> Unit) {

        // Saved before the network check, so the number is kept even when the device is offline.
        KvLoginUtil.setCurrentEmployeeNumber(employeeIDTxt)

        if (!NetworkUtils.isConnected(AppGlobals.get())) {
            Toast.makeText(AppGlobals.get(), "似乎已断开与互联网的连接", Toast.LENGTH_SHORT).show()
            return
        }

        // Uses setValue, so this method must be called on the main thread. Updates inside the
        // coroutine use postValue.
        loadingStatus.value = Pair(true, "加载中...")

        employeeId.value = employeeIDTxt



        viewModelScope.launch(Dispatchers.Main) {

            try {

                val result =loginRepository.authAccount(employeeIDTxt, DeviceUtils.getDeviceID())
                if (!result.success) {
                    loadingStatus.postValue(Pair(false, result.getWarnMsg()?.toString()?: ""))
                    return@launch

                }

                // The gray flag is stored before the device checks, so it is kept even when the
                // device is locked out.
                KvEnvironmentKvUtils.setGray(result.data?.isGray)

                authAccountInfo = result.data

                if (authAccountInfo != null) {

                    // A null status counts as 0. Status 3 or more stops a non-VIP account with the
                    // lock message. Status 2 only shows a warning and the flow continues. VIP
                    // accounts skip both checks.
                    if ((authAccountInfo?.deviceStatus ?: 0) >= 3 && authAccountInfo?.isVipAccount != true) {

                        loadingStatus.postValue( Pair(false, "此设备疑似非法登录他人帐号，已锁定，凌晨00:00自动解锁设备"))

                        return@launch
                    } else if ((authAccountInfo?.deviceStatus ?: 0) >= 2 && authAccountInfo?.isVipAccount != true) {
                        ToastUtil.showWarn("此设备疑似非法登录他人帐号")
                    }
                }

                //获取登录方式
                val loginConfigInfo = loginRepository.getLoginConfig(employeeIDTxt)
                if (!loginConfigInfo.success) {
                    loadingStatus.postValue(Pair(false, loginConfigInfo.getWarnMsg()?.toString()))

                    return@launch
                }

                // Every mode returned by the config is enabled. On an emulator, face is then kept
                // as a key with false. If building the map throws, loginTypes becomes null and the
                // flow still goes on to the bind query.
                try {
                    val loginTypes2 = LinkedHashMap<String, Boolean>()

                    loginConfigInfo.data?.forEach {
                        loginTypes2[it] = true
                    }

                    if (EmulatorDetectUtil.isEmulator(AppGlobals.get())) {
                        loginTypes2[LOGIN_MODE_FACE] = false
                    }
                    loginTypes.postValue(loginTypes2)
                } catch (t: Throwable) {
                    KyLog.e("${LoginViewModel::class.java.simpleName}", "judgeFaceRegistered: e = $t")
                    loginTypes.postValue(null)

                }

                // This local shadows the property of the same name, which is why the next
                // assignment qualifies it with this@LoginViewModel.
                val deviceBindInfo = loginRepository.getDeviceBindType(employeeIDTxt)

                if (!deviceBindInfo.success) {
                    loadingStatus.postValue(Pair(false, deviceBindInfo.getWarnMsg()?.toString()))

                    return@launch
                }
                this@LoginViewModel.deviceBindInfo = deviceBindInfo.data


                // bindType "10" goes straight to the select state without showing the bind dialog.
                if (this@LoginViewModel.deviceBindInfo?.bindType == "10") {
                    //跳转到选择登录方式
                    setLoginState(LoginTypeState.STATE_SELECT)
                } else {

                    // A VIP account, or one with no fixed devices, gives 1. Otherwise the limit
                    // (default 2) minus fixedDeviceNum decides: limit 2 with 2 fixed gives 2, and
                    // limit 3 with 1 fixed gives 3.
                    val newBindType =
                        if (authAccountInfo?.isVipAccount == true || (deviceBindInfo.data?.fixedDeviceNum ?: 0) <= 0) {
                            1
                        } else if ((authAccountInfo?.staticBindLimit ?: 2) - (deviceBindInfo.data?.fixedDeviceNum
                                ?: 0) <= 0
                        ) {
                            //固定设备数量已满
                            2
                        } else
                            3


                    // The chosen type replaces deviceSelBindType only when it is above zero.
                    // Choice 2 goes to face login if face is enabled, and otherwise to password
                    // with a toast. Any other choice goes to the select state.
                    onShowBindDialog(newBindType) {
                        if (it > 0) {
                            this@LoginViewModel.deviceSelBindType = it
                        }

                        if (it == 2) {
                            val enableFaceLogin =
                                loginTypes.value?.get(LOGIN_MODE_FACE) ?: false

                            if (enableFaceLogin)
                            //可人脸登录，跳转人脸界面
                                setLoginState(LoginTypeState.STATE_LOGIN_FACE)
                            else {
                                ToastUtil.showWarn("您还未采集人脸信息，请先使用密码登录")
                                setLoginState(LoginTypeState.STATE_PASSWORD)
                            }
                        } else {
                            setLoginState(LoginTypeState.STATE_SELECT)
                        }

                    }

                }
            } catch (t: Throwable) {
                // Any exception in the steps above hides loading and shows the exception text.
                loadingStatus.postValue(Pair(false, t.toString()))
                t.printStackTrace()
            }
        }
    }


    /**
     * The password is encrypted before it is sent. verifyId comes from the second part of
     * loginSecurityVerifyId.
     */
    fun login(password: String?) {
        val loginReq = LoginReq()

        loginReq.grant_type = LOGIN_MODE_PWD
        loginReq.password = Encrypt.encrypt(password)
        loginReq.verifyId = loginSecurityVerifyId.second


        login(loginReq)
    }

    /**
     * Only a parsed result with isSuccess true opens the verify screen in verifying mode and sends
     * the face request. A null or failed parse hides loading, opens the screen in fail mode and
     * reports the result code, or -1 when parsing gave null.
     */
    fun loginFace(activity: FragmentActivity?, faceJson: String?) {
        setLoginState(LoginTypeState.STATE_LOGIN_LOADING_BY_FACE)

        var faceModel = GsonUtils.fromJson(faceJson, FaceModel::class.java)

        if (faceModel?.isSuccess == true) {

            toFaceVerify(activity, LoginFaceType.VERIFYING.value)

            val loginReq = LoginReq()

            loginReq.grant_type = LOGIN_MODE_FACE
            // Both face-version fields are set to the fixed value "faceV4".
            loginReq.newFace = "faceV4"
            loginReq.faceV4 = "faceV4"
            loginReq.face_device_id = faceModel.getxDeviceId()
            loginReq.skey = faceModel.getsKey()
            loginReq.image = faceModel.data

            login(loginReq)
        } else {
            loadingStatus.postValue(Pair(false,""))
            toFaceVerify(activity, LoginFaceType.VERIFY_FAIL.value)
            PluginService.getService(IImKitService::class.java).logReports("login_face_collecting_failed",faceModel?.code ?: -1)
        }

    }

    /**
     * The screen result decides what happens next: retry returns to face capture, and cancel stops
     * the pending login job. A FlowBus listener on "LoginFaceVerifyRetry", bound to the activity's
     * lifecycle, also returns to face capture.
     */
    private fun toFaceVerify(activity: FragmentActivity?, type: Int) {
        activity?.startForResult(Intent(activity, LoginFaceVerifyActivity::class.java).apply {
            putExtra("flag_verify_type", type)
        }) { result ->
            if (result?.data?.getBooleanExtra("retry", false) == true) {
                //跳转到人脸识别
                setLoginState(LoginTypeState.STATE_LOGIN_FACE)
            }else if (result?.data?.getBooleanExtra("cancel", false) == true) {
                loginJob?.cancel()
            }
        }

        //人脸重试
        if (activity != null) {
            // The listener is registered only when the activity provides a lifecycle owner.
            CommonHelper.getAsLifecycleOwner(activity)?.let {
                FlowBus.with<String>("LoginFaceVerifyRetry").register(it) {
                    //跳转到人脸识别
                    setLoginState(LoginTypeState.STATE_LOGIN_FACE)
                }
            }
        }
    }


    /**
     * Ignored while a login is loading or after success. temp_device is "true" only for bind type
     * 1, and is_replace_device is "true" only for 2. For example, type 0 sends "false" for both.
     */
    fun login(loginReq : LoginReq) {

        if (loginState == LoginTypeState.STATE_LOGIN_LOADING || loginState == LoginTypeState.STATE_LOGIN_SUCCESS) return

        // Start time for the login_time report. It is measured after the IM step ends, whether
        // that step succeeds or fails.
        val elapsed = SystemClock.elapsedRealtime()



        setLoginState(LoginTypeState.STATE_LOGIN_LOADING)

        // employeeId is set in authAccount, so authAccount must have run before this point.
        loginReq.account = employeeId.value
        loginReq.app_id = "YOUR_APP_ID"
        loginReq.device_ip = DeviceUtils.getLocalIpAddress()
        loginReq.device_id = DeviceUtils.getDeviceID()
        loginReq.device_brand = Build.BRAND
        loginReq.device_model = Build.MODEL
        loginReq.temp_device = (deviceSelBindType == 1).toString()
        loginReq.is_replace_device = (if (deviceSelBindType == 2) "true" else "false")

        LoginReqExtend().run {
            this.osType = "android"
            this.osVersion = "${Build.VERSION.SDK_INT}"
            this.appVersion = SystemUtil.getVersionName(AppGlobals.get())
            // The install time is formatted with the pattern "yyyy-MM-dd HH:mm:ss" in the device's
            // default locale and time zone.
            this.installTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(SystemUtil.getInstallTime(AppGlobals.get()))
            this.meid = MEIDUtil.getMeidOnly(AppGlobals.get())
            loginReq.ks_extend_data = this
        }

        // The job is kept in loginJob so that cancelling the face verify screen can stop this
        // request.
        loginJob = viewModelScope.request({
                                              loginRepository.login(loginReq)
                                          }, callBack = {
            setOnSuccess { loginResBean ->
                //保存用户登录信息
                loginResBean?.let {

                    KyLog.dt("LoginViewModel", "onSuccess")

                    // For example, an SMS login stores 1 and an unknown grant type stores 0.
                    val loginType = when (loginReq.grant_type) {
                        LOGIN_MODE_SMS -> 1

                        LOGIN_MODE_PWD -> 2

                        LOGIN_MODE_FACE -> 3

                        else -> 0
                    }

                    KvLoginUtil.setLoginType(loginType)

                    // The avatar URL is stored under the account number, so updateAvatar can find
                    // it later for that account.
                    employeeId.value?.let { el -> KvLoginUtil.setAccountAvatarUrl(el, loginResBean.personInfo?.headUrl) }

                    // Server login info and the token are saved before the IM login. If the IM
                    // login fails, both are cleared again below.
                    val userService = PluginService.getService(IUserService::class.java)
                    userService.saveServerLoginInfo(GsonUtils.toJson(loginResBean))
                    userService.setTemporaryLogin(this@LoginViewModel.deviceSelBindType == 1)

                    loginResBean.accessToken?.let { KvEnvironmentKvUtils.setAuthorityToken(it) }

                    // The success state and the bind tips wait for the IM callback. A failed IM
                    // login ends as a login failure with code -1.
                    loginKimSdk(loginResBean) { success, errMsg ->
                        if (success){
                            KvLoginUtil.setLoginTipsTxt(getBindDeviceTips())
                            setLoginState(LoginTypeState.STATE_LOGIN_SUCCESS)
                        }  else {
                            loginFailed(loginReq.grant_type, errMsg, -1)

                            userService.saveServerLoginInfo("")
                            KvEnvironmentKvUtils.setAuthorityToken("")
                        }

                        // Elapsed milliseconds from the start of the request to the end of the IM
                        // step, reported as an Int.
                        val pass :Long = SystemClock.elapsedRealtime() - elapsed
                        PluginService.getService(IImKitService::class.java).logReports("login_time",pass.toInt())
                    }
                } ?: run {
                    // A successful call with a null body is treated as a failure for this grant
                    // type, with code -1.
                    KyLog.dt("LoginViewModel", "onSuccess but loginResBean is null")
                    loadingStatus.postValue(Pair(false, ""))
                    loginFailed(loginReq.grant_type, "", -1)
                }
            }

            setOnFailed { code, msg ->
                KyLog.dt("LoginViewModel", "onFailed,code=$code,msg=$msg")
                when (code) {
                    // 100001 replaces the server message with a fixed wrong-password text. 33018
                    // shows the server message in a one-button dialog on the top activity, stops
                    // loading and returns the login state to the input step of the login type.
                    100001 -> {
                        loginFailed(loginReq.grant_type, "密码错误", code)
                    }

                    33018 -> {
                        ActivityManager.getInstance().getTopActivity()?.also { curActivity ->
                            KyeAlertDialog(curActivity).apply {
                                setText(msg)
                                setSingleBnt(true)
                                setCenterBtnText("我知道了")
                                setOkListener { this@apply.dismiss() }
                            }.show()
                        }
                        loadingStatus.postValue(Pair(false, ""))
                        loginFailed(loginReq.grant_type, "", code)
                    }

                    else -> {
                        // All other codes pass the server message straight to loginFailed.
                        loginFailed(loginReq.grant_type, msg, code)
                    }
                }
            }

            setOnComplete {
                KyLog.dt("LoginViewModel", "onComplete")
            }
        })
    }

    //登录成功后的设备绑定提示语
    fun getBindDeviceTips(): String? {
        // For a temporary device: count 2 with limit 3 gives 3, which equals the limit, so the
        // last-use text is chosen. Count 1 gives 2, so the warning text is chosen. Count 3 gives
        // 4, so null is returned. Any other bind type gets the bind-success text unless bindType
        // is "10".
        var msgTxt: String? = null


        if (deviceSelBindType == 1) {
            val tempBindCount = authAccountInfo?.tempBindCount ?: 0
            val tempBindLimit = authAccountInfo?.tempBindLimit ?: 0

            val tipTxt1 = (tempBindCount + 1)
            if (tipTxt1 == tempBindLimit) {
                msgTxt = "已使用了${tipTxt1}次临时登录，此帐号本月无法再使用临时登录！"
            } else if (tipTxt1 < tempBindLimit) {
                msgTxt = "此账号已绑定过${tipTxt1}次临时设备，每个账号每月只能使用${tempBindLimit}次临时设备登录，超过后账号将被锁定"
            }

        } else {
            if (deviceBindInfo?.bindType != "10") {
                msgTxt = "${employeeId.value}与当前设备绑定成功，可在我的/设置/账户安全/设备解绑里面进行解绑"
            }
        }

        return msgTxt
    }


    ///获取IM的USER和TOKEN，初始化IMSDK，并进行登录
    ///IM登录成功后，再保存登录相关信息
    fun loginKimSdk(loginResBean : LoginResBean?, callback: ((Boolean, String) -> Unit)) {
        // Needs a non-null bean, an imUserId and a non-empty imToken. Otherwise the callback gets
        // false with an empty message. The SDK is initialised, the login runs on the IO
        // dispatcher, and the result is handled in a Main coroutine.
        loginResBean?.let {
            // -1 marks a missing id. It is compared as -1L, so imUserId is a Long.
            val userId = it.imUserId ?: -1
            val imToken = it.imToken ?: ""

            if (userId != -1L && !TextUtils.isEmpty(imToken)) {
                KyLog.i("loginImSdk loginViewModel userId$userId")
                val imkitService = PluginService.getService(IImKitService::class.java)
                imkitService.initImSdk()

                viewModelScope.launch(Dispatchers.IO) {
                    PluginService.getService(IImKitService::class.java).loginImSdk(userId, imToken,
                        false,
                        { success ->
                            viewModelScope.launch(Dispatchers.Main) {
                                try {
                                if (success) {
                                    //保存IM 用户相关信息，包括token等
                                    val userService = PluginService.getService(IUserService::class.java)
                                    // User data, IM credentials and the permission list as JSON
                                    // are saved before the callback reports success. The contact
                                    // service is notified only after the callback.
                                    userService.login(GsonUtils.toJson(it))//增加用户数据并登录成功
                                    userService.saveImSdkUser(userId, imToken)

                                    PluginService.getService(IKsPermissionService::class.java)?.apply {
                                        save(it.moduleAuthorityList?.let { moduleAuthorityList -> CommonHelper.toJson(moduleAuthorityList) })
                                    }
                                    KyLog.i("IM登录成功")

                                    callback.invoke(true, "")

                                    PluginService.getService(IContactService::class.java)?.onLogin()

                                    return@launch

                                } else {
                                    KyLog.i("IM登录失败")
                                    callback.invoke(false, "IM登录失败")

                                    // The face failure state is posted for an IM failure whatever
                                    // the grant type.
                                    FlowBus.with<FaceStatusModel>("face_login_state").post(FaceStatusModel(LoginFaceType.VERIFY_FAIL.value, "IM登录失败"))
                                }

                                } catch (ex : Exception){
                                    // An exception thrown while saving or inside the callback
                                    // reports false with the IM exception text.
                                    callback.invoke(false, "IM登录异常")
                                    KyLog.i("im登录异常 msg:"+ex.message)
                                }
                            }

                        })
                }

            } else {
                callback.invoke(false, "")
            }
        } ?: run {
            callback.invoke(false, "")
        }
    }

    /**
     * A grant type other than the three modes changes nothing. The face branch leaves
     * loadingStatus untouched and instead posts VERIFY_FAIL with the message to
     * "face_login_state".
     */
    fun loginFailed(loginType: String?, msg: String?, code: Int?) {
        when (loginType) {
            LOGIN_MODE_SMS -> {
                loadingStatus.postValue( Pair(false, msg))
                setLoginState(LoginTypeState.STATE_SMS_INPUT)
            }

            LOGIN_MODE_FACE -> {
                setLoginState(LoginTypeState.STATE_SELECT)
                // Launched in GlobalScope, so the post is not cancelled when the ViewModel is
                // cleared.
                GlobalScope.launch {
                    FlowBus.with<FaceStatusModel>("face_login_state").post(FaceStatusModel(LoginFaceType.VERIFY_FAIL.value, msg))
                }
                PluginService.getService(IImKitService::class.java).logReports("login_face_verify_failed",
                    code ?: -1)
            }

            LOGIN_MODE_PWD -> {
                loadingStatus.postValue(Pair(false,msg))
                setLoginState(LoginTypeState.STATE_PASSWORD)
                PluginService.getService(IImKitService::class.java).logReports("login_pwd_failed",
                    code ?: -1)
            }
        }
    }


    //切换用户名后，同步更新账号头像信息
    fun updateAvatar(accountId: String) {
        // The id is trimmed before lookup. The LiveData is assigned only when the URL changes,
        // which avoids a repeat notification to observers.
        val avatarUrl = KvLoginUtil.getAccountAvatarUrl(accountId.trim())
        if (avatarUrl != accountAvatarUrl.value) {
            accountAvatarUrl.value = avatarUrl
        }
    }

    fun setLoginTypeSms(){
        // A non-blank company phone is preferred. Otherwise the private phone is used, or "" when
        // it is missing. The SMS state is posted after the numbers are set.
        viewModelScope.launch(Dispatchers.Main) {
            val res = loginRepository.getLoginSmsPhoneNumbers(employeeId.value,"true",DeviceUtils.getDeviceID()?: "", "YOUR_APP_ID")

            loginSmsPhoneInfo = res.data

            //设置手机号信息
            currSmsPhone.value = if (loginSmsPhoneInfo?.companyPhone.isNullOrBlank()) {
                Pair("private", loginSmsPhoneInfo?.phone ?: "")
            } else {
                Pair("company", loginSmsPhoneInfo?.companyPhone ?: "")
            }

            setLoginState(LoginTypeState.STATE_SMS)
        }

    }

    fun sendLoginSmsCode(){
        // For example, resending to "company" while smsCountDown shows 42 goes straight to the
        // input step without a new request.
        if ((smsCountDownPhone == currSmsPhone.value?.first && (smsCountDown.value ?: 0) > 0)) {
            setLoginState(LoginTypeState.STATE_SMS_INPUT)
            return
        }



        viewModelScope.launch(Dispatchers.Main) {
            val createReq = loginRepository.sendLoginSmsCode(employeeId.value!!, (deviceSelBindType == 1).toString(), loginSmsPhoneInfo?.accountPasswordVerifyToken, "true", currSmsPhone.value?.first!!)

            if (!createReq.success) {
                createReq.showWarnMsg()
                return@launch
            }
            smsCountDownPhone = currSmsPhone.value?.first

            smsCountDownDisp?.dispose()
            // The interval emits at once and then every second. Emission n shows 60 - n, from 60
            // down to 0, and emission 61 disposes the timer. doOnDispose resets smsCountDown to 0,
            // including when a new send replaces the timer.
            smsCountDownDisp = Observable.interval(0, 1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnDispose { smsCountDown.value = 0 }
                .subscribe({
                               if (it <= 60) {
                                   smsCountDown.value = (60 - it).toInt()
                               } else
                                   smsCountDownDisp?.dispose()
                           }, {
                               it.printStackTrace()
                           })
            setLoginState(LoginTypeState.STATE_SMS_INPUT)
        }
    }

    /**
     * mobile_type is the phone type chosen in setLoginTypeSms, "company" or "private".
     */
    fun loginSmsCode(smsCode : String){
        val loginReq = LoginReq()
        loginReq.grant_type = LOGIN_MODE_SMS
        loginReq.kuasheng_sms_code = smsCode
        loginReq.mobile_type = currSmsPhone.value?.first

        login(loginReq)
    }
}
