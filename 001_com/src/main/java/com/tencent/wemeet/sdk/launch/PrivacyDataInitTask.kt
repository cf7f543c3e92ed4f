/*
 * Copies the device model and manufacturer from DeviceUtil into EGLUtil's static fields, so those
 * fields are set only once this task runs.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.wmlaunch.Task
import com.tencent.xcast.EGLUtil

class PrivacyDataInitTask : Task("PrivacyDataInit") {

    override fun run() {
        EGLUtil.sDeviceModel = DeviceUtil.deviceModel
        EGLUtil.sDeviceManufacturer = DeviceUtil.manufacture

    }
}
