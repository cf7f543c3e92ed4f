package com.sysarix.kuasheng.common.ui.utils

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * When getValue is called, it gets the binding class instance of the fragment's view and, for a
 * ViewDataBinding, attaches it to the fragment's view lifecycle owner.
 */
internal class FragmentBindingProperty<VB : ViewBinding> (
    private val clazz : Class<VB>
) : ReadOnlyProperty<Fragment, VB> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        // The view is null before onCreateView returns it or after onDestroyView, so reading the
        // property then fails with this message.
        val view = requireNotNull(thisRef.view) {
            "The constructor missing layout id or the property of ${property.name} has been " + "destroyed."
        }
        // getBinding runs on every read; for a data binding the lifecycle owner is set each time.
        return view.getBinding(clazz).apply {
            if (this is ViewDataBinding) {
                lifecycleOwner = thisRef.viewLifecycleOwner
            }
        }
    }
}
