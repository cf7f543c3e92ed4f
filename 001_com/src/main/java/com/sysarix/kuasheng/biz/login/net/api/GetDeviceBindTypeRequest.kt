/*
 * Asks baseService for the device bind type and converts the reply into a BaseResponse carrying a
 * DeviceBindTypeInfo.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.biz.login.net.res.DeviceBindTypeInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 * 获取设备绑定类型
 */
suspend inline fun BaseRepository.getDeviceBindTypeRequest(
        headers: Map<String, String>? = null,
        method: String,
        request: Any
): BaseResponse<DeviceBindTypeInfo> = (if (headers != null) {
    // The class passed to toRespObj must match the declared return type, here DeviceBindTypeInfo;
    // a null headers map skips the headers overload.
    baseService.request(method, request, headers)
} else baseService.request(method, request)).toRespObj(DeviceBindTypeInfo::class.java)
