package com.tencent.wemeet.sdk.app

/** Whether any activity of the app is started (FOREGROUND) or none is (BACKGROUND). */
enum class ApplicationState {
    FOREGROUND,
    BACKGROUND,
}
