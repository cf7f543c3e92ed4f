/*
 * Sends a request through the base service and reads the reply as one ContactOrganizationTreeInfo
 * object, not a list, so it uses toRespObj instead of toRespArray.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactOrganizationTreeInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun BaseRepository.getOrganizationTree(headers: Map<String, String>?, method: String, request: Any): BaseResponse<ContactOrganizationTreeInfo>? {
    // The branches differ only in whether headers are passed along; the parse step and the result
    // type stay the same.
    val result = if (headers != null) {
        baseService.request(method, request, headers).toRespObj(ContactOrganizationTreeInfo::class.java)
    } else {
        baseService.request(method, request).toRespObj(ContactOrganizationTreeInfo::class.java)
    }
    return result
}
