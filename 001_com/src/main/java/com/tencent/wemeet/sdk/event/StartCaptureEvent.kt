/*
 * Groups enable and floating flags with a screen capture result code and a nullable result Intent.
 */
package com.tencent.wemeet.sdk.event

import android.content.Intent

class StartCaptureEvent(
    val enable: Boolean,
    val floating: Boolean,
    val screenCaptureResultCode: Int,
    val screenCaptureResultData: Intent?
)
