/*
 * Defines the contract RdmSDK forwards to: setting up crash reporting, tagging reports with a
 * device id, extra key-value data and app ids, and setting up or installing hot patches when
 * enabled.
 */
package com.tencent.wemeet.sdk.rdm

import android.app.Application
import android.content.Context
import com.tencent.wemeet.sdk.base.BaseActivity

interface RdmSDKImpl {
    fun init(channelName: String, application: Application)

    fun setDeviceId(context: Context, deviceId: String)

    fun initHotfixIfNeeded(app: Application, hotPatchRestartActivityAllowlist: Set<Class<out BaseActivity>>)

    fun appendReportData(app: Context, key: String, value: String)

    /**
     * @param app 应用程序上下文
     * @param appId 应用标识
     * @param appUid 应用伙伴标识
     */
    fun setCrashReportId(app: Application, appId: String, appUid: String)

    fun installTinkerIfNeeded()
}
