package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools

import android.os.Build

object SdkVersionUtils {
    @JvmStatic
    fun checkedAndroid_Q(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
