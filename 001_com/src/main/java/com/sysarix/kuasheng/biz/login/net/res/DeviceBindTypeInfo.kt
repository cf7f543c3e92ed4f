/*
 * Holds three nullable device-binding fields, each defaulting to null.
 */
package com.sysarix.kuasheng.biz.login.net.res

data class DeviceBindTypeInfo(
    var bindType:String?=null,
    var fixedDeviceNum:Int?=null,
    var tempDeviceIsOverrun:String?=null
)
