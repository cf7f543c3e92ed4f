/*
 * Shows a toast with the page's content text.
 */
package com.sysarix.kuasheng.biz.h5.action

import android.text.TextUtils
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import org.json.JSONException
import org.json.JSONObject

class ViewToastAction : JsAction() {
    override fun execute() {
        var params = jsMessage.params
        try {
            var jsonObject = JSONObject(params)
            var content = jsonObject.optString("content")

            // Empty or missing content shows nothing. Only JSONException is caught, so malformed
            // params are logged and dropped without a reply.
            if (!TextUtils.isEmpty(content)){
                ToastUtil.showMsg(content);
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
