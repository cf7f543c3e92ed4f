/*
 * Manages the user session: it restores a saved session at startup, applies a login by parsing
 * user JSON into the UserManager singleton and notifying plugin services, and tears the session
 * down on logout. State is split between UserManager (current user, workbench user, push token and
 * type, login LiveData) and KvUserUtils key-value storage. The getters read memory, while initUser
 * and login rebuild memory from storage. Logout runs quit, which notifies the other services, and
 * then clean, which wipes credentials, always in that order.
 */
package com.sysarix.kuasheng.biz.user.impl

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.sysarix.kuasheng.api.IBuglyService
import com.sysarix.kuasheng.api.ICalendarService
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.IH5Service
import com.sysarix.kuasheng.api.ILoginService
import com.sysarix.kuasheng.api.IMeetingService
import com.sysarix.kuasheng.api.IStatisticReportService
import com.sysarix.kuasheng.api.IUmAnalyseService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.user.DataCacheManager
import com.sysarix.kuasheng.biz.user.UserManager
import com.sysarix.kuasheng.biz.user.model.User
import com.sysarix.kuasheng.biz.user.utils.KvUserUtils
import com.sysarix.kuasheng.common.http.util.HttpExceptionUtils
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils
import com.sysarix.kuasheng.common.kit.badger.Badger
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.CustomNotificationHelper
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.MainHandler
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserServiceImpl: IUserService {
    /**
     * Set true when a non-workbench logout coroutine starts and reset only after clean finishes;
     * with lastLogoutTime it suppresses repeated logout calls.
     */
    private var loggingOut: Boolean = false
    private var logoutJob: Job? = null
    /**
     * Millisecond timestamp of the last accepted non-workbench logout, compared against a 5000 ms
     * window.
     */
    private var lastLogoutTime: Long = 0
    /**
     * Holds the message from the latest logout call so quit can pass it to the login service's
     * logout even when quit runs later on a coroutine.
     */
    private var tipsMsg: String? = null
    
    private val TAG = "UserServiceImpl"
    override fun init(context: Context) {

    }

    override fun isLogin(): Boolean {
        return UserManager.getInstance().isLogin
    }

    override fun isWorkLogin(): Boolean {
        return UserManager.getInstance().isWorkLogin
    }

    override fun lifecycleOwner(lifecycleOwner: LifecycleOwner?, observer: Observer<Boolean>) {
        UserManager.getInstance().lifecycleOwner(lifecycleOwner, observer)
    }

    override fun saveImSdkUser(userId: Long, token: String) {
        KvUserUtils.saveImUserId(userId)
        KvUserUtils.saveImToken(token)
    }

    override fun setOfflinePushToken(pushType: Int, token: String?) {
        UserManager.getInstance().pushToken = token
        UserManager.getInstance().pushType = pushType
    }

    /**
     * Restores a session at startup after initialising the IM SDK. If a workbench user is stored,
     * the saved user is logged in in workbench mode without any IM login. Otherwise the saved user
     * is restored only when both the IM user id and IM token are stored, followed by an IM SDK
     * login.
     */
    override fun initUser() {
        KyLog.i(TAG, "loginImSdk initImSdk")
        PluginService.getService(IImKitService::class.java).initImSdk()
        KyLog.i(TAG, "loginImSdk init")
        val loginWorkUser = KvUserUtils.getLoginWorkUser()
        val isWorkLogin = !StringUtils.isNullOrEmpty(loginWorkUser)
        KyLog.i(TAG, "loginImSdk init isWorkLogin:$isWorkLogin")
        if (isWorkLogin) {
            // runCatching turns malformed JSON into a null workbench user instead of aborting
            // startup.
            UserManager.getInstance().loginWorktUser = runCatching {
                GsonUtils.fromJson<User>(loginWorkUser, User::class.java)
            }.getOrNull()
            var userInfo = KvUserUtils.getUser()
            if (userInfo != null && !TextUtils.isEmpty(userInfo)) {
                login(userInfo, isWorkLogin)
            }
            // Registered before the early return so the workbench path also gets logout on the
            // listed HTTP codes.
            HttpExceptionUtils.setHttpCodeListener(observer)
            return
        }
        var userInfo = KvUserUtils.getUser()
        if (userInfo != null && !TextUtils.isEmpty(userInfo)) {
            val imUserId = KvUserUtils.imUserId()
            val imToken = KvUserUtils.imToken()
            // If either IM credential is missing, the stored user is not restored and the app
            // stays logged out in memory.
            if (imUserId != null && imToken != null) {
                login(userInfo)
                PluginService.getService(IImKitService::class.java).loginImSdk(imUserId,imToken,true){ }
            }
        }
        HttpExceptionUtils.setHttpCodeListener(observer)
    }

    override fun saveServerLoginInfo(userInfo: String) {
        KvUserUtils.saveUser(userInfo)
    }

    /**
     * Applies a login from a user JSON string. The user is put into UserManager before the status
     * is posted, so observers and getters see the new user. Workbench mode skips the IM database
     * id, the meeting SDK login and the push token registration. A parse failure yields a null
     * user rather than an exception.
     */
    override fun login(userInfo: String, isWorkbenchLogin: Boolean) {
        val info = runCatching {
            GsonUtils.fromJson<User>(userInfo, User::class.java)
        }.getOrNull()
        try {
            UserManager.getInstance().user = info
            if (!isWorkbenchLogin) {
                setIMDBUserId(info?.imUserId)
            }
            // Persisting the raw string is what lets initUser restore this session on the next
            // start.
            KvUserUtils.saveUser(userInfo)
            info?.accessToken?.let {
                // The HTTP authority token is replaced only when the parsed user has one;
                // otherwise the previous value stays.
                KvEnvironmentKvUtils.setAuthorityToken(it)
            }
            // postValue may be called from any thread; observers are notified on the main thread.
            UserManager.getInstance().loginStatusLiveData.postValue(true)
            if (!isWorkbenchLogin) {
                PluginService.getService(IMeetingService::class.java)?.loginSDK(AppGlobals.get() as Context)
            }
            KyLog.i(TAG, "login success isWorkbenchLogin:$isWorkbenchLogin")
            DataCacheManager.buildDataCacheAsync()
            if (!isWorkbenchLogin) {
                setOfflinePushToken()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //设置IM表数据库用户id
    private fun setIMDBUserId(imUserId: Long?) {
        // A null id becomes 0 for both the IM database and the crash-report user id, so the latter
        // receives "0".
        PluginService.getService(IImKitService::class.java).setDBUserId(imUserId ?: 0)
        PluginService.getService(IBuglyService::class.java).setUserId((imUserId ?: 0).toString())
    }

    //设置离线推送token
    private fun setOfflinePushToken() {
        // Runs 3000 ms later and reads pushType and pushToken at that moment, so a token delivered
        // through the public setOfflinePushToken within the delay is still sent. If the token is
        // still null, nothing is sent.
        MainHandler.postDelay(3000) {
            val deviceID: String = DeviceUtils.getDeviceID()
            val pushType: Int = UserManager.getInstance().pushType
            val token: String? = UserManager.getInstance().pushToken
            if (token != null) {
                PluginService.getService(IImKitService::class.java)
                    .setOfflinePushToken(deviceID, 1, token, pushType)
            }
        }
    }

    /**
     * A workbench logout runs quit and clean synchronously on the caller's thread with no
     * throttle. Any other logout is dropped only when one is in progress and began less than 5000
     * ms ago. For example, a second call 2 s after the first, while the first is still running,
     * returns early. A call at 6 s proceeds even if the flag is still set.
     */
    override fun logout(tips: String?, isWorkbenchLogout: Boolean, isNoneLogout: Boolean) {
        KyLog.i(TAG, "logout tips:$tips, isLogin:${isLogin()}, isWorkbenchLogout:$isWorkbenchLogout，thread:${Thread.currentThread().name}")
        tipsMsg = tips
        if (isWorkbenchLogout) {
            quit(isWorkbenchLogout, isNoneLogout)
            clean()
            return
        }
        if (loggingOut && (System.currentTimeMillis() - lastLogoutTime < 5000)) {
            return
        }
        lastLogoutTime = System.currentTimeMillis()
        loggingOut = true
        // Runs on GlobalScope, so it is not tied to any screen's lifecycle; clean starts only
        // after quit returns and a 50 ms pause.
        logoutJob = GlobalScope.launch {
            KyLog.i(TAG, "quit isLogin:${isLogin()}, thread:${Thread.currentThread().name}")
            quit(false, isNoneLogout)
            delay(50)
            clean()
            // Cleared only after clean, so calls made during the whole quit-and-clean sequence
            // fall under the throttle.
            loggingOut = false
        }
    }

    /**
     * Tells each plugin service to end its session and resets notifications and the badge. In
     * non-workbench mode it also routes to login and logs out of the login and H5 services. An
     * exception stops the remaining calls in the block and is only logged, but finishing the login
     * activity still runs afterwards.
     */
    private fun quit(isWorkbenchLogout: Boolean, isNoneLogout: Boolean) {
        KyLog.i(TAG, "quit start isLogin:${isLogin()}, isWorkbenchLogout:$isWorkbenchLogout")
        runCatching {
            if (!isWorkbenchLogout) {
                PluginService.getService(ILoginService::class.java)?.toLogin(AppGlobals.get() as Context, isNoneLogout)
                PluginService.getService(ILoginService::class.java)?.logout(tipsMsg)
                PluginService.getService(IH5Service::class.java)?.logout()
            }
            PluginService.getService(IStatisticReportService::class.java)?.clean()
            PluginService.getService(IWorkService::class.java)?.logout()
            PluginService.getService(IMeetingService::class.java)?.logoutMeeting()
            PluginService.getService(ICalendarService::class.java).logout()
            PluginService.getService(IImKitService::class.java)?.dismissUrgeDialog()
            PluginService.getService(IImKitService::class.java)?.logout()
            PluginService.getService(IUmAnalyseService::class.java)?.onProfileSignOff()
            // Posts false so login-status observers react even though the stored user is cleared
            // only later by clean.
            UserManager.getInstance().loginStatusLiveData.postValue(false)
            CustomNotificationHelper.cancelSystemNotification()
            Badger.getInstance().updateBadgerCount(0)
        }.onFailure {
            it.printStackTrace()
            KyLog.i(TAG, "quit end failure:$it")
        }
        if (!isWorkbenchLogout) {
            // Activity finishing is moved to the main thread because quit may be running on a
            // background coroutine.
            CommonHelper.launchOnMain {
                val cls: Class<*> =
                    PluginService.getService(ILoginService::class.java).loginActCls
                ActivityManager.getInstance().finish(cls)
            }
        }
        KyLog.i(TAG, "quit end")
    }

    /**
     * Removes the persisted user, the IM credentials and the temporary-login mark, empties the
     * HTTP authority token and drops the in-memory user, so initUser will not restore this
     * session. The workbench user and push token are left in place.
     */
    private fun clean() {
        KyLog.i("UserServiceImpl", "clean isLogin:${isLogin()}")
        KvUserUtils.removeUser()
        KvUserUtils.removeImUserId()
        KvUserUtils.removeImToken()
        KvUserUtils.removeLoginTempMark()
        KvEnvironmentKvUtils.setAuthorityToken("")
        UserManager.getInstance().user = null
        KyLog.i("UserServiceImpl", "clean end")
    }

    override fun getUserInfo(): String? {
        // Returns null when no user is logged in; otherwise the in-memory user re-serialised to
        // JSON.
        return UserManager.getInstance().user?.let { GsonUtils.toJson(it) }
    }

    override fun getLoginWorkUserInfo(): String? {
        return UserManager.getInstance().loginWorktUser?.let { GsonUtils.toJson(it) }
    }

    override fun saveLoginWorkUserInfo(userInfo: String?) {
        KvUserUtils.saveLoginWorkUser(userInfo)
        // A null argument clears the in-memory workbench user, while the storage receives the same
        // null.
        UserManager.getInstance().loginWorktUser = userInfo?.let { GsonUtils.fromJson(it, User::class.java) }
    }

    override fun loginWorkUserIsBoss(): Boolean {
        // The employee number is null when there is no workbench user or person info; that value
        // is then looked up in globalBossAccountMap.
        return (UserManager.getInstance().loginWorktUser?.let { it.personInfo?.employeeNumber }).let {
            PluginService.getService(IConfigService::class.java).globalBossAccountMap.contains(it)
        }
    }

    override fun getImUserIdFromLoginWorkUser(): Long? {
        return UserManager.getInstance().loginWorktUser?.let { it.imUserId }
    }

    override fun getHeadUrlFromLoginWorkUser(): String? {
        return UserManager.getInstance().loginWorktUser?.let { it.personInfo?.headUrl }
    }

    override fun getEmployeeNameFromLoginWorkUser(): String? {
        return UserManager.getInstance().loginWorktUser?.let { it.personInfo?.employeeName }
    }

    override fun getEmployeeNumberFromLoginWorkUser(): String? {
        return UserManager.getInstance().loginWorktUser?.let { it.personInfo?.employeeNumber }
    }

    override fun getDutyFromLoginWorkUser(): String? {
        return UserManager.getInstance().loginWorktUser?.let { it.personInfo?.duty }
    }

    override fun getHeadUrl(): String? {
        return UserManager.getInstance().user?.let { it.personInfo?.headUrl }
    }

    override fun getEmployeeName(): String? {
        return UserManager.getInstance().user?.let { it.personInfo?.employeeName }
    }

    override fun getDepartmentId(): Int? {
        return UserManager.getInstance().user?.let { it.personInfo?.departmentId }
    }

    override fun getDepartment(): String? {
        return UserManager.getInstance().user?.let { it.personInfo?.department }
    }

    override fun getDepartmentRouter(): String? {
        return UserManager.getInstance().user?.let { it.personInfo?.departmentRouter }
    }

    override fun getDuty(): String? {
        return UserManager.getInstance().user?.let { it.personInfo?.duty }
    }

    override fun getDutyId(): Int? {
        return UserManager.getInstance().user?.let { it.personInfo?.dutyId }
    }

    override fun getEmployeeNumber(): String? {
        return UserManager.getInstance().user?.let { it.personInfo?.employeeNumber }
    }

    override fun getEmployeeType(): String? {
        return UserManager.getInstance().user?.let { it.employeeType }
    }

    override fun getEmployeeId(): String? {
        return UserManager.getInstance().user?.let { it.personInfo?.employeeId }
    }

    override fun getOpenId(): String? {
        return UserManager.getInstance().user?.let { it.personInfo?.openId}
    }

    override fun getToken(): String? {
        return UserManager.getInstance().user?.let { it.kyeAppToken }
    }
    override fun getAccessToken(): String? {
        return UserManager.getInstance().user?.let { it.accessToken }
    }
    /**
     * Reads from storage rather than UserManager, so it returns a token even before initUser or
     * login has filled memory.
     */
    override fun getAccessTokenFromKv(): String? {
        val user = KvUserUtils.getUser()
        user?.let {
            val userInfo = GsonUtils.fromJson(it, User::class.java)
            return userInfo?.accessToken
        }
        return null
    }

    override fun getSpecialLogin(): Boolean {
        // True only when specialLogin is explicitly true; a null user or null flag gives false.
        return UserManager.getInstance().user?.let { it.specialLogin == true } ?: false
    }

    override fun getImUserId(): Long? {
        return UserManager.getInstance().user?.let { it.imUserId }
    }

    override fun getImToken(): String? {
        return UserManager.getInstance().user?.let { it.imToken }
    }

    override fun isVip(): Boolean {
        return UserManager.getInstance().user?.let { it.personInfo?.isVipAccount } ?: false
    }

    override fun getSequence(): String? {
        return UserManager.getInstance().user?.let { it.personInfo?.sequence }
    }
    override fun getJobType(): String? {
        return UserManager.getInstance().user?.let { it.personInfo?.jobType }
    }

    /**
     * Read from storage, and cleared by clean on logout.
     */
    override fun isTemporaryLogin(): Boolean {
        return KvUserUtils.getLoginTempMark()
    }

    override fun getLoginTime(): Long? {
        return UserManager.getInstance().user?.let { it.loginTime }
    }

    override fun setTemporaryLogin(isTemporaryLogin: Boolean) {
        KvUserUtils.saveLoginTempMark(isTemporaryLogin)
    }

    /**
     * Initialised at construction, so it exists before initUser registers it. On one of the three
     * listed HTTP codes it calls logout with a re-login message. The throttle in logout collapses
     * bursts of such codes from concurrent requests into one logout.
     */
    private val observer = Observer<Int> {
        if (it == 100202 || it == 100201 || it == 60010) { // 登录信息失效，退出登录
            logout("登录信息失效或已过期，请重新登录")
        }
    }


}
