/*
 * Connects this SDK's login contract to the IWWAPI client through a login flow and a
 * contact-picker flow. login sends an auth request, and doLoginCompleted later turns the reply
 * into a success, cancel or error notification on the main thread. pickContact sends a picker
 * request, then calls initOpenData and openData to turn the picked ids into id/name pairs before
 * calling back. mSessionKey holds the last key handed to the API, so a repeated key is not pushed
 * again. onError maps numeric codes to string resources through getErrorMessage and stays silent
 * for codes that map to 0.
 */
package com.tencent.wemeet.sdk.auth.impl

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.AuthConstants.AUTH_WEWORK_ENTERPRISE_ID
import com.tencent.wemeet.sdk.auth.AuthConstants.AUTH_WEWORK_SCHEMA
import com.tencent.wemeet.sdk.auth.AuthConstants.CODE_CANCEL
import com.tencent.wemeet.sdk.auth.LoginProcessor
import com.tencent.wemeet.sdk.auth.LoginSessionKeyUpdateCallback
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.auth.model.OAuth2Param
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.util.log.d
import com.tencent.wemeet.sdk.util.log.e
import com.tencent.wemeet.sdk.util.log.ee
import com.tencent.wemeet.sdk.util.log.i
import com.tencent.wemeet.sdk.util.log.logFault
import com.tencent.wework.api.IWWAPI
import com.tencent.wework.api.model.BaseMessage
import com.tencent.wework.api.model.OpenData
import com.tencent.wework.api.model.WWAuthMessage
import com.tencent.wework.api.model.WWSelectPrivilegedContact

class WWLoginProcessor(context: Context) : LoginProcessor<OAuth2Param>() {

    private val TAG = "WWLoginProcessor"

    /**
     * Shared API handle read from WeworkSdk when the processor is built; every request, session
     * key and open-data lookup goes through it.
     */
    val mIWWXApi: IWWAPI = WeworkSdk.wwapi

    /**
     * Bound to the main looper, so doLoginCompleted delivers its notifications on the main thread
     * whatever thread the reply arrives on.
     */
    private val mHandler = Handler(Looper.getMainLooper())


    private val WEWORK_PKG_NAME = "com.tencent.wework"
    /**
     * isAppVersionSupport compares the installed version code against this value; a package that
     * is not found reads as 0 and fails the check.
     */
    private val WEWORK_MIN_VERSION_CODE = 12620
    private val DEBUG_WEWORK_MIN_VERSION_CODE = 10036
    /**
     * These errMsg values are matched exactly in doLoginCompleted and are checked before errCode,
     * so they win over any code.
     */
    private val WEWORK_ERROR_MSG_AUTH_3RD_APP_NOT_INSTATLLED = "3rdapp_not_installed"
    private val WEWORK_ERROR_MSG_AUTH_USER_NOT_IN_3RD_APP_RANGE = "user_not_in_3rdapp_range"
    /**
     * Starts empty, so an empty key passed on the first call is not forwarded to the API.
     */
    private var mSessionKey = ""

    /**
     * Skips redundant API calls: two pickContact calls with the same key set it only once.
     */
    private fun setSessionKeyIfNeeded(sessionKey: String) {
        if (sessionKey != mSessionKey) {
            mIWWXApi.setSessionKey(sessionKey)
            mSessionKey = sessionKey
        }
    }

    /**
     * Returns 0 when sendMessage accepts the request and -1 otherwise; the actual outcome arrives
     * later through doLoginCompleted.
     */
    override fun login(activity: Activity, arguments: Bundle?): Int {
        i {
            "AUTH_WEWORK_SCHEMA = ${AUTH_WEWORK_SCHEMA} , id = $AUTH_WEWORK_ENTERPRISE_ID"
        }
        val req = WWAuthMessage.Req()
        req.sch = AUTH_WEWORK_SCHEMA
        req.appId = AUTH_WEWORK_ENTERPRISE_ID
        req.state = "wwapitest"
        req.scopes = object : ArrayList<String>() {
            init {
                add("snsapi_base")
            }
        }

        // Fires before the send, so listeners are told that auth started even when sendMessage
        // then returns false.
        notifyAuth()

        val sendResult = mIWWXApi.sendMessage(req) { resp ->
            doLoginCompleted(resp)
        }

        d { "login ret = $sendResult" }

        return if (sendResult) {
            0
        } else {
            -1
        }
    }

