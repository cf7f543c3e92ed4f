/*
 * Cancels the upload identified by ks_uploadId through PostTencentManager and answers the page
 * with code 0, or with code -1 if parsing or cancelling throws.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.qcloud.PostTencentManager
import org.json.JSONObject

class CosTencentUploadCancelAction : JsAction() {
    override fun execute() {
        val params = jsMessage.params
        try {
            val jsonObject = JSONObject(params)
            // A missing key yields the empty string, which is still passed to cancelUpload.
            val ks_uploadId = jsonObject.optString("ks_uploadId", "")
            PostTencentManager.cancelUpload(ks_uploadId)
            val result = JsResult.create(jsMessage)
            result.code = 0
            mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(result))
        } catch (e: Exception) {
            val result = JsResult.create(jsMessage)
            result.code = -1
            // The error reply is sent to the page before the failure is logged.
            mJsApi.callJS(com.alibaba.fastjson.JSONObject.toJSONString(result))
            KyLog.e(arrayOf("CosTencentUploadCancelAction","e:$e"))
        }
    }
}
