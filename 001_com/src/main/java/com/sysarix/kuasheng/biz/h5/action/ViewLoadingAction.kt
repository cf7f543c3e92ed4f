/*
 * Shows or dismisses the shared loading dialog over the current activity according to the page's
 * isShow flag.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.ui.loading.LoadingDialogHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * 展示或者关闭loading
 */
class ViewLoadingAction : JsAction() {

    override fun execute() {
        var params = jsMessage.params
        try {
            var jsonObject = JSONObject(params)
            // A missing isShow reads as false, so it dismisses the dialog. Malformed params are
            // only logged, the dialog state is left as it was, and no reply is sent.
            if (jsonObject.optBoolean("isShow")) {
                LoadingDialogHelper.showLoadingDialog(activity, true, "加载中..")
            } else {
                LoadingDialogHelper.dismissLoadingDialog()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
