/*
 * Integer constants for process types, used as map keys and arguments, plus a source-only
 * annotation for marking values meant to hold them.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

class ProcessType {
    companion object {
        const val Main = 0
        const val Web = 1
    }

    @Target(
        AnnotationTarget.TYPE,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.FIELD,
        AnnotationTarget.VALUE_PARAMETER
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ProcessType
}
