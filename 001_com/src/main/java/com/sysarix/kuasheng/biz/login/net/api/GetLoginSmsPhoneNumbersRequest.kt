/*
 * Requests the phone numbers offered for SMS login and wraps the reply as a BaseResponse of
 * LoginVerifyMobileResInfo, a type imported from the model package.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.biz.login.model.LoginVerifyMobileResInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * 短信登录获取手机号
 */
suspend inline fun BaseRepository.getLoginSmsPhoneNumbersRequest(
        headers: Map<String, String>? = null,
        method: String,
        request: Any
): BaseResponse<LoginVerifyMobileResInfo> = (if (headers != null) {
    // A null headers map uses the two-argument request; the reply is converted with
    // LoginVerifyMobileResInfo as its target class.
    baseService.request(method, request, headers)
} else baseService.request(method, request)).toRespObj(LoginVerifyMobileResInfo::class.java)
