/*
 * Sends one request through baseService and reads the reply as a list: toRespArray, unlike the
 * toRespObj used by the other calls here, yields a BaseResponse of List of DevideItem.
 */
package com.sysarix.kuasheng.biz.login.net.api

import com.sysarix.kuasheng.biz.login.net.res.DevideItem
import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespArray
import unnamed.BaseResponse

suspend fun deviceBindEncryptListRequest(header: Map<String, String>?,baseRepository: BaseRepository,method:String,req: Any):BaseResponse<List<DevideItem>>{
    // A null header skips this block.
    header?.let {
        return baseRepository.baseService.request(method,req,it).toRespArray(DevideItem::class.java)
    }?: return baseRepository.baseService.request(method,req).toRespArray(DevideItem::class.java)
}
