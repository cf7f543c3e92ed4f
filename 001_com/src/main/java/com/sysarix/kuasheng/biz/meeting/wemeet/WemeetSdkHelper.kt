/*
 * Wraps the TMSDK meeting SDK in suspend calls. Initialization, login and joining each store a
 * CancellableContinuation in one of the shared callback fields, call the SDK, and stay suspended
 * until that continuation is resumed or cancelled. The usual path is initSDK, which fetches a
 * token bean from MeetingRepository and caches it in sdkTokenBean, then loginSDK with the same
 * cached bean, then joinMeeting with the JoinParams saved by joinTencentMeeting. currMeetingStatus
 * pairs a stage with the time it was entered, so a second caller within 15 seconds waits instead
 * of starting that step again. handleLoginError and handleMeetingError map SDK error codes to
 * results, clear the cached token and retry login or joining, sharing one retryCount.
 */
package com.sysarix.kuasheng.biz.meeting.wemeet

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.biz.meeting.api.MeetingRepository
import com.sysarix.kuasheng.biz.meeting.bean.SdkTokenBean
import com.sysarix.kuasheng.biz.meeting.service.isAppForeground
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.AppUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.router.PluginService
import com.tencent.wemeet.tmsdk.TMSDK
import com.tencent.wemeet.tmsdk.data.InitParams
import com.tencent.wemeet.tmsdk.data.JoinParams
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.getWarnMsg
import unnamed.needHandle

object WemeetSdkHelper {
    const val TAG = "wemeet_debug"
    /**
     * Cached token bean reused by every initSDK and loginSDK call. The error handlers set it to
     * null so that the next getSDKToken fetches a new one from the server.
     */
    internal var sdkTokenBean: SdkTokenBean? = null
    /**
     * Read by inviteMeeting as the id passed to both invite paths.
     */
    internal var currentJoinMeetingCode: String? = null
    /**
     * Join parameters built by joinTencentMeeting and kept so that the -1019, -1007 and -1006
     * branches of handleMeetingError can join again with the same settings.
     */
    internal var currMeetingParams: JoinParams? = null
    /**
     * Current stage plus the millisecond time it was entered. initSDK and inLogining treat a stage
     * as active only for 15000 ms after that time.
     */
    internal var currMeetingStatus = Pair(MeetingStatus.none, System.currentTimeMillis())

    //回调
    internal var initSDKCallback: CancellableContinuation<in MeetingResult>? = null
    internal var sdkLoginCallback: CancellableContinuation<in MeetingResult>? = null
    internal var retryLoginCallback: CancellableContinuation<in MeetingResult>? = null
    internal var joinMeetingCallback: CancellableContinuation<in MeetingResult>? = null
    internal var jumpUrlWithLoginCallback: CancellableContinuation<in MeetingResult>? = null
    internal var retryLogoutCallback: CancellableContinuation<in MeetingResult>? = null
    internal var leaveMeetingCallback: CancellableContinuation<in MeetingResult>? = null


    /**
     * Shared by both error handlers, and every retry branch allows at most two retries. Values 0
     * and 1 pass the < 2 test and increment; at 2 the counter is reset to 0 and a failure is
     * returned.
     */
    private var retryCount = 0

    /**
     * True only while the stage is meeting. Only the stage is compared, not its timestamp.
     */
    fun isJoinMeeting(): Boolean = currMeetingStatus.first == MeetingStatus.meeting

    private var isJoinMeeting = false

    @JvmOverloads
    fun joinTencentMeeting(
        meetingCode: String?,
        cameraOn: Boolean,
        micOn: Boolean = false,
        speakerOn: Boolean = true,
        callback: Observer<Pair<Boolean, String>>? = null
    ) {
        // A null or empty code is reported through the callback, and nothing is built or launched.
        if (TextUtils.isEmpty(meetingCode)) {
            callback?.onChanged(Pair(false, "会议号有误！"))
            return
        }
        // Wraps the nullable callback in a non-null Observer so the delegate always has one to
        // call. Results are dropped when callback is null.
        val fCallback = Observer<Pair<Boolean, String>> {
            callback?.onChanged(it)
        }
        // Saved before the join starts so that later retries in handleMeetingError reuse these
        // camera, mic and speaker choices. The beauty filter is always off.
        currMeetingParams = JoinParams.Builder(meetingCode ?: "")
            .setUserDisplayName(getSimpleName()).setCameraOn(cameraOn).setMicOn(micOn)
            .setSpeakerOn(speakerOn)
            .setFaceBeautyOn(false).build()

        // Each call creates a new main-thread scope that nothing cancels, then passes the code and
        // observer to the two-argument joinTencentMeeting.
        CoroutineScope(Dispatchers.Main).launch {
            joinTencentMeeting(meetingCode ?: "", fCallback)
        }
    }