    /**
     * Empty inputs are only reported through logFault and the request is still sent. sendResult is
     * only logged. callback hears only the success path, which also notifies auth success; a reply
     * code of 1 means cancel, and other codes go to onError.
     */
    fun pickContact(
        sessionKey: String,
        openUserId: String,
        selectedOpenIds: ArrayList<String>,
        callback: PickWeWorkContactCallback
    ) {
        if (sessionKey.isEmpty()) logFault("sessionKey is empty")
        if (AUTH_WEWORK_SCHEMA.isNullOrEmpty()) logFault("AUTH_WEWORK_SCHEMA is empty")
        if (openUserId.isEmpty()) logFault("loginOpenUserid is empty")
        setSessionKeyIfNeeded(sessionKey)
        val privilegedPickerReq = WWSelectPrivilegedContact.Req()
        privilegedPickerReq.appId = AUTH_WEWORK_ENTERPRISE_ID
        privilegedPickerReq.loginOpenUserid = openUserId
        privilegedPickerReq.schema = AUTH_WEWORK_SCHEMA
        privilegedPickerReq.selectedOpenUserIds = selectedOpenIds
        val payload = privilegedPickerReq
        val sendResult = mIWWXApi.sendMessage(payload) { respBase ->
            val resp = respBase as WWSelectPrivilegedContact.Resp
            i { "pick contact errCode = ${resp.errCode}" + ", errMsg = ${resp.errMsg}" }
            if (resp.errCode == 0) {
                val select_tk = resp.selectedTicket
                val contactIdList: List<String?> = resp.openUserIdList
                val data = ArrayList<OpenData>()
                i { "pick contact userIdList size = ${contactIdList.size} , select_tk = $select_tk" }
                // Each picked id becomes an OpenData entry of type 1. An empty list leaves data
                // empty, and the lookup still runs with no entries.
                if (contactIdList.isNotEmpty()) {
                    val it: Iterator<String?> = contactIdList.iterator()
                    while (it.hasNext()) {
                        val id: String? = it.next()
                        val openData = OpenData()
                        openData.type = 1
                        openData.id = id
                        data.add(openData)
                    }
                }

                // Names are fetched only after initOpenData reports 0; any other result is logged
                // and passed to onError.
                mIWWXApi.initOpenData { initErrCode, initErrMsg ->
                    i {
                        "pick contact initErrCode = $initErrCode" +
                                ", initErrMsg = $initErrMsg" +
                                ", request data.size = ${data.size}"
                    }
                    if (initErrCode == 0) {
                        AppGlobals.postDelay {
                            val selectedData = java.util.ArrayList<Pair<String, String>>()
                            mIWWXApi.openData(data) { errCode2, errMsg2, resp ->
                                i { "pick contact errCode = $errCode2, errMsg = $errMsg2" }
                                // Only a non-empty name list counts as success. With an empty
                                // list, errCode2 1 is treated as a cancel and any other code goes
                                // to onError.
                                if (resp.isNotEmpty()) {
                                    i { "data[0] = ${resp[0].id},${resp[0].name}" }
                                    for (a in resp) {
                                        selectedData.add(Pair(a.id, a.name))
                                    }
                                    callback.onCompleted(0, selectedData, select_tk)
                                    // The success parameter carries the picker response's
                                    // toString() rather than an auth code.
                                    notifyAuthSuccess(OAuth2Param(respBase.toString(), "WW"))
                                } else {
                                    if (errCode2 == 1) {
                                        notifyAuthCancel()
                                    } else {
                                        onError(errCode2)
                                    }
                                }

                            }
                        }
                    } else {
                        ee { "pick contact initOpenData failed , initErrCode = $initErrCode" }
                        onError(initErrCode)
                    }
                }
            } else {
                // A reply code of 1 is a user cancel; it notifies cancel and not an error.
                if (resp.errCode == 1) {
                    notifyAuthCancel()
                } else {
                    onError(resp.errCode)
                }
            }
        }
        d { "pick contact ret = $sendResult" }
    }


