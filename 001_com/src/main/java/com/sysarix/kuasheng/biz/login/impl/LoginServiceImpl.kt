/*
 * Implements the login service interface by delegating to routing, helper objects, a key-value
 * login store and a LoginRepository for network calls. Logout reads the current tokens, launches a
 * remote logout in the background, then records a logout tip through setLogoutTips, which only
 * writes while the user is still logged in. registerCheckTokenObserver attaches a foreground
 * callback that asks the server whether the token is still valid and logs out with the server's
 * reason if it is not. Token QR requests try the newer endpoint first and fall back to the older
 * one, reporting a code and JSON pair to the caller's observer.
 */
package com.sysarix.kuasheng.biz.login.impl

import android.content.Context
import android.util.Pair

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.sysarix.kuasheng.api.ILoginService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.login.helper.FaceRegisterCheckDialogHelper
import com.sysarix.kuasheng.biz.login.helper.WorkbenchLoginHelper
import com.sysarix.kuasheng.biz.login.net.api.LoginApiConst
import com.sysarix.kuasheng.biz.login.net.api.LoginRepository
import com.sysarix.kuasheng.biz.login.ui.LoginActivity
import com.sysarix.kuasheng.biz.login.util.KvLoginUtil
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.showWarnMsg

class LoginServiceImpl : ILoginService {
    override fun toLogin(context: Context?, b: Boolean?) {
        RouterManager.jumpLoginAct(context, b!!)
    }

    override fun init(context: Context?) {
    }

    override fun logout(tips: String?) {
        val userService = PluginService.getService(IUserService::class.java)
        // Nothing happens when no user service is available; the tokens are read before launching,
        // so the coroutine uses the values from call time.
        userService?.let {
            val accessToken: String = it.accessToken
            val imToken: String = it.imToken
            GlobalScope.launch {
                // The remote logout is sent only when both tokens are non-empty; it runs in
                // GlobalScope, so the tip handling below does not wait for the network.
                if (!StringUtils.isNullOrEmpty(accessToken) && !StringUtils.isNullOrEmpty(imToken)) {
                    LoginRepository().logout(accessToken,imToken)
                }
            }
            KyLog.i("LoginServiceImpl", "logout tips:$tips")
            setLogoutTips(tips)
        }
    }

    override fun setLogoutTips(tips: String?) {
        val userService = PluginService.getService(IUserService::class.java)
        // When the user is not logged in, the stored tip is left unchanged.
        if (!userService.isLogin) {
            return
        }
        // If a tip is already stored and the new one is the expired-verification message, the
        // stored tip is cleared instead of replaced; e.g. a stored tip plus that message gives
        // null. Any other tip, including null, overwrites the stored one.
        if (!KvLoginUtil.getLogoutTips().isNullOrEmpty() && "验证信息已失效，请重新登录".equals(tips)) {
            KvLoginUtil.setLogoutTips(null)
        } else {
            KvLoginUtil.setLogoutTips(tips)
        }
    }

    override fun getPrivacyTips(): String {
        return LoginApiConst.KS_APP_PRIVACY
    }

    override fun checkFaceRegisterDialog(
        activity: FragmentActivity?,
        observer: Observer<Boolean>
    ) {
        FaceRegisterCheckDialogHelper.checkFaceRegisterDialog(activity, observer)
    }

    // Re-checks the token each time the app comes to the foreground
    private val checkTokenObserver by lazy {
        // Being lazy makes this a single instance, so the remove and add calls in
        // registerCheckTokenObserver refer to the same callback.
        object : ActivityManager.FrontBackCallback {
            override fun onChanged(appForeground: Boolean) {
                if (appForeground) {
                    val userService = PluginService.getService(IUserService::class.java)
                    // Workbench logins are never checked here.
                    if (userService != null && userService.isLogin && !userService.isWorkLogin) {

                        CoroutineScope(Dispatchers.Main).launch{
                            val response = LoginRepository().checkToken()
                            // Only an explicit false triggers logout; null data or a null isValid
                            // leaves the session alone.
                            if (response.data?.isValid == false) {
                                userService.logout(response.data!!.reason)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun registerCheckTokenObserver() {
        // Removing first keeps repeated registration from adding the callback twice.
        ActivityManager.getInstance().removeFrontBackCallback(checkTokenObserver)
        ActivityManager.getInstance().addFrontBackCallback(checkTokenObserver)
        // Runs one check immediately, as if the app had just come to the foreground.
        checkTokenObserver.onChanged(true)
    }

    override fun specialLoginWork(acount: String?, accountType: Int) {
        WorkbenchLoginHelper.specialLoginWork(acount, accountType)
    }

    override fun specialLoginWorkBack() {
        WorkbenchLoginHelper.specialLoginWorkBack()
    }

    override fun getEmployeeNumber(): String? {
        return KvLoginUtil.getCurrentEmployeeNumber()
    }

    override fun getTokenQrNew(
        finalIsKye: Boolean,
        reqInfo: Any,
        requestCallback: Observer<Pair<Int, String>>
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val response = LoginRepository().getTokenNew(reqInfo)
            // The first successful response wins; a null code becomes 0 and the data is serialized
            // to JSON.
            if(response.success){
                requestCallback.onChanged(Pair(response.code?:0,CommonHelper.toJson(response.data)))
                return@launch
            }

            // Falls back to the older token request
            val response2 = LoginRepository().getToken(reqInfo)
            if(response2.success){
                requestCallback.onChanged(Pair(response2.code?:0,CommonHelper.toJson(response2.data)))
                return@launch
            }

            // Only when both requests fail is the older response's warning shown, and the callback
            // is then not invoked.
            response2.showWarnMsg()
        }
    }

    override fun saveDeviceId() {
        GlobalScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; nothing is sent when no employee number is stored.
            val employeeNumber: String?= KvLoginUtil.getCurrentEmployeeNumber()
            employeeNumber?.let {
                val deviceID = DeviceUtils.getDeviceID()
                val versionName: String = SystemUtil.getVersionName(AppGlobals.get())
                val response = LoginRepository().deviceIdSave(it, deviceID, versionName)
            }
        }
    }

    override fun getLoginActCls(): Class<*> {
        return LoginActivity::class.java
    }

}
