/*
 * Collects device-environment signals (root, emulator, listed packages) and keeps the latest
 * results in a private SharedPreferences file, so callers can read them synchronously.
 * checkEnvironment is the entry point: checkEnable gates it, then checkRoot, checkEmulator and
 * checkApp run in turn on Dispatchers.IO, each writing its own key. The properties only return
 * stored values, so they report defaults until a check has written them. isUsingVpn is separate:
 * it queries ConnectivityManager on every call and stores nothing.
 */
package com.tencent.wemeet.sdk.security

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.tencent.wemeet.ktextensions.isPrivacyAgreementGranted
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EnvironmentChecker {

    private const val ENV_CHECK_PREFERENCE_NAME = "3CEMr9jMfTTYLBvOdUUK" // 环境检测偏好设置文件名
    private const val CHECK_LAST_TIME = "CHECK_LAST_TIME" // 最后一次检测时间
    private const val KEY_ROOT_DEVICE = "xq5WdzP0vzhlPqZy3bml" // 是否为root设备
    private const val KEY_EMULATOR = "1et6nvRyegmX9YPhfVQk" // 是否为模拟器
    private const val KEY_RISK_APP = "kYkVLpeZwp5b9qsKnq81" // 是否安装了风险应用
    private const val KEY_ANTI_FRAUD_APP = "chYui5pzggsGTHztbUQQ" // 安装的反诈应用数量

    // 两次检查的最短相隔时间，毫秒
    private const val MIN_CHECK_INTERVAL = 1 * 24 * 60 * 60 * 1000L

    /**
     * Created on first access, so AppGlobals.application must already be set by then; every getter
     * and check goes through this one instance.
     */
    val pref: SharedPreferences by lazy {
        AppGlobals.application.getSharedPreferences(ENV_CHECK_PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * 是否是root设备
     */
    val isRootDevice: Boolean
        get() {
            // Defaults to false until checkRoot stores a result, so false also covers "not yet
            // checked".
            return pref.getBoolean(KEY_ROOT_DEVICE, false)
        }

    /**
     * 是否是模拟器
     */
    val isEmulator: Boolean
        get() {
            return pref.getBoolean(KEY_EMULATOR, false)
        }

    val isUsingRiskApp: Boolean
        get() {
            return pref.getBoolean(KEY_RISK_APP, false)
        }

    val usingAntiFraudAppNumber: Long
        get() {
            // Gives 0 both when none were found and when checkApp has never run.
            return pref.getLong(KEY_ANTI_FRAUD_APP, 0)
        }

    @SuppressLint("ObsoleteSdkInt")
    fun isUsingVpn(): Boolean {
        try {
            val connectivityManager =
                AppGlobals.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Below API 23 every known network is scanned and any one with VPN transport returns
            // true; from API 23 only the active network is checked.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                for (network in connectivityManager.allNetworks) {
                    if (usesVPN(network, connectivityManager)) {
                        return true
                    }
                }
                return false
            }
            return usesVPN(connectivityManager.activeNetwork, connectivityManager)
        } catch (e: java.lang.Exception) {
            // Any exception here is logged and the method falls through to false.
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
        return false
    }

    /**
     * checkEnvironment passes this set to checkApp; checkApp takes its sets as parameters, so
     * other callers can pass different lists.
     */
    val RISK_APP_LIST = setOf(
        "www.online157.com",
        "www.com.rel113",
        "www.tabcol166.com",
        "www.com.cctv50",
        "zxc.xyz.abc.msky",
        "sdr.edc.abc.msky",
        "www.com.answer114",
        "com.loan.test1"
    )

    val ANTI_FRAUD_APP_LIST = setOf(
        "com.hicorenational.antifraud",
        "com.bestmind.antifraud",
        "com.skycomm.anti.fraud",
        "com.gaibo.preventfraud"
    )

    /**
     * 检查是否需要检测，每天检测一次
     */
    suspend fun checkEnable(): Boolean {
        val now = System.currentTimeMillis()
        // Stays 0 until a timestamp is stored, so check then equals the current epoch time and
        // passes the interval test.
        val old = pref.getLong(CHECK_LAST_TIME, 0)
        val check = now - old
        LoggerHolder.log(6, LogTag.DEFAULT.name, "EnvironmentChecker: checkEnvironment now:${now} old:${old} check:${check}", null, "unknown_file", "unknown_method", 0)
        val privacyAgreed = AppGlobals.application.isPrivacyAgreementGranted()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "privacyAgreed $privacyAgreed", null, "unknown_file", "unknown_method", 0)
        // MIN_CHECK_INTERVAL is 86,400,000 ms. For example, old = now - 3,600,000 gives check =
        // 3,600,000, which is below the limit, so the result is false whatever the consent. Past
        // the limit, the result is just the consent flag.
        return if (check < MIN_CHECK_INTERVAL) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "check interval less than 1 day", null, "unknown_file", "unknown_method", 0)
            false
        } else {
            privacyAgreed
        }
    }

    /**
     * 开启环境监测
     */
    suspend fun checkEnvironment() {
        // checkEnvironment calls checkApp without isUpdateLocal, so it never refreshes the
        // CHECK_LAST_TIME that checkEnable reads.
        if (!checkEnable()) {
            return
        }
        checkRoot()
        checkEmulator()
        checkApp(RISK_APP_LIST, ANTI_FRAUD_APP_LIST)
    }

    private suspend fun checkRoot() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "EnvironmentChecker: start checkRoot", null, "unknown_file", "unknown_method", 0)
        withContext(Dispatchers.IO) {
            // An exception from the root probe is logged and stored as false, so a failed probe
            // looks the same as a negative result.
            val isRootDevice = try {
                isRootDevice()
            } catch (e: Exception) {
                e.printStackTrace()
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
                false
            }
            // apply updates the in-memory value at once and writes to disk asynchronously, so
            // isRootDevice sees the new value right away.
            pref.edit().putBoolean(KEY_ROOT_DEVICE, isRootDevice).apply()
        }
    }

    private fun usesVPN(networkToCheck: Network?, connectivityManager: ConnectivityManager): Boolean {
        if (networkToCheck == null) {
            return false
        }
        val capabilities = connectivityManager.getNetworkCapabilities(networkToCheck)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
    }

    private suspend fun checkEmulator() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "EnvironmentChecker: start checkEmulator", null, "unknown_file", "unknown_method", 0)
        withContext(Dispatchers.IO) {
            // Unlike checkRoot, nothing catches exceptions here, so a throwing probe propagates
            // out of checkEnvironment and checkApp is skipped.
            val isEmulator = AppGlobals.application.isEmulator()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "EnvironmentChecker: checkEmulator: $isEmulator", null, "unknown_file", "unknown_method", 0)
            pref.edit().putBoolean(KEY_EMULATOR, isEmulator).apply()
        }
    }

    suspend fun checkApp(
        riskAppPackageNameList: Set<String>,
        antiFraudAppPackageNameList: Set<String>,
        isUpdateLocal: Boolean = false
    ) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "EnvironmentChecker: start check app", null, "unknown_file", "unknown_method", 0)
        withContext(Dispatchers.IO) {
            // Both probes finish before any write, so the two stored values come from the same
            // pass.
            val checkRiskAppResult = AppGlobals.application.checkRiskApp(riskAppPackageNameList)
            val checkAntiFraudResult = AppGlobals.application.checkAntiFraud(antiFraudAppPackageNameList)
            pref.edit().putBoolean(KEY_RISK_APP, checkRiskAppResult).apply()
            pref.edit().putLong(KEY_ANTI_FRAUD_APP, checkAntiFraudResult).apply()
            // Only callers that pass true reset the once-a-day gate; the default false leaves
            // CHECK_LAST_TIME untouched.
            if (isUpdateLocal) {
                pref.edit().putLong(CHECK_LAST_TIME, System.currentTimeMillis()).apply()
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "EnvironmentChecker: end check app checkRiskAppResult:${checkRiskAppResult} checkAntiFraudResult:${checkAntiFraudResult}", null, "unknown_file", "unknown_method", 0)
        }
    }
}