    internal fun inviteMeeting(isBigMeeting: Boolean) {
        // Big meetings open the invite page by route. NEW_TASK is set because navigation without a
        // context starts the activity from the application context, and Android requires a new
        // task for that.
        if (isBigMeeting) {
            //大成员 打开会议邀请页
            ARouter.getInstance().build("/biz_meeting/MeetingInviteBigActivity")
                .withString("extra_id", currentJoinMeetingCode)
                .withInt("type", 0)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        } else {
            //小成员
            normalMeetingInvite(currentJoinMeetingCode)
        }
    }


    /**
     * The meeting display name is the part of the employee name before the first hyphen, so
     * name-team gives name. An absent service or an empty name yields an empty string.
     */
    private fun getSimpleName(): String {
        val nickname = PluginService.getService(IUserService::class.java)?.employeeName ?: ""
        var simpleNickname = nickname
        if (!StringUtils.isNullOrEmpty(nickname)) {
            simpleNickname = nickname.split("-").toTypedArray()[0]
        }
        return simpleNickname
    }


    /**
     * 离开会议并退出登录腾讯会议账号，然后再登录
     */
    suspend fun forceLogin(): MeetingResult {
        // Stops at the first failing step: a non-zero code from initialization is returned
        // unchanged.
        val initRet = initSDK()
        if (initRet.code != 0)
            return initRet
        //设置腾讯会议回调
        setLoginMeetingCallback()
        // Callbacks are set before leaveMeeting and logout so the SDK has handlers registered when
        // those events come back.
        setJoinMeetingCallback()
        //退出会议
        suspendCancellableCoroutine<MeetingResult> {
            leaveMeetingCallback?.cancel()
            leaveMeetingCallback = it
            TMSDK.getInMeetingService().leaveMeeting(false)
        }
        //退出登录
        suspendCancellableCoroutine<MeetingResult> {
            retryLogoutCallback?.cancel()
            retryLogoutCallback = it
            KyLog.dt(TAG, "logoutWemeet...退出登录", true)
            TMSDK.getAccountService().logout()
        }
        // loginSDK checks isLoggedIn first, so it fetches a token and logs in only when the SDK
        // reports no active session.
        return loginSDK()
    }

    /**
     * 预登陆
     */
    suspend fun preLogin(): MeetingResult {
        val initRet = initSDK()
        if (initRet.code != 0)
            return initRet
        // Unlike forceLogin, this keeps an existing session: loginSDK returns 0 at once when the
        // SDK already reports a login.
        setLoginMeetingCallback()
        return loginSDK()

    }


    /**
     * 初始化
     */
    private suspend fun initSDK(): MeetingResult {
        KyLog.dt(TAG, "腾讯会议 initSDK，version:${TMSDK.getSDKVersion()}", true)
        // An already initialized SDK returns success without touching currMeetingStatus or the
        // token.
        if (TMSDK.isInitialized()) {
            KyLog.dt(TAG, "腾讯会议 is Initialized", true)
            return MeetingResult(0, "")
        }

        // A second call within 15000 ms of the previous initSDK mark joins the wait instead of
        // initializing again. If the mark was set at t=1000, a call at t=9000 (8000 ms) waits,
        // while a call at t=17001 (16001 ms) starts over. The range also rejects negative
        // differences.
        if (currMeetingStatus.first == MeetingStatus.initSDK &&
            (System.currentTimeMillis() - currMeetingStatus.second) in 0L..15000L
        ) {
            // This waiter replaces the coroutine already waiting in initSDKCallback and cancels
            // it.
            return suspendCancellableCoroutine {
                initSDKCallback?.cancel()
                initSDKCallback = it
            }
        }
        // Marked before the token request so that concurrent callers see initialization as in
        // progress during the network call.
        currMeetingStatus = Pair(MeetingStatus.initSDK, System.currentTimeMillis())
        // The false argument changes only the log text; the same cached bean serves both init and
        // login.
        val tokenPair = getSDKToken(false)
        val token = tokenPair.second
            ?: run {
                KyLog.dt(TAG, "getSDKToken:返回null bean", true)
                return MeetingResult(tokenPair.first.code, tokenPair.first.msg)
            }

        KyLog.dt(TAG, "调用腾讯会议sdk TMSDK.initialize", true)

        // Missing id or token fields are passed as empty strings rather than stopping here.
        return sdkInitialize(token.sdkId ?: "", token.sdkToken ?: "")
    }

