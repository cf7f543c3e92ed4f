package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.engine

import android.content.Context

interface CacheResourcesEngine {
    fun onCachePath(context: Context, url: String): String
}
