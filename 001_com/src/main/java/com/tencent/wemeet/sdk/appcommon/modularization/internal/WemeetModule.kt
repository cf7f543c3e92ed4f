/*
 * Reads the module name from a class's runtime-retained annotation.
 */
package com.tencent.wemeet.sdk.appcommon.modularization.internal

@Retention(AnnotationRetention.RUNTIME)
annotation class WemeetModule(val name: String) {
    companion object {
        fun getModuleName(clazz: Class<*>): String {
            val annotation: WemeetModule? = clazz.getAnnotation(WemeetModule::class.java)
            // Classes without the annotation are reported as module "app".
            return annotation?.name ?: "app"
        }
    }
}