    private suspend fun sdkInitialize(sdkId: String, sdkToken: String): MeetingResult {
        // The continuation is stored before TMSDK.initialize is called, so it is already in
        // initSDKCallback when the SDK begins reporting.
        return suspendCancellableCoroutine {
            initSDKCallback?.cancel()
            initSDKCallback = it
            TMSDK.initialize(
                InitParams.Builder("").setSaasParams(
                    sdkId,
                    sdkToken
                ).build(),
                SdkInitializeCallback()
            )
        }
    }


    /**
     * True while a normal or retry login was marked within the last 15000 ms. After that window, a
     * login that never finished no longer blocks a new attempt.
     */
    private fun inLogining(): Boolean {
        return (currMeetingStatus.first == MeetingStatus.logining || currMeetingStatus.first == MeetingStatus.retryLogin)
                && (System.currentTimeMillis() - currMeetingStatus.second) in 0L..15000L
    }

    /**
     * 登录
     */
    private suspend fun loginSDK(isRetry: Boolean = false): MeetingResult {
        // An existing SDK session skips both the token fetch and any status change.
        if (TMSDK.getAccountService().isLoggedIn()) {
            KyLog.dt(TAG, "腾讯会议TMSDK.getAccountService().isLoggedIn()==true", true)
            return MeetingResult(0, "")
        }
        KyLog.dt(TAG, "腾讯会议未登录，获取token登录", true)

        // Retries bypass this check because handleLoginError can mark retryLogin just before
        // calling loginSDK(true). Without the bypass, inLogining would be true and the retry would
        // wait on itself.
        if (!isRetry && inLogining()) {
            return suspendCancellableCoroutine {
                sdkLoginCallback?.cancel()
                sdkLoginCallback = it
                KyLog.dt(TAG, "已经调用登录，创建一个新的sdkLoginCallback", true)
            }
        }

        // Retries keep the existing mark, so the 15000 ms window is measured from whatever mark is
        // already set.
        if (!isRetry) {
            currMeetingStatus = Pair(MeetingStatus.logining, System.currentTimeMillis())
        }

        // The true argument changes only the log line; the cached bean from initSDK is reused when
        // present.
        val tokenPair = getSDKToken(true)

        val token = tokenPair.second
            ?: return MeetingResult(tokenPair.first.code, tokenPair.first.msg)

        val url = token.ssoUrl
        val idToken = token.idToken
        // Login uses one string formed by appending idToken to ssoUrl. If either is null or blank,
        // the SDK is not called and -1 is returned.
        if (!url.isNullOrBlank() && !idToken.isNullOrBlank()) {
            return suspendCancellableCoroutine {
                // Retries wait in retryLoginCallback, so they do not cancel the first caller
                // waiting in sdkLoginCallback.
                if (isRetry) {
                    retryLoginCallback?.cancel()
                    retryLoginCallback = it
                } else {
                    sdkLoginCallback?.cancel()
                    sdkLoginCallback = it
                }

                KyLog.dt(TAG, "onAuthCodeRefresh", true)
                TMSDK.getAccountService().login(url + idToken)
            }
        } else {
            KyLog.dt(TAG, "请输入有效参数！", true)
            return MeetingResult(-1, "会议信息获取异常!")
        }
    }

