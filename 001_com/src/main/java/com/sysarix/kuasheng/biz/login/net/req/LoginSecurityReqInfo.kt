package com.sysarix.kuasheng.biz.login.net.req

//安全方面附加的信息
data class LoginSecurityReqInfo(
    var account:String ?= null,  //当前用户名
    var device_id:String ?= null,  //设备id
    var app_id:String ?= null,  //当前appId
    var device_ip:String ?= null,  //设备ip
    var device_brand:String ?= null,
    var device_model:String ?= null,
    var temp_device:String ?= null,
    var scanVerifyId:String ?= null,
    var scanVerifyToken:String ?= null,
    var device_id_new:String? = null
)
