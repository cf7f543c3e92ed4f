/*
 * Sends face comparison and face image upload requests through the shared base service, each
 * wrapped by handleRequest under its own API constant and returned as a BaseResponse.
 */
package com.sysarix.kuasheng.biz.reactnative.net

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

class ReactRepository : BaseRepository() {

    suspend fun faceCompare(map: Map<String, Any?>): BaseResponse<Any> = handleRequest(ReactApiConst.FACE_COMPARE) {
        baseService.request(ReactApiConst.FACE_COMPARE, map).toRespObj(Any::class.java)
    }

    suspend fun faceUpload(map: Map<String, Any?>): BaseResponse<Any> = handleRequest(ReactApiConst.FACE_IMG_UPLOAD) {
        baseService.request(ReactApiConst.FACE_IMG_UPLOAD, map).toRespObj(Any::class.java)
    }



}
