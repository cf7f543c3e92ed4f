/*
 * Builds the debug menu by reflection. Each class in debugTools is created through its no-argument
 * constructor, and each of its declared methods becomes a DebugToolBean. Annotated methods become
 * enabled entries, named from KyDebug, that run later through invoke. Unannotated methods are
 * called right away, and the String they return names a disabled entry.
 */
package com.sysarix.kuasheng.biz.debugtool

import android.content.Context

import java.lang.reflect.Method
import java.util.ArrayList

object DebugToolsUtil {

    /**
     * invoke calls method on target, the instance the bean was built from, with the context as its
     * only argument.
     */
    data class DebugToolBean(val name: String, val desc: String, val method: Method, val enable: Boolean, val target: Any) {
        fun invoke(context: Context) {
            method.invoke(target, context)
        }
    }

    private val debugTools = arrayOf(
            DebugTools::class.java
    )

    fun getDebugToolsData(): MutableList<DebugToolBean> {
        val listData = mutableListOf<DebugToolBean>()
        debugTools.forEach {
            val debugTools = it.getConstructor().newInstance()
            // declaredMethods returns methods in no set order, so the order of entries can vary.
            debugTools.javaClass.declaredMethods.forEach { method ->
                var name: String
                var desc: String
                val enable: Boolean
                val annotation = method.getAnnotation(KyDebug::class.java)
                if (null == annotation) {
                    // Setting isAccessible lets private unannotated methods be called as well.
                    method.isAccessible = true
                    name = method.invoke(debugTools) as String
                    desc = ""
                    enable = false
                } else {
                    name = annotation.name
                    desc = annotation.desc
                    enable = true
                }
                listData.add(DebugToolBean(name, desc, method, enable, debugTools))
            }
        }
        return listData
    }
}
