/*
 * Sends the caller's method and request through the base service and reads the reply as a plain
 * list of strings rather than bean objects.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

suspend fun BaseRepository.getPermissionTreeNodeList(headers: Map<String, String>?, method: String, request: Any): BaseResponse<List<String>>? {
    // With null headers the two-argument request overload is used; String::class.java is the
    // element type in both branches.
    val result = if (headers != null) {
        baseService.request(method, request, headers).toRespArray(String::class.java)
    } else {
        baseService.request(method, request).toRespArray(String::class.java)
    }
    return result
}
