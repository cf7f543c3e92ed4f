/*
 * Inflates a fragment's view binding on first read by reflection, calling the binding class's
 * static inflate(LayoutInflater), and then caches it. The cache is cleared after the fragment's
 * view lifecycle is destroyed. A DataBinding instance also gets the view lifecycle owner, so its
 * observed data follows the view rather than the fragment.
 */
package com.sysarix.kuasheng.common.ui.utils

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * When getValue is called, it gets the binding class by reflection and calls inflate to get the
 * binding class instance that is stored until the view lifecycle is destroyed.
 */
internal class FragmentInflateBindingProperty<VB : ViewBinding> (
    private val clazz : Class<VB>
) : ReadOnlyProperty<Fragment, VB> {

    private var binding : VB? = null
    private val handler : Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        if (binding == null) {
            try {
                binding = clazz.getMethod(
                    "inflate", LayoutInflater::class.java
                ).invoke(null, thisRef.layoutInflater) as VB
                if (binding is ViewDataBinding) {
                    (binding as ViewDataBinding).lifecycleOwner = thisRef.viewLifecycleOwner
                }
            } catch (e : IllegalStateException) {
                // error throws an IllegalStateException again, now with the property name in its
                // message.
                error("The property of ${property.name} has been destroyed.")
            }
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // The binding is cleared by a main-thread post, so code still running in
                    // onDestroy can read it. The next read after that inflates a new binding.
                    handler.post { binding = null }
                }
            })
        }
        return binding!!
    }
}
