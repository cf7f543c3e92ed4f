/*
 * Parses the page's JSON request for picking contacts, builds a SelectOption from it, opens the
 * contact picker and answers the page with the chosen employees. Preselected ids come from a
 * comma-separated list. Two flags decide whether the current user's own id is preselected or
 * disabled. The picker's result array is rewritten field by field before being serialized back
 * through mJsApi.
 */
package com.sysarix.kuasheng.biz.h5.action

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonObject
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.biz.h5.core.JsResult
import com.sysarix.kuasheng.common.http.api.beJsonArray
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.router.PluginService
import org.json.JSONObject

/**
 *@desc: selectedEmployees  {"selectedEmployees":"10001","isTeamSelect":true,isFilterVip:false,"isSelectedSelf":false,"needSelectMe":0,"maxNumber":999}
 *
 *@type: Handler the action.
 */
class ContactSelectAction : JsAction() {
    override fun execute() {
        val params = jsMessage.params
        // Any parse or service failure is logged and the page gets an error result (code -1).
        try {
            val jsonObject = JSONObject(params)
            // The id list may come under either key; selectedUid is read only when
            // selectedEmployees is absent or empty.
            var selectedUid = jsonObject.optString("selectedEmployees")
            if (TextUtils.isEmpty(selectedUid)) {
                selectedUid = jsonObject.optString("selectedUid")
            }
            val isTeamSelect = jsonObject.optBoolean("isTeamSelect", true)
            val isFilterVip = jsonObject.optBoolean("isFilterVip")
            val isSelectedSelf = jsonObject.optBoolean("isSelectedSelf", true)
            // This is true for every module except the one whose id equals this fixed constant,
            // and it ends up in option.teamRestrictedView.
            val restrictedFallback = "2e47f14ec61845ae88f2a83c9564593f" != mJsApi.moduleId
            val needSelectMe = jsonObject.optInt("needSelectMe", 0)
            val maxNumber = jsonObject.optInt("maxNumber", 200)

            /**
             * init selected ids
             */
            val selectIds = HashSet<Long>()
            if (!TextUtils.isEmpty(selectedUid)) {
                // Trailing empty pieces are dropped and non-numeric pieces are skipped, so
                // "10001,abc,10002," yields 10001 and 10002; the HashSet also removes duplicates.
                val split = selectedUid.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                val selects = split.mapNotNull { it.toLongOrNull() }
                if (selects.isNotEmpty()) {
                    selectIds.addAll(selects)
                }
            }

            /**
             * init default ids
             */
            val defaultIds = HashSet<Long>()
            // With isSelectedSelf (default true) the user's own id is preselected. Otherwise it is
            // disabled unless needSelectMe is 1, so {"isSelectedSelf":false,"needSelectMe":1}
            // leaves it neither selected nor disabled. Nothing is added if the user service or its
            // id is null.
            if (isSelectedSelf) {
                PluginService.getService(IUserService::class.java)?.imUserId?.let { selectIds.add(it) }
            } else if (needSelectMe != 1) {
                PluginService.getService(IUserService::class.java)?.imUserId?.let { defaultIds.add(it) }
            }

            val option = SelectOption()

            /**
             * init config
             */
            if (isTeamSelect) {
                // Team contacts are offered only when isTeamSelect is true, which is the default;
                // the other three sources are always added.
                option.config.add(SelectOption.OptionType.TeamContact)
            }
            option.config.add(SelectOption.OptionType.Department)
            option.config.add(SelectOption.OptionType.Subordinate)
            option.config.add(SelectOption.OptionType.RecentContact)

            option.selectLimit = maxNumber
            option.selectedImIds.addAll(selectIds)
            option.disableImIds.addAll(defaultIds)

            /**
             * init extend
             */
            option.teamRestrictedView = restrictedFallback

            val contactService = PluginService.getService(ISelectContactsService::class.java)
            // finish(true) closes the picker before the reply is built. Each returned object gains
            // name, employeeNumbers and photoUrl, copied from employeeName, employeeNumber and
            // headUrl, and headUrl is then removed. If data is not a JSON array, the result's data
            // is null.
            contactService.toSelect(option, activity, 1) { _, data, finish: (Boolean) -> Unit ->
                finish(true)
                val actionResult = JsResult.create(jsMessage)
                actionResult.data = data?.beJsonArray()?.map { it.beJsonObject()?.apply {
                    addProperty("name", getString("employeeName"))
                    addProperty("employeeNumbers", getString("employeeNumber"))
                    addProperty("photoUrl", getString("headUrl"))
                    remove("headUrl")
                } }
                actionResult.code = 0
                mJsApi.callJS(CommonHelper.toJson(actionResult))
            }
        } catch (e: Exception) {
            Log.e("ContactSelectAction", "contact select failed", e)
            mJsApi.callJS(CommonHelper.toJson(JsResult.create(jsMessage).apply { code = -1 }))
        }
    }
}
