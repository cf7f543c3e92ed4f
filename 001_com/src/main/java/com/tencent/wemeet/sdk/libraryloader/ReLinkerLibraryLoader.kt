package com.tencent.wemeet.sdk.libraryloader

import com.tencent.wemeet.sdk.app.AppGlobals
import pl.droidsonroids.relinker.ReLinker
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Loads libraries with ReLinker, which unpacks a library from the APK when the installer left it
 * out, and keeps how long each load took.
 */
object ReLinkerLibraryLoader : LibraryLoader {
    private val loadTimes = ConcurrentHashMap<String, Long>()

    override fun loadLibrary(library: String) {
        val start = System.currentTimeMillis()
        ReLinker.loadLibrary(AppGlobals.application, library)
        loadTimes[library] = System.currentTimeMillis() - start
    }

    override fun installLibrary(library: String): String {
        loadLibrary(library)
        return File(AppGlobals.application.applicationInfo.nativeLibraryDir, System.mapLibraryName(library)).absolutePath
    }

    /** Milliseconds each library took to load (as text, the form stat events carry), by name. */
    fun getLibraryLoadTimeMap(): Map<String, String> = loadTimes.mapValues { it.value.toString() }
}
