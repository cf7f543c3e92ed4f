package com.sysarix.kuasheng.biz.uploadlocation.bean

/** One location point of an upload, with the device and work state it was taken in. */
class Lbean {
    var workStates: Int = 0
    var accuracy: Float = 0f
    var locationType: Int = 0
    var appVersion: String? = null
    var speed: Float = 0f
    var boundleid: String? = null
    var endWorkTime: Long = 0
    var everyInsertTime: Long = 0
    var everyLocationChangedTime: Long = 0
    var jobNum: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var model: String? = null
    var sdkVersion: String? = null
    var startWorkTime: Long = 0
    var channelId: String? = null
    var systemVersion: String? = null
    var terminalType: String? = null
}
