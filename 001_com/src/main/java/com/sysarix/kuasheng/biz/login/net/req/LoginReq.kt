package com.sysarix.kuasheng.biz.login.net.req

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 登录请求
 */
@Parcelize
data class LoginReq(
    var account: String? = null,
    var password: String? = null,
    var device_id: String? = null,
    var device_ip: String? = null,
    var app_id: String? = null,
    var grant_type: String? = null,
    var lg_token: String? = null,
    var access_token: String? = null,
    var refresh_token: String? = null,
    var image: String? = null,
    var device_brand: String? = null,
    var device_model: String? = null,
    var temp_device: String? = null,
    var newFace: String? = null,
    var skey: String? = null,
    var face_device_id: String? = null,
    var faceV4: String? = null,
    var ks_extend_data: LoginReqExtend? = null,
    var verifyId: String? = null,
    var kuasheng_sms_code: String? = null,
    var mobile_type: String? = null,
    var is_replace_device: String? = null,
) : Parcelable
