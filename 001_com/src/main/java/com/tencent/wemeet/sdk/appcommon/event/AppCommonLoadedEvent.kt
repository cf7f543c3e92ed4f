package com.tencent.wemeet.sdk.appcommon.event

/** Posted (sticky, on EventBus) once the app's common module of the core has loaded. */
object AppCommonLoadedEvent
