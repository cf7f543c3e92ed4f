package com.tencent.wemeet.sdk.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.core.content.ContextCompat

object EmailUtil {
    private const val MAIL_URL = "mailto:"

    /**
     * 判断是否可以发送邮件
     */
    fun canSendingEmail(context: Context) = getAllEmails(context).isNotEmpty()

    /**
     * 获取所有的邮件app
     */
    fun getAllEmails(context: Context): List<ResolveInfo> {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(MAIL_URL)
        return context.packageManager.queryIntentActivities(intent, 0)
    }

    /**
     * 拉起对应包名的邮件界面
     *
     * @return Boolean 是否成功拉起
     */
    fun composeEmail(
        context: Context,
        receivers: Array<String>?,
        subject: String,
        message: String,
        packageName: String,
        name: String,
        attachment: Uri? = null
    ): Boolean {
        val intent = if (attachment == null) {
            Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse(MAIL_URL) }
        } else {
            Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_STREAM, attachment)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        intent.component = ComponentName(packageName, name)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, message)
        if (!receivers.isNullOrEmpty()) {
            intent.putExtra(Intent.EXTRA_EMAIL, receivers)
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            ContextCompat.startActivity(context, intent, null)
            return true
        }
        return false
    }
}
