/*
 * Calls the base service with the given method name and request body, then converts the reply into
 * a list of ContactOrganizationDutyInfo items wrapped in a nullable BaseResponse.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactOrganizationDutyInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

suspend fun BaseRepository.getOrganizationDuty(headers: Map<String, String>?, method: String, request: Any): BaseResponse<List<ContactOrganizationDutyInfo>>? {
    // Headers are forwarded only when they are not null; otherwise the overload without headers is
    // used. Both branches pass the same element class to toRespArray.
    val result = if (headers != null) {
        baseService.request(method, request, headers).toRespArray(ContactOrganizationDutyInfo::class.java)
    } else {
        baseService.request(method, request).toRespArray(ContactOrganizationDutyInfo::class.java)
    }
    return result
}
