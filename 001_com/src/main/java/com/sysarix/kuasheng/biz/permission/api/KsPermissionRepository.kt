/*
 * Fetches the module authority list by calling the getModuleAuthority method through the inherited
 * base service, and parses the JSON reply into a list of permission beans inside handleRequest.
 */
package com.sysarix.kuasheng.biz.permission.api

import com.sysarix.kuasheng.biz.permission.data.KsPermissionBean
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

class KsPermissionRepository: BaseRepository() {
    suspend fun get(): BaseResponse<List<KsPermissionBean>> {
        val bodyObject = Any()
        return handleRequest("kuasheng.app.auth.getModuleAuthority") {
            val json = baseService.request("kuasheng.app.auth.getModuleAuthority", bodyObject)
            json.toRespArray(KsPermissionBean::class.java)
        }
    }
}
