/*
 * Finds apps that can compose SMS and opens one of them with a prefilled body. getAllMsgApp and
 * canSendMsg query the package manager with a smsto: SENDTO intent, and composeMsg builds an
 * explicit intent through composeIntent and starts it only if it resolves.
 */
package com.tencent.wemeet.sdk.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.core.content.ContextCompat

object MsgUtil {
    private const val MSG_URL = "smsto:"
    private const val MSG_ADDRESS = "address"
    private const val MSG_BODY = "sms_body"

    /**
     * 判断是否可以发送短信
     */
    fun canSendMsg(context: Context) = getAllMsgApp(context).isNotEmpty()

    /**
     * 拉起短信界面，只能去拉起对应的短信包名
     *
     * @return Boolean 是否成功拉起
     */
    fun composeMsg(context: Context, msg: String, packageName: String, name: String): Boolean {
        return composeMsg(context, msg, packageName, name, null)
    }

    /**
     * 拉起短信界面，只能去拉起对应的短信包名
     *
     * @return Boolean 是否成功拉起
     */
    fun composeMsg(
        context: Context,
        msg: String,
        packageName: String,
        name: String,
        phones: Array<String>?
    ): Boolean {
        val intent = composeIntent(msg, packageName, name, phones)
        // The intent names an exact component, so it resolves only if that activity exists;
        // otherwise nothing starts and the method returns false.
        if (intent.resolveActivity(context.packageManager) != null) {
            ContextCompat.startActivity(context, intent, null)
            return true
        }
        return false
    }

    /**
     * 获取所有的短信app
     */
    fun getAllMsgApp(context: Context): List<ResolveInfo> {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(MSG_URL)
        return context.packageManager.queryIntentActivities(intent, 0)
    }

    private fun composeIntent(
        msg: String,
        packageName: String,
        name: String,
        phones: Array<String>?
    ): Intent {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(MSG_URL)
        intent.component = ComponentName(packageName, name)
        intent.putExtra(MSG_BODY, msg)
        // Recipients are added only for a non-empty array, so both null and empty produce a
        // message with no preset address.
        if (!phones.isNullOrEmpty()) {
            intent.putExtra(MSG_ADDRESS, phones)
        }
        return intent
    }
}
