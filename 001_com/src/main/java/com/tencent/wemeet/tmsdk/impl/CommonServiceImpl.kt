/*
 * Connects the SDK's common API to a native Service that the module runtime hands out under id 3.
 * The constructor registers numbered action handlers with the ServiceImpl base and subscribes to
 * the service's numbered events. Each event is turned into a callback(id, code, msg) call, and the
 * init event also passes a Bundle. Outgoing requests pack their arguments into Variant values and
 * call the service by command number. Synchronous results come back through Variant
 * out-parameters. Everything goes through the nullable commonService, so when the runtime returns
 * no service, every call and subscription is skipped.
 */
package com.tencent.wemeet.tmsdk.impl

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.tencent.wemeet.module.tmsdk.modules.TmSdkModuleRuntime
import com.tencent.wemeet.module.tmsdk.util.SdkNotificationFactory
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.fileprovider.WeMeetFileProvider
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.tmsdk.api.CommonService
import com.tencent.wemeet.tmsdk.callback.IApplicationLifeCycle
import com.tencent.wemeet.tmsdk.callback.SDKCallback
import com.tencent.wemeet.tmsdk.data.InitParams
import com.tencent.wemeet.tmsdk.data.NotificationConfig
import com.tencent.wemeet.tmsdk.ipc.ServiceImpl
import com.tencent.wemeet.tmsdk.util.SDKStatisticsUtil
import com.tencent.wemeet.tmsdk.util.TMState
import com.tencent.wemeet.tmsdk.util.put
import java.io.File

@Suppress("UNUSED_PARAMETER", "SpellCheckingInspection", "UNUSED_VARIABLE", "MemberVisibilityCanBePrivate")
class CommonServiceImpl : ServiceImpl(1), CommonService {

    /**
     * Fetched once in init. Each use goes through a safe call, so a null here turns every request
     * into a no-op.
     */
    private var commonService: Service? = null

