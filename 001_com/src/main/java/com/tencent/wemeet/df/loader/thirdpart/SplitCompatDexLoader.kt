package com.tencent.wemeet.df.loader.thirdpart

import java.io.File

/**
 * Adds a feature module's dex files to the app's class loader, so its classes load like the base
 * APK's (the class loader's hidden addDexPath).
 */
object SplitCompatDexLoader {

    fun load(classLoader: ClassLoader?, optDir: File, apks: List<File>) {
        requireNotNull(classLoader) { "no class loader" }
        optDir.mkdirs()
        val addDexPath = HiddenApiReflection.findMethod(classLoader.javaClass, "addDexPath", String::class.java)
        for (apk in apks) {
            addDexPath.invoke(classLoader, apk.absolutePath)
        }
    }
}
