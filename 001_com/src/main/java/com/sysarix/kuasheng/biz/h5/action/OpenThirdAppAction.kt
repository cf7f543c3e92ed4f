/*
 * Starts another installed app for the page, treating the url field of the params as a package
 * name. getAppOpenIntentByPackageName finds that package's launcher activity. execute then starts
 * it for result with request code 10011, or shows a not-installed warning when no activity is
 * found or anything throws.
 */
package com.sysarix.kuasheng.biz.h5.action

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.widget.Toast

import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.kit.util.ToastUtil

import org.json.JSONObject

/**
 * Description: 打开第三方App
 *
 */
class OpenThirdAppAction : JsAction() {

    override fun execute() {
        val params = jsMessage.params
        try {
            val jsonObject = JSONObject(params)
            val url = jsonObject.optString("url")
            val intent = getAppOpenIntentByPackageName(activity, url)
            if (intent == null) {
                ToastUtil.showWarn("检查到您手机没有安装该软件，请安装后使用该功能")
                return
            } else {
                activity.startActivityForResult(intent, 10011)
            }
        } catch (e: Exception) {
            ToastUtil.showWarn("检查到您手机没有安装该软件，请安装后使用该功能")
        }
    }


    /**
     * Lists all launcher activities and takes the first whose package equals packageName. It
     * returns an explicit intent to that activity with the NEW_TASK and RESET_TASK_IF_NEEDED
     * flags, or null when nothing matches, e.g. for an empty or uninstalled name.
     */
    private fun getAppOpenIntentByPackageName(context: Context, packageName: String): Intent? {
        val pm = context.packageManager
        //Activity完整名
        var mainAct: String? = null
        //根据包名寻找
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        val list = pm.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
        for (i in list.indices) {
            val info = list[i]
            if (info.activityInfo.packageName == packageName) {
                mainAct = info.activityInfo.name
                break
            }
        }
        if (TextUtils.isEmpty(mainAct)) {
            return null
        }
        intent.component = ComponentName(packageName, mainAct!!)
        return intent
    }

}
