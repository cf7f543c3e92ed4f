/*
 * Reads account, password and type from the page and opens the email home screen for that account;
 * no result is sent back to the page.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.api.IEmailService
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService
import org.json.JSONException
import org.json.JSONObject

class EmailBindAction:JsAction(){
    override fun execute() {
        val params = jsMessage.params
        try {
            val jsonObject = JSONObject(params)
            val account = jsonObject.optString("account")
            val password = jsonObject.optString("password")
            val type = jsonObject.optString("type")
            // type must be non-blank to proceed but is not passed on, and password may be empty.
            if (account.isNotBlank() && type.isNotBlank()) {
                PluginService.getService(IEmailService::class.java)?.startEmailHomeActivity(activity, account, password)
            }
        } catch (e: JSONException) {
            KyLog.e(arrayOf("EmailBindAction","e:$e"))
        }
    }
}
