/*
 * Configures the X5 web core in a background coroutine from flags read over a remote service
 * client, then starts X5 initialisation. It reads three Boolean replies and ends the process if
 * the client or any reply is missing. Otherwise it chooses the system WebView fallback and the
 * cellular download policy before the init call. When the view-init callback fires, it reports the
 * result to the same client, marks WebAccelerator, posts X5InitFinishEvent and starts smart
 * scheduling. A subscription on the client then pauses or resumes the core download as meeting
 * state changes.
 */
package com.tencent.wemeet.components.webview

import com.tencent.wemeet.sdk.webview.X5InitFinishEvent
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.telephony.TelephonyManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object WebViewServiceManager {
    /**
     * Returns at once, because all work runs in a GlobalScope coroutine that is not bound to any
     * caller's lifecycle.
     */
    fun updateX5Config() {
        GlobalScope.launch {
            val webviewService = RemoteManager.getServiceClient(12)
            log("web: WebViewServiceManager webviewService is $webviewService")
            // A null client or a null reply makes enable null here, and a reply of another type
            // would throw at the cast.
            val enable = (webviewService?.callSync(
                0,
                null
            ) as Boolean?)
            // With no client, no settings can be read, so the process is ended instead of
            // initialising X5 with defaults.
            if (webviewService == null) {
                ProcessUtil.killSelf()
                return@launch
            }
            val withoutWifiEnable =
                (webviewService.callSync(2, null) as Boolean?)
            val shouldDownload =
                (webviewService.callSync(3, null) as Boolean?)
            log("webservice x5core enable = $enable，withoutWifiEnable = $withoutWifiEnable")
            // All three replies must be present, and any null ends the process before any X5
            // setting has been changed.
            if (enable == null || withoutWifiEnable == null || shouldDownload == null) {
                ProcessUtil.killSelf()
                return@launch
            }
            // Turning X5 off only forces the system WebView, and initialisation below still runs.
            if (!enable) {
                QbSdkDownloadController.qbSdkDownloadImpl.forceSysWebView()
            }
            val ifIn4GOr5GNetWork = isIn4GOr5GNetWork()
            log("webservice isIn4GOr5GNetWork = $ifIn4GOr5GNetWork")
            // Download without Wi-Fi is allowed only when both checks hold: LTE with the flag true
            // gives true, while Wi-Fi with the flag true gives false.
            if (ifIn4GOr5GNetWork && withoutWifiEnable) {
                QbSdkDownloadController.qbSdkDownloadImpl.setDownloadWithoutWifi(true)
            } else {
                QbSdkDownloadController.qbSdkDownloadImpl.setDownloadWithoutWifi(false)
            }
            // The first callback only logs. The second gets the init result, passes it back
            // through call 1, and sets mIsX5EnviromentInited before posting the event, so handlers
            // run after the flag is set.
            QbSdkDownloadController.qbSdkDownloadImpl.initX5Environment(AppGlobals.application, {
                log("onCoreInitFinished")
            }, { value ->
                log("onViewInitFinished value: " + value)
                // 把x5初始化结果通知给服务端
                webviewService.call(
                    1,
                    value
                )
                WebAccelerator.mIsX5EnviromentInited = true
                EventBus.getDefault().post(X5InitFinishEvent(value))
                startSmartSchedule()
            })
            log("webservice shouldDownload = $shouldDownload")
            // The pause is applied after initialisation has been requested, so a false reply stops
            // a download that init may have started.
            if (!shouldDownload) {
                QbSdkDownloadController.qbSdkDownloadImpl.pauseDownload()
            }
            // 会中暂停x5内核下载，会后恢复
            webviewService.unsubscribe(0)
            // Subscription 0 is cleared just above before it is registered again, so each run
            // leaves the newest handler in place.
            webviewService.subscribe(
                0,
                { eventInfo ->
                    val ifNeedPause = eventInfo["is_in_meeting"] as Boolean
                    log("webservice ifNeedPause = $ifNeedPause")
                    if (ifNeedPause) {
                        QbSdkDownloadController.qbSdkDownloadImpl.pauseDownload()
                    } else {
                        QbSdkDownloadController.qbSdkDownloadImpl.resumeDownload()
                    }
                })
        }
    }

    /**
     * Every message from this object goes out at level 6 under the default tag, with placeholder
     * file, method and line values.
     */
    private fun log(msg: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, msg, null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Returns true only for an active mobile connection whose subtype maps to LTE or NR. Wi-Fi,
     * Ethernet, other network types, no active network or no ConnectivityManager all give false.
     */
    private fun isIn4GOr5GNetWork(): Boolean {
        val cm = AppGlobals.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        val netInfo = cm.activeNetworkInfo
        if (netInfo != null) {
            val nType = netInfo.type
            if (ConnectivityManager.TYPE_WIFI == nType) {
                return false
            } else if (ConnectivityManager.TYPE_ETHERNET == nType) {
                return false
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                val nSubType = netInfo.subtype
                val mTelephony = netInfo.subtypeName
                return getMobileExactType(nSubType, mTelephony)
            }
        }
        return false
    }

    /**
     * The listed 2G and 3G subtypes give false, and LTE and NR give true. Every other subtype
     * gives false, whatever its name.
     */
    private fun getMobileExactType(subtype: Int, subtypeName: String): Boolean {
        when (subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP -> {
                return false
            }

            TelephonyManager.NETWORK_TYPE_LTE
                -> {
                return true
            }

            TelephonyManager.NETWORK_TYPE_NR -> return true

            else -> {
                // 其他类型（包括3G的TD-SCDMA、WCDMA、CDMA2000）都不算4G/5G
                if (!"TD-SCDMA".equals(subtypeName, ignoreCase = true) && !"WCDMA".equals(
                        subtypeName,
                        ignoreCase = true
                    )
                ) {
                    "CDMA2000" == subtypeName
                }
                return false
            }
        }
    }

    /**
     * Runs only from the X5 view-init callback, so scheduling starts after initialisation has
     * reported. The bundle carries accelerator mode 3.
     */
    private fun startSmartSchedule() {
        val extras = Bundle()
        extras.putInt(
            "_accelerator_mode_",
            3
        )
        WebAccelerator.smartSchedule(extras)
    }
}
