/*
 * Gathers app version, device id, OS version, network address, login state and hardware details
 * into a DeviceModel and sends it to the page with code 0. getAppVersionName supplies the
 * package's version name for bundleVersion.
 */
package com.sysarix.kuasheng.biz.h5.action

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.biz.h5.model.DeviceModel
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.router.PluginService

class DeviceInfoAction : JsAction() {
    override fun execute() {
        try {
            val deviceModel = DeviceModel()
            // The app's build number (versionCode), as the React Native bridge's getBuildVersion
            // gives it; systemVersion carries the platform version.
            deviceModel.buildVersion = SystemUtil.getVersionCode(activity).toString()
            // bundleVersion holds the readable version name, while buildVersion above holds the
            // numeric code.
            deviceModel.bundleVersion = getAppVersionName(activity)
            deviceModel.deviceId = DeviceUtils.getDeviceID()
            deviceModel.platform = "android"
            deviceModel.systemVersion = Build.VERSION.RELEASE
            deviceModel.address = SystemUtil.getIPAddress(activity)
            // A value of 1 means a temporary login; 2 covers a normal login and also the case
            // where the user service is missing.
            deviceModel.isTempLoginFlag = if (PluginService.getService(IUserService::class.java)?.isTemporaryLogin == true) 1 else 2
            deviceModel.brand = Build.BRAND
            deviceModel.model = Build.MODEL
            // A fixed client identifier that is not read from the device.
            deviceModel.clientId = "KS-ANDROID-2"
            val result = JsResult.create(jsMessage)
            result.data = deviceModel
            result.code = 0
            mJsApi.callJS(JSONObject.toJSONString(result))
        } catch (e: Exception) {
            // On failure the page gets no reply; the error is only logged.
            KyLog.e(arrayOf("DeviceInfoAction","e:$e"))
        }

    }
    /**
     * Looks up this app's own package. If that lookup throws NameNotFoundException, the method
     * returns "0.0.0" instead of the empty default.
     */
    fun getAppVersionName(context: Context): String {
        var versionName = ""
        val packageManager = context.getPackageManager()
        val packageInfo: PackageInfo
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return "0.0.0"
        }
        return versionName
    }
}
