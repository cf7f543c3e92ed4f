/*
 * Caches profile card JSON and activity resource data in the KvUtils store and offers two display
 * helpers for profile cards. Every stored key comes from getKvBaseKey, which joins the signed-in
 * employee number, the key constant and the environment name. Data saved under one account or
 * environment is therefore not found under another. Person data keys also append the IM user id,
 * so each contact gets its own entry.
 */
package com.sysarix.kuansheng.profile

import android.widget.TextView
import com.sysarix.kuansheng.profile.net.res.ExtField
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.util.EnvironmentUtils
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

object ProfileCardManager {
    private const val KV_PROFILE_PERSON_DATA = "key_profile_person_data"
    private const val KV_PROFILE_PERSON_BASE_DATA = "key_profile_person_base_data"
    private const val KV_PROFILE_ACT_RESOURCE = "key_profile_act_resource"
    const val RESPONSIBILITIE_REQUST = 10089 //添加负责人
    const val SINGE_REQUST = 10087 //添加专员
    const val OPERATE_SET_MUTE = 1 //设置免打扰
    const val OPERATE_RELEASE_MUTE = 0 //取消免打扰
    private fun getEmployeeNumber(): String {
        val userService = PluginService.getService(
            IUserService::class.java
        )
        return userService.employeeNumber
    }

    /**
     * Example: employee "E1", environment "prod" and a person key give
     * "E1key_profile_person_dataprod", and the save methods then append an imUserId such as 42.
     */
    private fun getKvBaseKey(key: String): String {
        return getEmployeeNumber() + key + EnvironmentUtils.getEnvironmentName()
    }

    @JvmStatic
    fun saveProfileCardPersonData(imUserId: Long, personDataJsonStr: String) {
        KvUtils.encode(getKvBaseKey(KV_PROFILE_PERSON_DATA) + imUserId, personDataJsonStr)
    }

    @JvmStatic
    fun getProfileCardPersonData(imUserId: Long): String? {
        return KvUtils.decodeString(getKvBaseKey(KV_PROFILE_PERSON_DATA) + imUserId)
    }

    @JvmStatic
    fun saveProfileCardPersonBaseData(imUserId: Long, personDataJsonStr: String) {
        KvUtils.encode(getKvBaseKey(KV_PROFILE_PERSON_BASE_DATA) + imUserId, personDataJsonStr)
    }

    @JvmStatic
    fun getProfileCardPersonBaseData(imUserId: Long): String? {
        return KvUtils.decodeString(getKvBaseKey(KV_PROFILE_PERSON_BASE_DATA) + imUserId)
    }

    /**
     * 保存活动资源信息
     */
    @JvmStatic
    fun saveActResourceInfo(actInfo: String) {
        KvUtils.encode(getKvBaseKey(KV_PROFILE_ACT_RESOURCE), actInfo)
    }

    @JvmStatic
    fun getActResourceInfo(): String? {
        return KvUtils.decodeString(getKvBaseKey(KV_PROFILE_ACT_RESOURCE))
    }

    @JvmStatic
    fun getExtStr(key: String, extField: ExtField?): String {
        var result = "未填写"
        if (extField != null) {
            if ("123" == key) {
                result = extField.`123`?.toString()?.trim() ?: "未填写"
            } else if ("124" == key) {
                result = extField.`124`?.toString()?.trim() ?: "未填写"
            }
            if (result.isEmpty()) {
                result = "未填写"
            }
        }
        return result
    }

    @JvmStatic
    fun isShowMoreIcon(textview: TextView, line: Int): Boolean {
        val textPaint = textview.paint
        val oneLineWidth = textPaint.measureText(textview.text.toString())
        val maxWidth = line * (textview.width - textview.paddingRight - textview.paddingLeft)
        return (oneLineWidth > maxWidth)
    }

    const val SITE_CODE = "YOUR_SITE_CODE"
    const val MONITOR = "YOUR_MONITOR_ID"
}
