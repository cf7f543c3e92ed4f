package com.tencent.wemeet.sdk

import android.app.Application
import android.content.Context
import com.tencent.feedback.anr.ANRReport
import com.tencent.feedback.eup.CrashReport
import com.tencent.feedback.eup.CrashStrategyBean
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isMainProcess
import com.tencent.wemeet.sdk.rdm.BaseCrashReport
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.Utils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.BuildInfo
import com.tencent.wemeet.sdk.wmp.PlatformExt
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.absoluteValue

object SdkCrashReport : BaseCrashReport() {

    fun setCrashReportId(app: Context, appId: String, appUid: String) {
        CrashReport.setUserId(app, "${appId}_${appUid}")
        CrashReport.putUserData(app, "app_id", appId)
        CrashReport.putUserData(app, "app_uid", appUid)
    }

    fun appendReportData(app: Context, key: String, value: String) {
        CrashReport.putUserData(app, key, value)
    }

    fun init(channelName: String, application: Application) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "init SdkCrashReport", null, "unknown_file", "unknown_method", 0)

        // 配置用户唯一表示
        CrashReport.setDeviceId(application, DeviceUtil.getDeviceId(application))
        // 配置用户终端设备型号
        CrashReport.setDeviceModel(application, Privacy.MODEL)

        val uid = getUid(application)
        val tag = if (uid != null) {
            // Bucket in 0..99 derived from the uid; absoluteValue keeps a negative hashCode out of
            // negative buckets. Note Int.MIN_VALUE stays negative after absoluteValue, so that
            // single hash yields a negative tag.
            uid.hashCode().absoluteValue % 100
        } else {
            // 100 sits outside the 0..99 range and marks reports that had no uid.
            100
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "uid = $uid, tag = $tag", null, "unknown_file", "unknown_method", 0)
        // 设置渠道
        CrashReport.setAppChannel(application, channelName)
        // 设置用户统一标识
        CrashReport.setUserId(application, uid)
        // 设置用户终端版本
        CrashReport.setProductVersion(
            application,
            "${PlatformExt.appVersion}_${VersionInfo.BRANCH}"
        )
        // 新增自定义参数
        val customKV = mapOf(
            "tag" to "$tag",
            "deviceName" to DeviceUtil.getDeviceName(),
            "git" to "${VersionInfo.BRANCH}_${BuildInfo.getBuildProp(application, "commit_id")}_${BuildInfo.getBuildProp(application, "build_id")}",
            "channel" to channelName,
            "qci" to BuildInfo.getBuildProp(application, "qci_build_id"),
            "deviceModel" to filterPushUserDataStr(DeviceUtil.getDeviceModel()),
            "manufacturer" to filterPushUserDataStr(DeviceUtil.getManufacture()),
        )
        for ((k, v) in customKV) {
            CrashReport.putUserData(application, k, v)
        }
        // 开启/关闭Android LOG日志
        CrashReport.setLogAble(VersionInfo.isDebugToolsEnabled(), false)

        // 初始化Bugly
        LoggerHolder.log(7, LogTag.DEFAULT.name, "init CrashSDK tag=$tag , uid=$uid", null, "unknown_file", "unknown_method", 0)
        val context = application.applicationContext
        val isMainProcess = application.isMainProcess()
        CrashReport.initCrashReport(
            context,
            crashHandle,
            null,
            isMainProcess,
            if (getRomFingerPrint(context).contains("XiaoMi")) {
                // 针对小米home定制进行添加策略保护处理
                CrashStrategyBean().apply {
                    enableCatchAnrTrace = true
                }
            } else {
                null
            }
        )
        // Native crash dumps go to the app-private "tomb" directory, which getDir creates if it is
        // absent.
        val tombDir = context.getDir("tomb", Context.MODE_PRIVATE)
        CrashReport.initNativeCrashReport(
            AppGlobals.application.applicationContext,
            (tombDir.absolutePath),
            true
        )

        // 获取ANRReport对象，并开启ANR监控
        ANRReport.startANRMonitor(context)

    }

    private fun filterPushUserDataStr(str: String): String {
        return try {
            // Keeps ASCII letters, digits and underscore; every other run of characters is
            // removed, e.g. "SM-G9 (5G)" becomes "SMG95G".
            val p: Pattern = Pattern.compile("[^a-zA-Z[0-9]_]+")
            val m: Matcher = p.matcher(str)
            m.replaceAll("").trim()
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "filter push user data string name str error: ${e.message}", null, "unknown_file", "unknown_method", 0)
            str
        }
    }

    /**
     * A stored "user_id" setting wins; otherwise the device id prefixed with "device_", or null
     * when the device id is empty.
     */
    private fun getUid(context: Context): String? {
        val uid = DeviceUtil.getDeviceId(context).let {
            if (it.isEmpty()) {
                null
            } else {
                "device_$it"
            }
        }
        return context.appSettings.getString("user_id", uid)
    }

    /**
     * Probes vendor properties in order MIUI, EMUI, ColorOS, Funtouch; the first non-empty value
     * other than "fail" decides the result.
     */
    fun getRomFingerPrint(context: Context): String {
        var MIUINAME = "ro.miui.ui.version.name"
        var value = Utils.getSystemProperty(context, MIUINAME)
        if (!Utils.isEmpty(value) && value != "fail") {
            return "XiaoMi/MIUI/$value"
        }

        val HUAWEINAME = "ro.build.version.emui"
        value = Utils.getSystemProperty(context, HUAWEINAME)
        if (!Utils.isEmpty(value) && value != "fail") {
            return "HuaWei/EMOTION/$value"
        }

        val OPPONAME = "ro.build.version.opporom"
        value = Utils.getSystemProperty(context, OPPONAME)
        if (!Utils.isEmpty(value) && value != "fail") {
            return "Oppo/COLOROS/$value"
        }

        val VIVONAME = "ro.vivo.os.build.display.id"
        value = Utils.getSystemProperty(context, VIVONAME)
        if (!Utils.isEmpty(value) && value != "fail") {
            return "vivo/FUNTOUCH/$value"
        }
        // Fallback joins the rom id and build fingerprint with "/", even when either lookup is
        // empty.
        return Utils.getSystemProperty(context, "ro.build.rom.id") + "/" + Utils.getSystemProperty(context, "ro.build.fingerprint")
    }

    fun setUserSceneTag(application: Application?, activityName: String) {
        // Only the hash of the activity name is sent, so distinct names may share a scene tag.
        CrashReport.setUserSceneTag(application, activityName.hashCode())
    }
}