    init {
        // Action 1 is bound to realInitialize rather than to the public initialize. Action number
        // 2 is not registered here.
        registerActionFunc(1, this::realInitialize)
        registerActionFunc(3, this::refreshSDKToken)
        registerActionFunc(4, this::getCurrentSDKToken)
        registerActionFunc(5, this::showLogs)
        registerActionFunc(6, this::setMeetingNotificationConfig)
        registerActionFunc(7, this::preLoadTMSDK)
        registerActionFunc(8, this::handleSchema)
        registerActionFunc(9, this::setProxyInfo)

        // The service must be fetched before the subscribe calls below, or none of them would take
        // effect.
        commonService = TmSdkModuleRuntime.getService(3)
        commonService?.subscribe(0, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                // Missing keys fall back to an empty string, so the Bundle always carries both
                // sdk_token and sdk_version.
                val sdkToken = if (params.has("sdk_token")) {
                    params.getString("sdk_token")
                } else {
                    ""
                }
                val sdkVersion = if (params.has("sdk_version")) {
                    params.getString("sdk_version")
                } else {
                    ""
                }
                val data = Bundle()
                data.put("sdk_token", sdkToken)
                data.put("sdk_version", sdkVersion)
                // Service event 0 becomes callback 1. The statistics call counts the init as
                // successful only when code is 0; for example, code 1001 is recorded as a failure.
                callback(1, params.getInt("code"), params.getString("msg"), data)
                SDKStatisticsUtil.statSdkInit(AppGlobals.application, params.getInt("code") == 0)
            }
        })
        commonService?.subscribe(1, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                // The zipped log path comes from the event map. The !! below throws if the key
                // yields null, and that throw happens outside the try.
                val path = params.getString("zip_path")

                LoggerHolder.log(6, LogTag.DEFAULT.name, "path $path", null, "unknown_file", "unknown_method", 0)

                // Wrapping the file in a provider URI, together with the read and write grant
                // flags, lets the chosen app open it without direct file access.
                val uri = WeMeetFileProvider.getUriForFile(AppGlobals.application, File(path!!))

                // Share the zipped log file through the system chooser
                try {
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context, not from an activity. Any failure to launch, such as no
                    // matching app, is only logged.
                    AppGlobals.application.startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_SEND)
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                .putExtra(Intent.EXTRA_STREAM, uri)
                                .setDataAndType(uri, "*/*"),
                            AppGlobals.application.getString(R.string.wm_shareTo)
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e: Exception) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, e.toString(), null, "unknown_file", "unknown_method", 0)
                }
            }
        })
        // Events map to callback ids as follows: 2 to 3, 5 to 4, 6 to 5, 7 to 7, 9 to 6 and 8 to
        // 8.
        commonService?.subscribe(2, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "sdkError:$params", null, "unknown_file", "unknown_method", 0)
                callback(3, params.getInt("code"), params.getString("msg"))
            }
        })
        commonService?.subscribe(5, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onResetSDKState:$params", null, "unknown_file", "unknown_method", 0)
                // Besides forwarding the event, the reset code is also recorded as a string
                // statistic, for example "0".
                callback(4, params.getInt("code"), params.getString("msg"))
                SDKStatisticsUtil.statSdkResetState(
                    AppGlobals.application, params.getInt("code").toString()
                )
            }
        })
        commonService?.subscribe(6, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "show logs:$params", null, "unknown_file", "unknown_method", 0)
                callback(5, params.getInt("code"), params.getString("msg"))
            }
        })
        commonService?.subscribe(7, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "wemeet action:$params", null, "unknown_file", "unknown_method", 0)
                // This event reuses the code and message slots: action_type travels as the code
                // and param travels as the message.
                callback(7, params.getInt("action_type"), params.getString("param"))
            }
        })
        commonService?.subscribe(9, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "show logs:$params", null, "unknown_file", "unknown_method", 0)
                callback(6, params.getInt("code"), params.getString("msg"))
            }
        })
        commonService?.subscribe(8, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "set proxy: $params", null, "unknown_file", "unknown_method", 0)
                callback(8, params.getInt("code"), params.getString("msg"))
            }
        })
    }

    override fun getSDKVersion(): String {
        return ""
    }

    override fun preLoadTMSDK() {

    }

    override fun setMeetingNotificationConfig(notificationConfig: NotificationConfig) {
        // Passes both icon resource ids and the large-icon flag straight to the notification
        // factory.
        SdkNotificationFactory.setNotificationConfig(
            notificationConfig.smallIconResId,
            notificationConfig.largeIconResId,
            notificationConfig.showLargeIcon()
        )
    }

    override fun initialize(initParam: InitParams, callback: SDKCallback) {
    }

    private fun realInitialize(initParam: InitParams) {
        // app_name is set only when it is non-empty. The "?: """ fallback only satisfies the
        // nullable type and never applies after that check.
        val params = Variant.CREATOR.newMap()
        if (!TextUtils.isEmpty(initParam.appName))
            params.set("app_name", initParam.appName ?: "")
        params.set("sdk_token", initParam.sdkToken)
        params.set("sdk_id", initParam.sdkId)
        // Command 0 starts initialization. Its outcome arrives asynchronously as service event 0,
        // which is handled in init above.
        commonService?.call(0, params)
    }

    override fun isInitialized(): Boolean {
        return TMState.initialized
    }

    override fun isInitializing(): Boolean {
        return TMState.initializing
    }

    override fun uninitialize() {

    }

    override fun refreshSDKToken(newSdkToken: String): Int {
        // retCode is an out-parameter that the service overwrites. If commonService is null, it
        // stays 0, and 0 is returned.
        val retCode = Variant.CREATOR.ofInt(0)
        commonService?.call(
            2,
            Variant.CREATOR.ofString(newSdkToken).getVariant(),
            retCode.getVariant()
        )
        return retCode.asInt()
    }

    override fun getCurrentSDKToken(): String {
        // The token is read into this out-variant. It is delivered through callback 2 with code 0,
        // while the method itself returns an empty string in every case.
        val token = Variant.CREATOR.ofString("")
        commonService?.call(
            3, Variant.CREATOR.NULLPTR, token.getVariant()
        )
        val data = Bundle()
        data.put("sdk_token", token.asString())
        callback(2, 0, "", data)
        return ""
    }

    override fun showLogs() {
        // Command 4 is sent with a null variant, because it takes no argument.
        commonService?.call(4, Variant.CREATOR.NULLPTR)
    }

    override fun setListener(callback: IApplicationLifeCycle?) {

    }

    override fun removeListener() {

    }

    override fun handleSchema(schema_url: String) {
        val params = Variant.CREATOR.newMap()
        // The map key is spelled scheme_url, even though the parameter is named schema_url. The
        // whole map is passed as one variant.
        params.set("scheme_url", schema_url)
        commonService?.call(6, params.getVariant())
    }

    override fun setProxyInfo(proxyInfo: String) {
        // The proxy string is passed as a single string variant under command 8, and the call's
        // return is not read.
        commonService?.call(
            8,
            Variant.CREATOR.ofString(proxyInfo).getVariant()
        )
    }
}
