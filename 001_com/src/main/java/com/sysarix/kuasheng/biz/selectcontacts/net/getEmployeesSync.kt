/*
 * Sends the caller's method and request through the repository's base service and reads the reply
 * as a single EmployeePage object.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.EmployeePage
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

suspend fun BaseRepository.getEmployeesSync(headers: Map<String, String>?, method: String, request: Any): BaseResponse<EmployeePage>? {
    // A null headers map selects the two-argument request overload; both branches parse the reply
    // the same way.
    val result = if (headers != null) {
        baseService.request(method, request, headers).toRespObj(EmployeePage::class.java)
    } else {
        baseService.request(method, request).toRespObj(EmployeePage::class.java)
    }
    return result
}
