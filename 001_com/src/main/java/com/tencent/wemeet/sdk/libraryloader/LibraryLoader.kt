package com.tencent.wemeet.sdk.libraryloader

/**
 * Loads the native libraries of the SDK (the core and its parts) by name, and installs one (puts
 * it where it can be loaded from and gives its path). The SDK loads through [global].
 */
interface LibraryLoader {
    fun loadLibrary(library: String)

    fun installLibrary(library: String): String

    companion object {
        @JvmStatic
        var global: LibraryLoader = ReLinkerLibraryLoader
    }
}
