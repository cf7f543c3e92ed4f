/*
 * Switches the signed-in session between a work account and the account saved before the switch,
 * and then reopens the home screen. specialLoginWork asks the server for a work login through
 * LoginRepository, saves the current user info, and clears the current session. It then logs in
 * with the server result, finishes every other activity and opens home. specialLoginWorkBack takes
 * the saved info and hands it to loginKimSdk, which signs in to the IM SDK and restores the
 * session. IM login failures go through judgeRetry and, past the limit, showRetryDialog. Both
 * entry points share one throttle, isFastLogout, through the lastTime field.
 */
package com.sysarix.kuasheng.biz.login.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.api.IH5Service
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.login.net.api.LoginRepository
import com.sysarix.kuasheng.biz.login.net.res.LoginResBean
import com.sysarix.kuasheng.biz.login.ui.LoginActivity
import com.sysarix.kuasheng.biz.login.ui.LoginWorkLoadingActivity
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WorkbenchLoginHelper {
    /**
     * Epoch milliseconds of the last switch that isFastLogout let through. Starting at 0 means the
     * first call always passes.
     */
    private var lastTime: Long = 0L

    /**
     * work登录
     */
    fun specialLoginWork(acount: String?, accountType: Int, observer: Observer<Boolean>? = null) {
        // Shares the throttle with specialLoginWorkBack, so a switch in either direction blocks
        // the other for three seconds.
        if (isFastLogout()) {
            ToastUtil.showWarn("操作频繁，稍后重试")
            return
        }
        KyLog.i(WorkbenchLoginHelper.javaClass.simpleName, "specialLoginWork in acount:$acount,accountType:$accountType")
        request({
            LoginRepository().specialLoginWorkHome(acount, accountType)
        }) {
            setOnSuccess {
                // Runs the session and activity work on the main thread, whatever thread the
                // success callback arrives on.
                CoroutineScope(Dispatchers.Main).launch {
                    KyLog.i(WorkbenchLoginHelper.javaClass.simpleName, "onSuccess acount:$acount,accountType:$accountType")
                    val userService = PluginService.getService(IUserService::class.java)
                    userService?.let {
                        // Stores the user info of the account in use before the switch, because
                        // logout runs after this. specialLoginWorkBack later reads it back as
                        // loginWorkUserInfo.
                        it.saveLoginWorkUserInfo(it.userInfo)
                    }

                    var activityStacks = ActivityManager.getInstance().activityStacks
                    val topActivity = com.sysarix.kuasheng.common.kit.util.ActivityManager.getInstance().currentActivity
                    KyLog.i(WorkbenchLoginHelper.javaClass.simpleName, "onSuccess topActivity:${topActivity?.componentName}")
                    // Finishes every activity except the current top one and any already
                    // finishing, so the top activity can still launch the home screen.
                    activityStacks.forEach {
                        if (it.isFinishing == false && it != topActivity) {
                            KyLog.i(
                                WorkbenchLoginHelper.javaClass.simpleName, "onSuccess getActivityStacks aty:${it.componentName}"
                            )
                            it.finish()
                        }
                    }
                    userService?.logout(null, true, false)

                    // The inner it is the value passed to setOnSuccess, not the service; it is
                    // serialised to JSON and used as the new login.
                    userService?.let { iUserService ->
                        iUserService.login(GsonUtils.toJson(it), true)
                    }

                    ARouter.getInstance().build("/biz_main/HomeActivity").withTransition(0, 0)
                        .navigation(topActivity, 1)

                    PluginService.getService(IH5Service::class.java)?.logout()
                    // The observer gets true only after the session swap and navigation have been
                    // started.
                    observer?.onChanged(true)
                }
            }
            setOnFailed { code, msg ->
                KyLog.i(WorkbenchLoginHelper.javaClass.simpleName, "onFailed acount:$acount,accountType:$accountType, code:$code, msg:$msg")
                // A null message shows no toast, but the observer is still told false.
                msg?.let {
                    ToastUtil.showWarn(it)
                }
                observer?.onChanged(false)
            }
            setOnComplete {
            }
        }
    }
    /**
     * work返回登陆
     */
    fun specialLoginWorkBack() {
        if (isFastLogout()) {
            ToastUtil.showWarn("操作频繁，请稍后重试")
            return
        }

        var iUserService = PluginService.getService(IUserService::class.java)
        // A null service compares as not true, so a missing service also leads to the
        // back-to-login dialog.
        if (iUserService?.isWorkLogin == true) {
            val tempUser = iUserService.loginWorkUserInfo
            // Clears the saved work info before the IM login. Retries still work because the JSON
            // string is passed down through loginKimSdk, judgeRetry and showRetryDialog.
            iUserService.saveLoginWorkUserInfo(null)
            loginKimSdk(tempUser)
        } else {
            showToLoginPageDialog("用户信息异常，需要返回登录页重新登录")
            return
        }


    }

    /**
     * imSdk登陆
     * @param userInfo 用户信息
     */
    private fun loginKimSdk(userInfo: String?, count: Int = 0) {
        if (StringUtils.isNullOrEmpty(userInfo)) {
            showToLoginPageDialog("用户信息异常，需要返回登录页重新登录")
            return
        }

        val loginResBean = GsonUtils.fromJson(userInfo, LoginResBean::class.java)

        // -1 stands for no usable id, covering both a JSON string that does not parse and a
        // missing imUserId. Together with an empty token, it ends in the back-to-login dialog.
        val userId = loginResBean?.imUserId ?: -1L
        val imToken = loginResBean?.imToken ?: ""

        if (userId == -1L || TextUtils.isEmpty(imToken)) {
            showToLoginPageDialog("用户信息异常，需要返回登录页重新登录")
            return
        }

        KyLog.it(WorkbenchLoginHelper.javaClass.simpleName, "loginImSdk loginViewModel userId:$userId")

        val userService = PluginService.getService(IUserService::class.java)
        // Clears the current session before the IM SDK is initialised and logged in with the saved
        // id and token.
        userService?.logout(null, true, false)

        PluginService.getService(IImKitService::class.java)
            .initImSdk()
        PluginService.getService(IImKitService::class.java)
            .loginImSdk(userId, imToken, false) { imLoginIt ->
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        KyLog.i(WorkbenchLoginHelper.javaClass.simpleName, "loginImSdk it:$imLoginIt", true)
                        // On success the saved bean becomes the session and the IM credentials are
                        // stored before any activity is closed.
                        if (imLoginIt) {
                            userService.login(GsonUtils.toJson(loginResBean))
                            userService.saveImSdkUser(userId, imToken)
                            val activityStacks = ActivityManager.getInstance().activityStacks
                            val topActivity = ActivityManager.getInstance().currentActivity
                            KyLog.i(
                                WorkbenchLoginHelper.javaClass.simpleName, "onSuccess getActivityStacks topActivity:${topActivity?.componentName}"
                            )
                            // Same sweep as in specialLoginWork. Here the top activity is also
                            // finished after home is launched from it.
                            activityStacks.forEach {
                                KyLog.i(
                                    WorkbenchLoginHelper.javaClass.simpleName, "onSuccess getActivityStacks aty:${it.componentName}"
                                )
                                if (it.isFinishing == false && it != topActivity) {

                                    KyLog.i(
                                        WorkbenchLoginHelper.javaClass.simpleName, "onSuccess getActivityStacks aty:${it.componentName}, finish = true"
                                    )
                                    it.finish()
                                }
                            }

                            ARouter.getInstance().build("/biz_main/HomeActivity").withTransition(0, 0)
                                .navigation(topActivity, 1)
                            PluginService.getService(IH5Service::class.java)?.logout()
                            topActivity?.finish()
                        } else {
                            // A false result and a thrown exception take the same retry path with
                            // the same count.
                            judgeRetry(userInfo, count)
                        }
                    } catch (e: Exception) {
                        judgeRetry(userInfo, count)
                        e.printStackTrace()
                        KyLog.e(WorkbenchLoginHelper.javaClass.simpleName, "loginImSdk e:$e", true)
                    }
                }
            }


    }

    private fun toHome(topActivity: Activity?, finishOther: Boolean = true) {
        KyLog.i(WorkbenchLoginHelper.javaClass.simpleName, "toHome topActivity:${topActivity?.componentName}", true)
        if (topActivity != null && topActivity is LoginWorkLoadingActivity) {
        }
    }

    /**
     * 重试机制（失败三次后弹出重试框）
     * @param userInfoStr 用户信息
     * @param count 重试次数
     */
    private fun judgeRetry(userInfoStr: String?, count: Int) {
        // The count is incremented and then checked. Starting from 0, attempts are made at counts
        // 0, 1 and 2. The third failure gives countTemp 3, which opens the dialog, so three
        // attempts run before the user is asked.
        var countTemp = count + 1
        KyLog.e(WorkbenchLoginHelper.javaClass.simpleName, "judgeRetry retryCountTemp:$countTemp", true)
        if (countTemp < 3) {
            loginKimSdk(userInfoStr, countTemp)
        } else {
            // The dialog receives the count that has already reached the limit. A failure after
            // pressing retry goes straight back to the dialog, for example count 3 becomes 4.
            showRetryDialog(userInfoStr, countTemp)
        }
    }

    /**
     * 展示重试弹框
     * 返回登陆/重试
     * @param userInfo 用户信息
     * @param count 重试次数
     */
    private fun showRetryDialog(userInfo: String?, count: Int) {
        // With no current activity no dialog is shown and the flow stops here.
        val topActivity = ActivityManager.getInstance().currentActivity
        if (topActivity != null) {
            val dialog = KyeAlertDialog(topActivity, R.layout.dialog_alert)
                .setTitleText("切换异常，是否重新尝试？").setLeftBtnText("返回登录").setRightBtnText("重试")
            // Neither back press nor an outside tap can dismiss it, so the user must choose retry
            // or return to login.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOkListener(View.OnClickListener {
                dialog.dismiss()
                // Retries with the same count, so a failure here opens this dialog again rather
                // than retrying automatically.
                loginKimSdk(userInfo, count)
            })
            dialog.setCancelListener(View.OnClickListener {
                PluginService.getService(IUserService::class.java).logout()
                // After a one-second delay, every activity in the stack that is not a
                // LoginActivity is finished.
                Handler(Looper.getMainLooper()).postDelayed({
                    val list = ActivityManager.getInstance().activityStacks
                    for (ac in list) {
                        if (ac !is LoginActivity) {
                            ac.finish()
                        }
                    }
                }, 1000L)
                dialog.dismiss()
            })
            dialog.show()
        }
    }

    /**
     * 快速回退登录页
     */
    private fun showToLoginPageDialog(text: String) {
        val topActivity = ActivityManager.getInstance().currentActivity
        if (topActivity != null) {
            val dialog = KyeAlertDialog(topActivity).setText(text)
            // Single-button dialog with no cancel path, so the only way out is logging out.
            dialog.setSingleBnt(true)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCenterBtnText("确定")
            dialog.setOkListener(View.OnClickListener {
                PluginService.getService(IUserService::class.java)?.logout()
                // Same delayed sweep as the retry dialog's return-to-login button, keeping only
                // LoginActivity instances.
                Handler(Looper.getMainLooper()).postDelayed({
                    val list = ActivityManager.getInstance().activityStacks
                    for (ac in list) {
                        if (ac !is LoginActivity) {
                            ac.finish()
                        }
                    }
                }, 1000L)
                dialog.dismiss()
            })
            dialog.show()
        }
    }
    const val TYPE_WORK_LOGIN_BACK = 0
    const val TYPE_WORK_LOGIN = 1
    /**
     * 判断是否多次快速切换登录
     */
    private fun isFastLogout(): Boolean {
        // Example: a call at 10000 ms with lastTime 0 passes and sets lastTime to 10000. A call at
        // 12000 is blocked and leaves lastTime unchanged. A call at 13001 passes. A gap of exactly
        // 3000 ms is still blocked.
        val currentTime = System.currentTimeMillis()
        val diffTime = currentTime - lastTime
        if (diffTime > 3000) {
            lastTime = currentTime
            return false
        } else {
            return true
        }
    }
}
