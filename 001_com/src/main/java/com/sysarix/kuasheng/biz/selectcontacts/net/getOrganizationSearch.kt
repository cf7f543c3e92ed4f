/*
 * Sends the caller's method and request object to the base service unchanged and reads the reply
 * as a list of ContactOrganizationSearchInfo entries.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactOrganizationSearchInfo
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

suspend fun BaseRepository.getOrganizationSearch(headers: Map<String, String>?, method: String, request: Any): BaseResponse<List<ContactOrganizationSearchInfo>>? {
    // Non-null headers go to the three-argument request overload and null headers to the
    // two-argument one, so a caller can pass null to send no custom headers.
    val result = if (headers != null) {
        baseService.request(method, request, headers).toRespArray(ContactOrganizationSearchInfo::class.java)
    } else {
        baseService.request(method, request).toRespArray(ContactOrganizationSearchInfo::class.java)
    }
    return result
}
