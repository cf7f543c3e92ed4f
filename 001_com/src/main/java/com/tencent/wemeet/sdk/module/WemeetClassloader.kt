/*
 * Resolves classes that the normal delegation chain misses by searching every module class loader
 * the provider exposes, and returns the first match. A single instance is built lazily with the
 * loader of this class as its parent. That loader must be a BaseDexClassLoader, or the cast
 * throws.
 */
package com.tencent.wemeet.sdk.module

import android.os.SystemClock
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import dalvik.system.BaseDexClassLoader

/**
 * ClassLoader for wemeet modules, created from the BaseDexClassLoader that loaded this class
 */
class WemeetClassloader private constructor(parent: BaseDexClassLoader) : ClassLoader(parent) {

    @Throws(ClassNotFoundException::class)
    override fun findClass(name: String): Class<*>? {

        var found: Class<*>? = null

        // ClassLoader's own findClass throws ClassNotFoundException, which becomes null here, so
        // the module search below runs whenever findClass is reached.
        found = try {
            super.findClass(name)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            null;
        }

        val beforeTime = SystemClock.elapsedRealtime();

        if(null == found) {
            // The first module in map iteration order that can load the name wins.
            for (entry in ModuleClassloaderProvider.getAllModuleLoaders().entries) {
                val type = load(name, entry.value, entry.key)
                if(null != type) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "class $name found in module ${entry.key}", null, "unknown_file", "unknown_method", 0);

                    found = type;

                    break;
                }

                found = type;
            }
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "load module class cost = ${SystemClock.elapsedRealtime() - beforeTime}", null, "unknown_file", "unknown_method", 0);

        if (found == null) {
            throw ClassNotFoundException("$name not found")
        }

        return found;
    }

    /**
     * Returns null instead of throwing so the caller can move on to the next module.
     */
    private fun load(className: String, classLoader: ClassLoader, moduleName: String): Class<*>? {
        var type: Class<*>? = null
        try {
            type = classLoader.loadClass(className)

        } catch (e: ClassNotFoundException) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "class $className not found in module $moduleName", null, "unknown_file", "unknown_method", 0)
            e.printStackTrace()
            return null
        }

        return type;
    }

    companion object {
        const val USE_MULTIPLE_CLASSLOADER = false
        /**
         * Synchronized lazy init gives one shared instance even when first accessed concurrently.
         */
        val instance: WemeetClassloader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {

            WemeetClassloader(WemeetClassloader::class.java.classLoader as BaseDexClassLoader)

        }
    }
}
