/*
 * Asks native code, through the wrapped handle, to build a view model of a given type and returns
 * its handle.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

class ViewModelProvider(private val nativeRef: Long) {

    internal fun buildViewModel(type: Int): Long {
        return nativeBuildViewModel(nativeRef, type)
    }

    companion object {
        @JvmStatic
        private external fun nativeBuildViewModel(thiz: Long, type: Int): Long
    }
}
