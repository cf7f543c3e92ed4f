/*
 * Reads and writes splash-screen state through KvUtils: the cached ad list as JSON, the chosen ad
 * ID, the last time an ad was shown, and the privacy consent and first-open flags. Every key
 * except the first-open one has the employee number from IUserService appended, so these values
 * are kept per account. The first-open flag is shared by all accounts.
 */
package com.sysarix.kuasheng.biz.splash.utils

import android.text.TextUtils

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.splash.net.res.AdvListRes
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.router.PluginService

object KvSplashUtils {

    private const val KV_SPLASH_ADV_LIST = "kv_splash_adv_list"

    private const val KV_SPLASH_ADV_ID = "kv_splash_adv_id"

    private const val KV_SPLASH_PRIVACY_AGREEMENT = "kv_splash_privacy_agreement"

    private const val KV_SPLASH_IS_FIRST_OPEN = "kv_splash_is_first_open"

    private const val KV_SPLASH_ADV_LAST_SHOW_TIME = "kv_splash_adv_last_show_time"

    /**
     * getAccount fills this lazily on first use; callers may also set it.
     */
    var mIUserService: IUserService? = null

    private fun getAccount(): String? {
        if (mIUserService == null) {
            mIUserService = PluginService.getService(IUserService::class.java)
        }
        // If no service is found, this returns null, and compKey then appends the text "null" to
        // the key.
        return mIUserService?.getEmployeeNumber()
    }

    private fun compKey(key: String): String {
        return key + getAccount()
    }

    fun saveSplashAdvList(res: AdvListRes) {
        KvUtils.encode(compKey(KV_SPLASH_ADV_LIST), GsonUtils.toJson(res))
    }

    fun getSplashAdvList(): AdvListRes? {
        val advList = KvUtils.decodeString(compKey(KV_SPLASH_ADV_LIST))
        return if (!TextUtils.isEmpty(advList)) {
            // JSON that cannot be parsed gives null instead of throwing.
            runCatching { GsonUtils.fromJson(advList, AdvListRes::class.java) }.getOrNull()
        } else null
    }

    fun isPrivacyAgreement() = KvUtils.decodeBoolean(compKey(KV_SPLASH_PRIVACY_AGREEMENT))

    fun setPrivacyAgreement(agree: Boolean) = KvUtils.encode(compKey(KV_SPLASH_PRIVACY_AGREEMENT), agree)

    /**
     * Defaults to true when the flag has never been written.
     */
    fun isFirstOpenSplash() = KvUtils.decodeBoolean(KV_SPLASH_IS_FIRST_OPEN, true)

    fun setFirstOpenSplash(isFirstOpenSplash: Boolean) = KvUtils.encode(KV_SPLASH_IS_FIRST_OPEN, isFirstOpenSplash)

    fun getSplashAdvId() = KvUtils.decodeInt(compKey(KV_SPLASH_ADV_ID))

    fun saveSplashAdvId(advId: Int?) = KvUtils.encode(compKey(KV_SPLASH_ADV_ID), advId)

    fun getSplashAdvLastShowTime() = KvUtils.decodeLong(compKey(KV_SPLASH_ADV_LAST_SHOW_TIME))

    fun saveSplashAdvLastShowTime(time: Long) = KvUtils.encode(compKey(KV_SPLASH_ADV_LAST_SHOW_TIME), time)

}
