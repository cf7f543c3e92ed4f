/*
 * Fetches through the base service and converts the reply into a response holding a list of
 * ContactCommonResBean.
 */
package com.sysarix.kuasheng.contacts.net.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import com.sysarix.kuasheng.contacts.net.res.ContactCommonResBean

import unnamed.BaseResponse

suspend fun BaseRepository.requestFrequentContactList(headers: Map<String, Any>?,
                          method:String,
                          request:Any) : BaseResponse<List<ContactCommonResBean>> {

    return baseService.let {

        // Headers, when given, go to the three-argument request; otherwise the header-free
        // overload is used.
        val obj =  if (headers!=null) {
            it.request(method, request,headers)
        }else{
            it.request(method, request)
        }
        // Only the element class is passed; toRespArray yields the List wrapper named in the
        // return type.
        obj.toRespArray(ContactCommonResBean::class.java)
    }
}
