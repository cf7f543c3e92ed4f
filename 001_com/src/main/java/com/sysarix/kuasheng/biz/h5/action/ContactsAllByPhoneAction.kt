/*
 * Asks for READ_CONTACTS and, once it is granted, loads every phone contact through
 * IPhoneContactService. The contacts go back to the page as a PhoneContactBean serialized with
 * fastjson.
 */
package com.sysarix.kuasheng.biz.h5.action

import android.Manifest
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.api.IPhoneContactService
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.biz.h5.model.PhoneContactBean
import com.sysarix.kuasheng.common.http.api.parseObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.router.PluginService
import java.util.TreeMap

class ContactsAllByPhoneAction : JsAction() {
    override fun execute() {
        try {
            RxPermissionsManager.get({
                // If the permission is denied, no reply is sent at all.
                if (it) {
                    PluginService.getService(IPhoneContactService::class.java)?.getAllContactsTreeMap { str ->
                        val result = JsResult.create(jsMessage)
                        // A null string or a failed parse falls back to a bean with an empty
                        // TreeMap, so the page still gets code 0.
                        result.data = str?.parseObj(PhoneContactBean::class.java) ?: PhoneContactBean(TreeMap())
                        result.code = 0
                        mJsApi.callJS(JSONObject.toJSONString(result))
                    }
                }
            }, *arrayOf(Manifest.permission.READ_CONTACTS))
        } catch (e: Exception) {
            // Exceptions are only logged, and the page receives no error result.
            KyLog.e(arrayOf("ContactsAllByPhoneAction","e:$e"))
        }
    }
}
