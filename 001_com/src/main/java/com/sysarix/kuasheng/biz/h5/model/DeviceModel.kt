package com.sysarix.kuasheng.biz.h5.model

/** What getDeviceInfo tells the page about this device and app. */
class DeviceModel {
    var buildVersion: String? = null
    var bundleVersion: String? = null
    var deviceId: String? = null
    var platform: String? = null
    var systemVersion: String? = null
    var address: String? = null
    var isTempLoginFlag: Int = 0
    var brand: String? = null
    var model: String? = null
    var clientId: String? = null
}
