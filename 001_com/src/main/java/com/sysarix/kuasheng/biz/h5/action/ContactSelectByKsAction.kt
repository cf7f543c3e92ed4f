/*
 * Opens the second version of the contact picker with a condition-based SelectOption and returns
 * the picker's result object to the page. The request code is fixed to 7 at construction. On every
 * execute the action registers itself with JsActionManager before the parameters are parsed.
 */
package com.sysarix.kuasheng.biz.h5.action

import android.text.TextUtils
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsActionManager
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.router.PluginService
import org.json.JSONException
import org.json.JSONObject

class ContactSelectByKsAction:JsAction(){
    init {
        requestCode = 7
    }
    override fun execute() {
        JsActionManager.addAction(this)
        val params = jsMessage.params
        try {
            val jsonObject = JSONObject(params)
            // type defaults to 1 and is passed straight through to toSelectV2 along with the
            // option.
            val type = jsonObject.optInt("type", 1)
            val isSelectedSelf = jsonObject.optBoolean("isSelectedSelf", false)
            val selectedEmployees = jsonObject.optString("selectedEmployees", "")
            val selectedTeams = jsonObject.optString("selectedTeams", "")
            val maxNumber = jsonObject.optInt("maxNumber", 200)
            val selectIds = HashSet<Long>()
            if (!TextUtils.isEmpty(selectedEmployees)) {
                // The parsing matches the other picker: trailing empty pieces are dropped and
                // non-numeric ones are skipped, so "3,x," gives only 3.
                val split = selectedEmployees.split(",".toRegex()).dropLastWhile {
                    it.isEmpty()
                }
                val selects = split.mapNotNull {
                    it.toLongOrNull()
                }
                if (selects.isNotEmpty())
                    selectIds.addAll(selects)
            }
            /**
             * init selected team ids
             */
            val selectTeamsIds = HashSet<String>()
            if (!TextUtils.isEmpty(selectedTeams)) {
                val split = selectedTeams.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                val selects = split.mapNotNull { it }
                if (selects.isNotEmpty()) {
                    selectTeamsIds.addAll(selects)
                }
            }

            // Only the limit (default 200), the preselected employee ids and a fixed title are set
            // on this option.
            val option = SelectOption.condition()
            option.title = "选择接收人"
            option.selectLimit = maxNumber
            option.selectedImIds.addAll(selectIds)

            val contactService = PluginService.getService(ISelectContactsService::class.java)
            // The reply goes to the page before finish(true) closes the picker, and data is passed
            // as a single JSON object. A null service skips the picker and sends nothing.
            contactService?.toSelectV2(activity, 1, option, type) { _, data, finish: (Boolean) -> Unit ->
                val actionResult = JsResult.create(jsMessage)
                actionResult.data= data.beJsonObject()
                actionResult.code = 0
                mJsApi.callJS(com.sysarix.kuasheng.common.kit.ext.CommonHelper.toJson(actionResult))
                finish(true)
            }
        } catch (e: JSONException) {
            KyLog.e(arrayOf("ContactSelectByKsAction","e:$e"))
            mJsApi.callJS(CommonHelper.toJson(JsResult.create(jsMessage).apply { code = -1 }))
        }
    }
}
