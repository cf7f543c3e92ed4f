/*
 * Holds an API-level constant laid out like the platform's version codes.
 */
package com.tencent.wemeet.sdk.app

object BuildCompat {

    object VERSION_CODES {
        const val S = 31
    }
}
