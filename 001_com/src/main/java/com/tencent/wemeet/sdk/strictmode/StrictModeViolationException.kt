/*
 * Crashes the app on an unfiltered StrictMode violation, keeping that violation as its cause.
 */
package com.tencent.wemeet.sdk.strictmode

class StrictModeViolationException(cause: Throwable) : Exception(
    "Crash Triggered Because violation of StrictMode, " +
            "See details in\n" +
            "https://docs.example/pages/viewpage.action?pageId=538244249",
    cause
)
