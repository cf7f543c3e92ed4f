package com.sysarix.kuasheng.common.kit.util

import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Typed access to system services.
 */
object ServiceUtil {
    @JvmStatic
    fun getInputMethodManager(context: Context): InputMethodManager {
        return context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}
