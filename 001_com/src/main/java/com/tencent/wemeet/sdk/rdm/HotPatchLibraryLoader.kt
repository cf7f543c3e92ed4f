/*
 * Decorates a LibraryLoader: when HotPatch reports a Tinker patch as loaded, libraries load
 * through HotPatch with the base loader passed along, otherwise straight through the base loader.
 */
package com.tencent.wemeet.sdk.rdm

import android.content.Context
import com.tencent.wemeet.app.rdm.HotPatch
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 拦截 [LibraryLoader.loadLibrary] 调用，Tinker 补丁已加载时通过 [HotPatch.loadLibrary] 加载动态库
 */
internal class HotPatchLibraryLoader(
    private val context: Context,
    private val baseLibraryLoader: LibraryLoader
) : LibraryLoader {
    override fun loadLibrary(library: String) {
        // Checked on every call, so a patch loaded later affects later loads.
        if (HotPatch.isTinkerLoaded(context)) {
            HotPatch.loadLibrary(context, library, baseLibraryLoader)
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "load library $library with baseLibraryLoader", null, "unknown_file", "unknown_method", 0)
            baseLibraryLoader.loadLibrary(library)
        }
    }

    /**
     * Installation always goes to the base loader, whatever the patch state.
     */
    override fun installLibrary(library: String) = baseLibraryLoader.installLibrary(library)
}
