/*
 * Looks up resources through the application context from AppGlobals, so callers need no Context
 * of their own.
 */
package com.sysarix.kuasheng.common.kit.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object KyRes {
    fun getString(id: Int): String {
        return context().getString(id)
    }

    /**
     * formatArgs is spread into the platform format call, so the number and types of the arguments
     * must match the placeholders in the string resource.
     */
    fun getString(resId: Int, vararg formatArgs: Any?): String {
        return context().getString(resId, *formatArgs)
    }

    fun getColor(id: Int): Int {
        return ContextCompat.getColor(this.context(), id)
    }

    fun getColorStateList(id: Int): ColorStateList? {
        return ContextCompat.getColorStateList(this.context(), id)
    }

    private fun context(): Context {
        // Every lookup throws if AppGlobals.get() returns null.
        return AppGlobals.get()!!
    }

    fun getDrawable(drawableId: Int): Drawable? {
        return ContextCompat.getDrawable(this.context(), drawableId)
    }
}
