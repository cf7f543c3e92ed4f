/*
 * Sends one request through the base service and parses the reply as a list whose elements carry
 * no fixed type.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray

import unnamed.BaseResponse

suspend fun BaseRepository.requestFriendApplyUpdateRead(headers: Map<String, Any>?,
                                                        method:String,
                                                        request: Any) : BaseResponse<List<Any>> {

    return baseService.let {

        val obj =  if (headers!=null) {
            it.request(method, request,headers)
        }else{
            it.request(method, request)
        }
        // With Any::class.java no element type is enforced, so the list holds untyped values.
        obj.toRespArray(Any::class.java)
    }
}
