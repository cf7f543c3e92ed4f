package com.sysarix.kuasheng.common.ui.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding named by a generic type argument of a class (e.g. the VB of
 * BaseItemViewBinder<T, VB>), through the binding's static inflate(LayoutInflater, ViewGroup, boolean).
 */
object ViewBindingUtil {

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, parent: ViewGroup): VB =
        inflateWithGeneric(genericOwner, LayoutInflater.from(parent.context), parent, false)

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any,
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): VB {
        val bindingClass = findBindingClass(genericOwner.javaClass)
            ?: throw IllegalArgumentException("no ViewBinding type argument on ${genericOwner.javaClass.name}")
        @Suppress("UNCHECKED_CAST")
        return bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(null, layoutInflater, parent, attachToParent) as VB
    }

    private fun findBindingClass(start: Class<*>): Class<*>? {
        var clazz: Class<*>? = start
        while (clazz != null && clazz != Any::class.java) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                for (argument in type.actualTypeArguments) {
                    if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                        return argument
                    }
                }
            }
            clazz = clazz.superclass
        }
        return null
    }
}
