/*
 * Event carrying the activity whose start brought the app to foreground.
 */
package com.tencent.wemeet.sdk.app

import android.app.Activity

data class ApplicationResumedEvent(val activity: Activity)
