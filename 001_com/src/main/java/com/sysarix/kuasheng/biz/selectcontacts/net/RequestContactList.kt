/*
 * Sends a request through baseService and converts its raw result into a response carrying a list
 * of CustomContactItem.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.CustomContactItem
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

suspend inline fun BaseRepository.requestContactList(
    headers: Map<String, String>?,
    method: String,
    request: Any
): BaseResponse<List<CustomContactItem>> {
    // A null headers map falls back to the overload that takes no headers.
    val obj = headers?.run { baseService.request(method, request, this) }?:baseService.request(method, request)
    return obj.toRespArray(CustomContactItem::class.java)
}
