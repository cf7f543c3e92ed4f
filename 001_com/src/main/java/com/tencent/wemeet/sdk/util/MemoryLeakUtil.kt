/*
 * Clears references that framework objects hold to an app's Context, so the Context can be
 * collected. The input-method and dialog helpers do this through reflection, logging any failure
 * and carrying on; the audio helper hands the Context to a provider in ModuleBase.
 */
package com.tencent.wemeet.sdk.util

import android.app.Dialog
import android.content.Context
import android.os.Message
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object MemoryLeakUtil {
    /**
     * fix系统框架InputMethodManager中的ContextLeak问题
     */
    fun fixInputMethod(context: Context?) {
        if (context == null) {
            return
        }
        var inputMethodManager: InputMethodManager? = null
        // If the lookup fails, the failure is logged and the manager stays null, which ends the
        // method at the next check.
        runCatching {
            inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }.onFailure {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "fixInputMethod failed, message=${it.message}", null, "unknown_file", "unknown_method", 0)
            it.printStackTrace()
        }
        if (inputMethodManager == null) {
            return
        }
        inputMethodManager?.let { imm ->
            for (field in imm.javaClass.declaredFields) {
                runCatching {
                    if (!field.isAccessible) {
                        field.isAccessible = true
                    }
                    val view = field.get(imm)
                    if (view != null && view is View) {
                        if (view.context != context) {
                            // runCatching is inline, so this returns from fixInputMethod itself:
                            // the first View from another context stops the scan, and later fields
                            // are never checked.
                            return
                        } else {
                            field.set(imm, null)
                        }
                    }
                }.onFailure {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "fixInputMethod failed, message=${it.message}", null, "unknown_file", "unknown_method", 0)
                    it.printStackTrace()
                }
            }
        }
    }

    /**
     * 修复 audioManager 上下文泄露
     */
    fun fixAudioManagerLeak(context: Context) {
        ModuleBase.audioManagerLeakFixProvider(context)
    }

    /**
     * fix dismiss,show,cancel 中message引起的内存泄漏
     */
    fun fixMessageLeak(dialog: Dialog?) {
        dialog ?: return
        // Each name is looked up on its own, so a missing field is only logged and the other names
        // are still tried.
        val fields = arrayOf("mDismissMessage", "mCancelMessage", "mShowMessage")
        for (name in fields) {
            try {
                val field = Dialog::class.java.getDeclaredField(name)
                if (!field.isAccessible) {
                    field.isAccessible = true
                }
                (field[dialog] as? Message)?.takeIf { it.obj != null }?.let {
                    it.obj = null
                    it.what = 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
            }
        }
    }
}
