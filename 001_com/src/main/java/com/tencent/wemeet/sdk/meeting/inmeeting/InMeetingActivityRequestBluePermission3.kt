/*
 * Permission callback for the Bluetooth connection permission. A grant logs, sets the Xcast
 * property that restarts the speaker's Bluetooth service to true, and logs the value that call
 * returns; a denial only logs.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.avlab.sdk.Xcast
import com.tencent.avlab.sdk.XcastVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class InMeetingActivityRequestBluePermission3:BaseActivity.PermissionCallback {
    override fun onGranted(permission: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "bluetooth permission granted", null, "unknown_file", "unknown_method", 0)
        val setPropertyRet = Xcast.setProperty("device.speaker.restart-bluetooth-service", XcastVariant(true));
        LoggerHolder.log(6, LogTag.DEFAULT.name, "property back value : $setPropertyRet", null, "unknown_file", "unknown_method", 0)
    }

    override fun onDenied(permission: String, ifAskAgain: Boolean) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "bluetooth permission onDenied", null, "unknown_file", "unknown_method", 0)
    }
}
