/*
 * Wraps the Turing SDK. init configures and starts the SDK with the set or last saved user id.
 * getId returns a cached device-ID result, or fetches a new one on the IO dispatcher and retries
 * while it comes back expired. setupUid changes the id and clears both initialized and the cache,
 * so init must run again before getId returns anything.
 */
package com.tencent.wemeet.sdk.turing

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.WorkerThread
import com.tencent.turingfd.sdk.base.ITuringDID
import com.tencent.turingfd.sdk.base.TuringIDService
import com.tencent.turingfd.sdk.base.TuringSDK
import com.tencent.wemeet.ktextensions.isPrivacyAgreementGranted
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.security.appSettings
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.PlatformExt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

@SuppressLint("MissingPermission")
object WmTuringServiceWrapper {

    /**
     * True only when the last init call got 0 from the SDK; setupUid sets it back to false.
     */
    var initialized: Boolean = false
        private set
    /**
     * Never holds a failed result, since getTuringDID turns failures into null, but it may hold an
     * expired one left after the retries.
     */
    internal var turingDID: ITuringDID? = null
    private const val APP_ID = "YOUR_TURING_APP_ID"
    private const val CHANNEL_ID = 108228 // 渠道号
    /**
     * Set by setupUid. When it is null, init uses the saved user_id setting, or unknown, without
     * storing that value here.
     */
    private var uid: String? = null

    fun init(context: Context): Boolean {
        var uid = this.uid
        if (uid == null) {
            uid = context.appSettings.getString("user_id", "unknown")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "uid not setup, use last.", null, "unknown_file", "unknown_method", 0)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Turing SDK init.", null, "unknown_file", "unknown_method", 0)
        // The lambda passed here reads the privacy agreement state each time it is invoked.
        TuringSDK.createConf(context) { context.isPrivacyAgreementGranted() }.let {
            it.appid(APP_ID)
            it.channel(CHANNEL_ID)
            it.uniqueId(uid)
            it.clientChannel(AppInitializer.initParams.sdkId)
            it.clientVersion(PlatformExt.getAppVersion())
            val res = it.build().init()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "Turing SDK init result $res", null, "unknown_file", "unknown_method", 0)
            initialized = res == 0
        }
        return initialized
    }

    fun setupUid(uid: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setup uid: $uid", null, "unknown_file", "unknown_method", 0)
        if (initialized) {
            turingDID = null
            initialized = false
        }
        this.uid = uid
    }

    /**
     * True when there is no cached result, its error code is not 0, or its expiry has passed.
     */
    fun isTicketInvalid() = turingDID == null || !isSuccess(turingDID!!) || isExpired(turingDID!!)

    suspend fun getId(context: Context): ITuringDID? {
        if (!initialized) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "please init Turing first!", null, "unknown_file", "unknown_method", 0)
            return null
        }
        turingDID?.let {
            if (!isExpired(it)) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "use cache turing id : $it", null, "unknown_file", "unknown_method", 0)
                return it
            }
        }
        // Runs the fetch on the IO dispatcher and awaits it. retryTime++ < 3 passes for 0, 1 and
        // 2, so an expired result is refetched at most three times, 300 ms apart, making four
        // calls in all. A failed call yields null and ends the loop, and whatever is left, null or
        // still expired, replaces the cache.
        return GlobalScope.async(Dispatchers.IO) {
            var ret = getTuringDID(context)
            var retryTime = 0
            while (ret != null && isExpired(ret) && retryTime++ < 3) {
                delay(300)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "turing ID expired, try again $retryTime", null, "unknown_file", "unknown_method", 0)
                ret = getTuringDID(context)
            }
            turingDID = ret
            turingDID
        }.await()
    }

    @SuppressLint("MissingPermission")
    @WorkerThread
    private fun getTuringDID(context: Context): ITuringDID? {
        // Logs only whether each ticket is present, then takeIf returns null for any result whose
        // error code is not 0.
        return TuringIDService.getTuringDID(context).apply {
            if (isSuccess(this)) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "taid ticket present : ${!taidTicket.isNullOrEmpty()}", null, "unknown_file", "unknown_method", 0)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "aid ticket present : ${!aidTicket.isNullOrEmpty()}", null, "unknown_file", "unknown_method", 0)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "openid ticket present : ${!openIdTicket.isNullOrEmpty()}", null, "unknown_file", "unknown_method", 0)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "expire time : $expiredTimestamp", null, "unknown_file", "unknown_method", 0)
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "get turingDID error : ${this?.errorCode}, ts: ${this?.expiredTimestamp}", null, "unknown_file", "unknown_method", 0)
            }
        }.takeIf { isSuccess(it) }
    }

    private fun isSuccess(turingDID: ITuringDID?): Boolean {
        return when (turingDID?.errorCode) {
            0 -> true
            else -> false
        }
    }

    /**
     * Two results count as equal when the expiry and all three tickets match; a null second result
     * is never equal.
     */
    private fun isEquals(turingDID1: ITuringDID, turingDID2: ITuringDID?): Boolean {
        if (turingDID2 == null) return false
        return turingDID1.expiredTimestamp == turingDID2.expiredTimestamp
                && turingDID1.aidTicket == turingDID2.aidTicket
                && turingDID1.taidTicket == turingDID2.taidTicket
                && turingDID1.openIdTicket == turingDID2.openIdTicket
    }

    /**
     * expiredTimestamp is compared with the clock in whole seconds. At 1,000,999 ms the clock
     * reads 1000, so an expiry of 1000 is not yet expired; at 1,001,000 ms it is.
     */
    internal fun isExpired(turingDID: ITuringDID): Boolean {
        return turingDID.expiredTimestamp < System.currentTimeMillis() / 1000
    }

}