    /**
     * On success returns code 0 with the bean. When the request fails or returns no data, returns
     * code -1 with a null bean.
     */
    private suspend fun getSDKToken(isIdToken: Boolean): Pair<MeetingResult, SdkTokenBean?> {
        KyLog.dt(TAG, "获取腾讯token bean,用途：${if (isIdToken) "idToken" else "sdkToken"}", true)
        // A cached bean is returned without checking it; the token error branches null the cache
        // first.
        if (sdkTokenBean != null) {
            KyLog.dt(TAG, "已有腾讯sdk token 直接返回", true)
            return Pair(MeetingResult(0, ""), sdkTokenBean)
        } else {
            KyLog.dt(TAG, "调用接口获取腾讯sdk token", true)
            val tokenObj = MeetingRepository.serviceToken()
            if (!tokenObj.success) {
                KyLog.dt(
                    TAG,
                    "接口获取腾讯会议sdk token bean 报错:${tokenObj.code}，${tokenObj.msg}",
                    true
                )
                // A handled failure carries the warning text, defaulting to the given phrase.
                // Otherwise the message is empty.
                if (tokenObj.needHandle()) {
                    val failTip = tokenObj.getWarnMsg("获取会议信息异常")
                    return Pair(
                        MeetingResult(-1, failTip?.toString() ?: ""),
                        null
                    )
                } else {
                    return Pair(MeetingResult(-1, ""), null)
                }
            }
            val tokenBean = tokenObj.data
            return if (null == tokenBean) {
                KyLog.dt(
                    TAG,
                    "接口获取的腾讯sdk token bean为null",
                    true
                )
                Pair(
                    MeetingResult(
                        -1,
                        "会议初始化异常"
                    ),
                    tokenBean
                )
            } else {
                // Only a non-null response is cached, so a failed fetch is tried again on the next
                // call.
                sdkTokenBean = tokenBean
                KyLog.dt(
                    TAG,
                    "接口返回腾讯会议sdk token bean成功",
                    true
                )
                Pair(
                    MeetingResult(0, ""),
                    tokenBean
                )
            }
        }
    }

    /**
     * 入会
     */
    internal suspend fun joinMeeting(joinParams: JoinParams): MeetingResult {
        // Callbacks are reinstalled on every join, replacing whatever the SDK held before.
        setJoinMeetingCallback()
        return suspendCancellableCoroutine {
            // Only one join can be awaited at a time; a second joinMeeting cancels the first
            // waiter.
            joinMeetingCallback?.cancel()
            joinMeetingCallback = it
            KyLog.dt(TAG, "调用TMSDK.getPreMeetingService().joinMeeting：${joinParams}", true)
            TMSDK.getPreMeetingService().joinMeeting(joinParams)
        }
    }

    /**
     * 设置登录回调
     */
    private suspend fun setLoginMeetingCallback() {
        TMSDK.getAccountService().setCallback(LoginMeetingCallback())
    }

    /**
     * 设置入会前、中回调
     */
    internal fun setJoinMeetingCallback() {
        // Installs fresh handler objects for the pre-meeting and in-meeting services, then enables
        // invite events with the flags true and false.
        TMSDK.getPreMeetingService().setCallback(JoinMeetingCallback())
        TMSDK.getInMeetingService().setCallback(InMeetingEventCallback())
        TMSDK.getInMeetingService().enableInviteCallback(true, false)
    }


    fun initSDKOnApplication(application: Application) {
        try {
            KyLog.it(
                TAG,
                "wemeetsdkInit...,process:${AppUtils.getProcessName(application)},isInitialized:${TMSDK.isInitialized()},isInitializing:${TMSDK.isInitializing()}",
                true
            )
            // Returns early while the SDK is already initialized or still initializing, so
            // repeated calls do not start it twice.
            if (TMSDK.isInitialized() || TMSDK.isInitializing()) {
                return
            }
            TMSDK.initOnApplicationCreate(application)
        } catch (e: Exception) {
            KyLog.it(
                TAG,
                "wemeetsdkInit err:${e.stackTraceToString()}"
            )
            e.printStackTrace()
        }
    }


