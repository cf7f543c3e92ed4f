package com.tencent.wemeet.df.loader.thirdpart

import java.lang.reflect.Field
import java.lang.reflect.Method

/** Reflection on framework members that are not public API, found on the class or its superclasses. */
object HiddenApiReflection {

    /** The method [name] with [parameterTypes] declared by [clazz] or a superclass, made accessible. */
    fun findMethod(clazz: Class<*>, name: String, vararg parameterTypes: Class<*>): Method {
        var c: Class<*>? = clazz
        while (c != null) {
            try {
                return c.getDeclaredMethod(name, *parameterTypes).apply { isAccessible = true }
            } catch (e: NoSuchMethodException) {
                c = c.superclass
            }
        }
        throw NoSuchMethodException("$name ${parameterTypes.toList()} not found in $clazz")
    }

    /** The field [name] declared by [clazz] or a superclass, made accessible. */
    fun findField(clazz: Class<*>, name: String): Field {
        var c: Class<*>? = clazz
        while (c != null) {
            try {
                return c.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                c = c.superclass
            }
        }
        throw NoSuchFieldException("$name not found in $clazz")
    }
}
