/*
 * Sends the caller's method and request to the base service and reads the reply as a list of
 * ContactItem entries; the content of the request is left to the caller.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

suspend fun BaseRepository.getPermUsersByDeptIds(headers: Map<String, String>?, method: String, request: Any): BaseResponse<List<ContactItem>>? {
    // A null headers map selects the request overload that takes no headers.
    val result = if (headers != null) {
        baseService.request(method, request, headers).toRespArray(ContactItem::class.java)
    } else {
        baseService.request(method, request).toRespArray(ContactItem::class.java)
    }
    return result
}
