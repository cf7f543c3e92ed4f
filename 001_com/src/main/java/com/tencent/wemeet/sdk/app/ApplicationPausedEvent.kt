/*
 * Event carrying the activity whose stop sent the app to background.
 */
package com.tencent.wemeet.sdk.app

import android.app.Activity

data class ApplicationPausedEvent(val activity: Activity)
