package com.tencent.wemeet.sdk.libraryloader

import android.content.Context
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.launch.LazyLoadSo
import pl.droidsonroids.relinker.ReLinker
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Loads libraries with ReLinker, which unpacks a library from the APK when the installer left it
 * out, and keeps how long each load took.
 */
object ReLinkerLibraryLoader : LibraryLoader {
    private val loadTimes = ConcurrentHashMap<String, String>()

    override fun loadLibrary(library: String) {
        val start = System.currentTimeMillis()
        ReLinker.loadLibrary(AppGlobals.application, library)
        loadTimes[library] = (System.currentTimeMillis() - start).toString()
    }

    override fun installLibrary(library: String): String {
        loadLibrary(library)
        val name = System.mapLibraryName(library)
        val installed = File(AppGlobals.application.applicationInfo.nativeLibraryDir, name)
        return (if (installed.exists()) installed else File(AppGlobals.application.getDir("lib", Context.MODE_PRIVATE), name)).absolutePath
    }

    /**
     * Unpacks the libraries loaded later on demand (LazyLoadSo) where the installer left them out of the native
     * library directory, so that their first use finds them (ReLinker unpacks them from the APK as it loads them).
     */
    fun prepareLibrariesIfNeeded() {
        val dir = AppGlobals.application.applicationInfo.nativeLibraryDir
        for (library in LazyLoadSo.libs) {
            if (!File(dir, System.mapLibraryName(library)).exists()) loadLibrary(library)
        }
    }

    /** Milliseconds each library took to load, by name. */
    fun getLibraryLoadTimeMap(): Map<String, String> = HashMap(loadTimes)
}
