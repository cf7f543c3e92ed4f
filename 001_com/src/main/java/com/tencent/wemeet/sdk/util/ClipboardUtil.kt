/*
 * Wraps the Android ClipboardManager to copy plain text, clear the clipboard and read its first
 * item. Each method fetches the clipboard service from the given Context on every call and keeps
 * no state. Failures are logged through LoggerHolder and swallowed, so callers get no error. A
 * failed read returns an empty string instead.
 */
package com.tencent.wemeet.sdk.util

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.RemoteException
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object ClipboardUtil {

    /**
     * The label is stored with the clip alongside the text. A RemoteException or SecurityException
     * from the clipboard service is printed, logged by message and dropped, so the copy may
     * silently not happen.
     */
    fun copyTextToClipboard(context: Context, label: String, text: String) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clipData)
        } catch (e: RemoteException) {
            e.printStackTrace()
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        } catch (e: SecurityException) {
            e.printStackTrace()
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * Same as the labelled overload, but always uses the fixed label "text".
     */
    fun copyTextToClipboard(context: Context, text: String) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("text", text)
            clipboard.setPrimaryClip(clipData)
        } catch (e: RemoteException) {
            e.printStackTrace()
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        } catch (e: SecurityException) {
            e.printStackTrace()
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * The resource is resolved before delegating and outside any try, so an unknown id throws
     * Resources.NotFoundException to the caller rather than being logged.
     */
    fun copyTextToClipboard(context: Context, stringId: Int) {
        copyTextToClipboard(context, context.getString(stringId))
    }

    @SuppressLint("NewApi")
    @Suppress("DEPRECATION")
    fun clearClipBoardContent(context: Context) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        try {
            // The clipboard is first overwritten with an empty Intent clip, so earlier content is
            // replaced even on API levels below P, where clearPrimaryClip does not exist.
            clipboardManager.setPrimaryClip(ClipData.newIntent("", Intent()))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                clipboardManager.clearPrimaryClip()
            }
            // The deprecated text setter runs on every API level, after the overwrite and optional
            // clear.
            clipboardManager.text = null
        } catch (e: Exception) {
            // Any exception is caught here, and the throwable itself is logged instead of only its
            // message. The getSystemService call above is outside the try.
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * Returns the text of the first clip item. It returns "" when there is no primary clip, when
     * the clip is null or has zero items, or when any exception is thrown.
     */
    fun getClipBoardContent(context: Context): CharSequence {
        try {
            val clipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboardManager.hasPrimaryClip()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "clipboard access", null, "unknown_file", "unknown_method", 0)
                val clipData = clipboardManager.primaryClip
                if (clipData != null && clipData.itemCount > 0) {
                    // coerceToText also turns URI or Intent items into text, so non-text clips
                    // still yield a string.
                    return clipData.getItemAt(0).coerceToText(context)
                }
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "clipboard empty", null, "unknown_file", "unknown_method", 0)
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        } catch (e: SecurityException) {
            e.printStackTrace()
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        } catch (e: Exception) {
            e.printStackTrace()
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        }
        return ""
    }

    private inline fun withPrivacyAgree(context: Context, function: () -> Unit) {
        function.invoke()
    }

    private inline fun withPrivacyAgreeStr(context: Context, function: () -> String): String {
        return function.invoke()
    }
}
