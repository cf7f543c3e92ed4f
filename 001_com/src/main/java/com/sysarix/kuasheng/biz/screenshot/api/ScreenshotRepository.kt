/*
 * Uploads a screenshot in one request: the three file fields go into a parameter map, which
 * handleRequest sends under the security upload API name and returns as a BaseResponse.
 */
package com.sysarix.kuasheng.biz.screenshot.api

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import unnamed.BaseResponse

/**
 *  截屏信息
 */
object ScreenshotRepository : BaseRepository() {

    suspend fun screenshotReport(
        fileName: String?,
        fileExt: String?,
        fileBase64: String?
    ): BaseResponse<Any> {
        // Null arguments stay in the map as null entries rather than being dropped.
        val param = mutableMapOf<String, String?>()
        param["fileName"] = fileName
        param["fileExt"] = fileExt
        param["fileBase64"] = fileBase64
        return handleRequest(ScreenshotApiConst.SECURITY_UPLOAD) {
            baseService.request(
                ScreenshotApiConst.SECURITY_UPLOAD,
                param
            ).toRespObj(Any::class.java)
        }
    }
}
