// Stands in for ViewBindingKTX (com.dylanc.viewbinding, JitPack only): the Activity binding() delegate.
package com.dylanc.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Inflates the activity's view binding VB (through its static inflate(LayoutInflater)) on first use
 * and makes its root the content view.
 */
inline fun <reified VB : ViewBinding> Activity.binding(setContentView: Boolean = true): Lazy<VB> = lazy {
    @Suppress("UNCHECKED_CAST")
    val binding = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB
    if (setContentView) setContentView(binding.root)
    binding
}