    /**
     * Passes every key update from the API on to callback. mSessionKey is not updated here, so a
     * later pickContact with the new key still calls setSessionKey once.
     */
    fun setSessionKeyUpdateCallback(callback: LoginSessionKeyUpdateCallback) {
        mIWWXApi.setSessionKeyUpdateCallack { sessionKey ->
            d { "SessionKey update : $sessionKey " }
            callback.onResult(sessionKey)
        }
    }

    /**
     * Fixed results: this processor keeps no login state to query or clear.
     */
    override fun isLogin(): Boolean {
        return false
    }

    override fun logout(): Int {
        return 0
    }

    /**
     * Does nothing when getErrorMessage returns 0, so codes 1 and 5 produce no notification.
     */
    internal fun onError(errorCode: Int) {
        val msgId = getErrorMessage(errorCode)
        if (msgId != 0) {
            if (errorCode == 1) {
                notifyError(CODE_CANCEL, msgId)
            } else {
                notifyError(errorCode, msgId)
            }
        }
    }

    // Returns 0 when no error message should be shown
    private fun getErrorMessage(errorCode: Int): Int {
        i { "errorCode = $errorCode" }
        // For example, 8 maps to the session-expired text, and 3 or -1 fall through to the invited
        // text.
        when (errorCode) {
            1, 5 -> return 0
            8 -> return R.string.wm_error_session_exprire
            else -> return R.string.wm_error_invited
        }
    }

    override fun isAppInstalled(): Boolean {
        return mIWWXApi.isWWAppInstalled
    }

    /**
     * For example, an installed version 12619 or a missing package (0) returns false, and 12620
     * returns true.
     */
    override fun isAppVersionSupport(context: Context): Boolean {
        val versioncode = getVersioncode(context)
        return if (versioncode >= WEWORK_MIN_VERSION_CODE) {
            true
        } else false
    }

    /**
     * Responses that are not WWAuthMessage.Resp are logged and dropped. errCode 2 and any other
     * non-zero code both notify error 1 with an empty message. Only errCode 0 passes resp.code on
     * as the success parameter.
     */
    private fun doLoginCompleted(resp: BaseMessage) {
        i { "doLoginCompleted $resp" }
        if (resp is WWAuthMessage.Resp) {
            i { "doLoginCompleted resp.code = ${resp.code}, resp.state = ${resp.state}, resp.errCode = ${resp.errCode} " }
            mHandler.post {
                if (resp.errMsg == WEWORK_ERROR_MSG_AUTH_3RD_APP_NOT_INSTATLLED) {
                    notifyAuthError(
                        AuthConstants.CODE_AUTH_3RD_APP_NOT_INSTATLLED,
                        resp.errMsg
                    )
                } else if (resp.errMsg == WEWORK_ERROR_MSG_AUTH_USER_NOT_IN_3RD_APP_RANGE) {
                    notifyAuthError(
                        AuthConstants.CODE_AUTH_USER_NOT_IN_3RD_APP_RANGE,
                        resp.errMsg
                    )
                } else if (resp.errCode == 1) {
                    notifyAuthCancel()
                } else if (resp.errCode == 2) {
                    notifyAuthError(1, "")
                } else if (resp.errCode != 0) {
                    notifyAuthError(1, "")
                } else {
                    val code: String = resp.code
                    notifyAuthSuccess(OAuth2Param(code, "WW"))
                }
            }
        }
    }


    /**
     * Returns 0 when the package is absent or the lookup throws; only the exception message is
     * logged.
     */
    private fun getVersioncode(context: Context): Int {
        var versionCode = 0
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(WEWORK_PKG_NAME, PackageManager.GET_META_DATA)
            versionCode = packageInfo?.versionCode ?: 0
        } catch (ex: Exception) {
            e { ex.message }
        }
        return versionCode

    }
}
