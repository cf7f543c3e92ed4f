/*
 * Sends an image URL to one of two OCR endpoints through the inherited handleRequest helper and
 * converts the service reply into an OCRResponse returned as a BaseResponse; OCRViewModel calls it
 * from a coroutine.
 */
package com.sysarix.kuasheng.func.ocr.viewmodel

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.api.toRespObj
import com.sysarix.kuasheng.func.ocr.net.OCRApi
import com.sysarix.kuasheng.func.ocr.net.listener.OnResponseListener
import com.sysarix.kuasheng.func.ocr.net.req.OCRRequest
import com.sysarix.kuasheng.func.ocr.net.res.OCRResponse

import unnamed.BaseResponse

class ImageGalleryRepository: BaseRepository() {

    suspend fun ocrImage(imageUrl: String, isFast: Boolean, listener: OnResponseListener<OCRResponse>?): BaseResponse<OCRResponse> {
        val request = OCRRequest("", imageUrl)
        // isFast selects the fastocr endpoint, otherwise accurate; the chosen value goes to both
        // handleRequest and the service call.
        val fastocr = if (isFast) OCRApi.fastocr else OCRApi.accurate
        return handleRequest(fastocr, {
            val obj = baseService.request(fastocr, request)
            obj.toRespObj(OCRResponse::class.java)
        })
    }
}
