/*
 * Keeps one dex class loader per module name and resolves Kotlin object singletons through it.
 * load registers a loader under a name, and getRuntime and getClassloader look that name up. When
 * nothing is registered, they fall back to the app's own class loading.
 */
package com.tencent.wemeet.sdk.module

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import dalvik.system.BaseDexClassLoader
import java.io.File

object ModuleClassloaderProvider {
    /**
     * Keyed by module name. Calling load again for the same name replaces the earlier loader.
     */
    private val moduleLoaders = HashMap<String, ClassLoader>()

    /**
     * Returns the live map rather than a copy, so callers see later registrations.
     */
    internal fun getAllModuleLoaders() = moduleLoaders

    /**
     * 按类名加载类并返回其 INSTANCE 单例
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
    fun getRuntime(name: String, className: String): Any {
        LoggerHolder.i(LogTag.DEFAULT, "$name: $className")
        // Accepts slash-separated names, so "a/b/C" becomes "a.b.C".
        val classToLoad = className.replace("/", ".")
        val kClazz = if (moduleLoaders[name] != null) {
            LoggerHolder.i(LogTag.DEFAULT, "use module loader")
            moduleLoaders[name]?.loadClass(classToLoad)
        } else {
            LoggerHolder.i(LogTag.DEFAULT, "use app loader")
            Class.forName(classToLoad)
        }
        // Reads the static INSTANCE field, which Kotlin generates for an object declaration, using
        // a null receiver.
        return kClazz?.getField("INSTANCE")?.get(null)!!
    }

    internal fun getClassloader(name: String): ClassLoader {
        // Falls back to the loader that loaded this provider.
        return moduleLoaders[name] ?: javaClass.classLoader
    }

    internal fun load(
        name: String,
        dexPath: String,
        optimizedDirectory: File?,
        librarySearchPath: String?,
        parent: ClassLoader?
    ) {
        moduleLoaders[name] = BaseDexClassLoader(
            dexPath, optimizedDirectory, librarySearchPath, parent
        )
    }
}