    fun logoutWemeet() {
        KyLog.dt(TAG, "logoutWemeet...", true)
        // Fire-and-forget: the caller gets no result, and the launched coroutine is not tied to
        // any lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            com.sysarix.kuasheng.biz.meeting.wemeet.logoutWemeet()
        }
    }

    /**
     * The result is delivered through callback from a coroutine on the main dispatcher, not
     * returned.
     */
    fun getUrlWithLoginStatusToMeeting(paramUrl: String, callback: (Boolean, String) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            com.sysarix.kuasheng.biz.meeting.wemeet.getUrlWithLoginStatusToMeeting(paramUrl, callback)
        }

    }

    /**
     * Does nothing when the contact picker service is unavailable. Otherwise it allows up to 2000
     * selections and preselects the current user's IM id when one is known.
     */
    private fun normalMeetingInvite(id: String?) {
        PluginService.getService(ISelectContactsService::class.java)?.also {
            val selectOptions = SelectOption.formNormal().apply {
                title = "选择同事"
                selectLimit = 2000
            }
            PluginService.getService(IUserService::class.java)?.also { uService ->
                uService.imUserId?.also { imid ->
                    selectOptions.selectedImIds.add(imid)
                }
            }
            // The handler for the chosen contacts is built by the package-level
            // normalMeetingInvite for this meeting id.
            it.toSelect(
                selectOptions,
                null,
                null,
                com.sysarix.kuasheng.biz.meeting.wemeet.normalMeetingInvite(id)
            )
        }

    }

    /**
     * Stages stored with a timestamp in currMeetingStatus. This object writes initSDK, logining
     * and retryLogin, and checks meeting, initSDK, logining and retryLogin.
     */
    enum class MeetingStatus {
        none,
        initApp,
        initSDK,
        logining,
        retryLogin,
        joinMeeting,
        meeting
    }


    /**
     * 登录阶段错误处理
     */
    internal suspend fun handleLoginError(
        code: Int,
        msg: String
    ): Pair<Boolean, MeetingResult> {
        KyLog.dt(TAG, "handleLoginError：$code,msg:$msg,time:${System.currentTimeMillis()}", true)
        // The Boolean in the pair is false only for -1004 and -1017. Every other path returns
        // true, including unknown codes.
        when (code) {
            -1014,
            -1,
            -1001 -> {
                return Pair(
                    true,
                    MeetingResult(code, "会议服务响应超时")
                )
            }
            -1010 -> {
                return Pair(
                    true,
                    MeetingResult(-1010, "无效的入会用户名称")
                )
            }
            -1009 -> {
                return Pair(
                    true,
                    MeetingResult(code, "无效的会议号")
                )
            }
            -1012 -> {
                // Clears the token and reports success code 0 with no further action.
                sdkTokenBean = null
                return Pair(true, MeetingResult(0, ""))
            }
            -1004 -> {
                return Pair(
                    false,
                    MeetingResult(code, msg)
                )
            }
            -1002 -> {
                KyLog.dt(TAG, "-1002retry：retryCount->$retryCount", true)
                sdkTokenBean = null
                // Allows two retries at most. At retryCount 0 and 1 it marks retryLogin and calls
                // loginSDK(true), whose result becomes the reported one; at 2 the count resets and
                // -1002 is reported.
                if (retryCount < 2) {
                    retryCount += 1
                    currMeetingStatus = Pair(MeetingStatus.retryLogin, System.currentTimeMillis())
                    return Pair(true, loginSDK(true))
                } else {
                    retryCount = 0
                    return Pair(
                        true,
                        MeetingResult(-1002, "会议登录失败")
                    )
                }
            }
            -1019 -> {
                // Same retry limit as -1002, but without a retryLogin mark, so the retry runs
                // under the previous status timestamp.
                KyLog.dt(TAG, "${code}retry：retryCount->$retryCount", true)
                sdkTokenBean = null
                return if (retryCount < 2) {
                    retryCount += 1
                    Pair(true, loginSDK(true))
                } else {
                    retryCount = 0
                    Pair(
                        true,
                        MeetingResult(code, "会议登录异常")
                    )
                }
            }
            -1018 -> {
                // Retries without clearing the cached token, so the same bean is used again.
                return if (retryCount < 2) {
                    retryCount += 1
                    Pair(true, loginSDK(true))
                } else {
                    retryCount = 0
                    Pair(
                        true,
                        MeetingResult(code, "会议网络异常，请稍后再试")
                    )
                }
            }
            -1017 -> {
                // The token is cleared for the next attempt, but no retry is made here.
                sdkTokenBean = null
                return Pair(
                    false,
                    MeetingResult(code, "登录会议异常")
                )
            }
            -1007 -> {
                // In the background this branch does nothing, and the method falls through to the
                // final return with the original code and message.
                if (AppGlobals.get().isAppForeground()) {
                    val leaveRet = suspendCancellableCoroutine<MeetingResult> {
                        leaveMeetingCallback?.cancel()
                        leaveMeetingCallback = it
                        TMSDK.getInMeetingService().leaveMeeting(false)
                    }
                    // If leaving fails the error is reported as is; only a successful leave leads
                    // to a new login attempt.
                    if (leaveRet.code != 0) {
                        return Pair(
                            true,
                            MeetingResult(code, msg)
                        )
                    } else {
                        /** 重新登录 */
                        return Pair(true, loginSDK(true))
                    }
                }
            }
        }
        return Pair(
            true,
            MeetingResult(code, msg)
        )
    }

    /**
     * 入会阶段错误提示
     */
    internal suspend fun handleMeetingError(code: Int, msg: String): Pair<Boolean, MeetingResult> {
        KyLog.dt(
            TAG,
            "handleMeetingError：$code,msg:$msg,time:${System.currentTimeMillis()}",
            true
        )
        // The Boolean is true on every path here, including unknown codes that fall through to the
        // final return.
        when (code) {

            -1013 -> {
                // Clears the token and reports -1 whatever the incoming code.
                sdkTokenBean = null
                return Pair(
                    true,
                    MeetingResult(-1, "会议初始化异常")
                )
            }
            -1019 -> {
                KyLog.dt(TAG, "${code}retry：retryCount->$retryCount", true)
                sdkTokenBean = null

                return if (retryCount < 2) {
                    retryCount += 1

                    // Calls loginSDK without the retry flag, so a login still marked in progress
                    // makes this call wait in sdkLoginCallback. A successful login then rejoins
                    // with the saved params.
                    val loginSdkRet = loginSDK()
                    if (loginSdkRet.code != 0) {
                        Pair(
                            true,
                            MeetingResult(
                                code,
                                "会议登录异常"
                            )
                        )
                    } else {
                        currMeetingParams?.let {
                            Pair(true, joinMeeting(it))
                        }
                            ?: Pair(
                                true,
                                MeetingResult(
                                    code,
                                    "入会参数异常"
                                )
                            )
                    }

                } else {
                    retryCount = 0
                    Pair(
                        true,
                        MeetingResult(
                            -1019,
                            "会议登录异常"
                        )
                    )
                }
            }
            -1007 -> {
                // Only in the foreground does it leave the current meeting; if that returns 0 it
                // joins again with currMeetingParams. Any other outcome reports the original code
                // and message.
                if (AppGlobals.get().isAppForeground()) {
                    val leaveRet = suspendCancellableCoroutine<MeetingResult> {
                        leaveMeetingCallback?.cancel()
                        leaveMeetingCallback = it
                        TMSDK.getInMeetingService().leaveMeeting(false)
                    }
                    if (leaveRet.code == 0) {
                        /** 离会成功后重新入会 */
                        val joinParams = currMeetingParams
                            ?: return Pair(
                                true,
                                MeetingResult(code, msg)
                            )
                        return Pair(true, joinMeeting(joinParams))
                    } else {
                        return Pair(
                            true,
                            MeetingResult(code, msg)
                        )
                    }

                } else {
                    return Pair(
                        true,
                        MeetingResult(code, msg)
                    )
                }
            }
            -1006 -> {
                KyLog.dt(TAG, "${code}retry：retryCount->$retryCount", true)
                sdkTokenBean = null
                // Runs up to two cycles of logout, retry login and rejoin. Any failed step reports
                // -1006 with a login error text, and the third occurrence resets the count.
                if (retryCount < 2) {
                    retryCount += 1
                    val logoutRet = suspendCancellableCoroutine<MeetingResult> {
                        retryLogoutCallback?.cancel()
                        retryLogoutCallback = it
                        TMSDK.getAccountService().logout()
                    }

                    if (logoutRet.code != 0) {
                        return Pair(
                            true,
                            MeetingResult(
                                code,
                                "会议登录异常"
                            )
                        )
                    }
                    val loginRet = loginSDK(true)
                    if (loginRet.code != 0)
                        return Pair(
                            true,
                            MeetingResult(
                                code,
                                "会议登录异常"
                            )
                        )
                    // A null currMeetingParams leaves nothing to rejoin, so a parameter error is
                    // returned instead.
                    currMeetingParams?.let {
                        return Pair(true, joinMeeting(it))
                    }
                        ?: return Pair(
                            true,
                            MeetingResult(
                                code,
                                "入会参数异常"
                            )
                        )
                } else {
                    retryCount = 0
                    return Pair(
                        true,
                        MeetingResult(
                            code,
                            "会议登录异常"
                        )
                    )
                }
            }

            // These known codes get fixed user-facing text but keep the incoming code, and no
            // state is changed.
            9003 -> {
                return Pair(
                    true,
                    MeetingResult(code, "查询会议信息失败")
                )
            }

            -1010 -> {
                return Pair(
                    true,
                    MeetingResult(code, "无效的入会用户名称")
                )
            }

            -1009 -> {
                return Pair(
                    true,
                    MeetingResult(code, "无效的会议号")
                )
            }
            9005 -> {
                return Pair(
                    true,
                    MeetingResult(
                        code,
                        "会议已锁定，如需加入请联系主持人"
                    )
                )
            }
        }
        return Pair(
            true,
            MeetingResult(code, msg)
        )
    }


}
