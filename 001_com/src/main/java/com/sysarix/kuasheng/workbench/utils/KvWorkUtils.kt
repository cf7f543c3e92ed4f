/*
 * Stores workbench data per account in the KvUtils key-value store, with each key built from a
 * constant followed by the current employee number. Objects and lists are kept as JSON through
 * Gson or GsonUtils, and other values are kept as strings, booleans or ints. The user service is
 * looked up once through PluginService and cached for later key building. Getters return null or
 * an empty list when the stored string is missing or empty.
 */
package com.sysarix.kuasheng.workbench.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.workbench.model.AppDataModel
import com.sysarix.kuasheng.workbench.model.SearchAppCategoryModel
import com.sysarix.kuasheng.workbench.net.res.WorkAppRes

object KvWorkUtils {
    /**
     * Cached user service, filled on first use by getAccount; it is public, so it can also be set
     * from outside.
     */
    var mIUserService: IUserService? = null
    private fun getAccount():String?{
        // The lookup runs only while the cache is null, so an account switch is only seen through
        // the same service object.
        mIUserService = mIUserService ?: PluginService.getService(IUserService::class.java)
        return  mIUserService?.getEmployeeNumber()
    }

    private const val KEY_WORK_APP_RES = "key_work_app_res"
    private const val KEY_WORK_APP_CATEGORY = "key_work_app_category"
    private const val KEY_WORK_APP_GROUP_RETRACTS = "key_work_app_group_retracts"
    private const val KEY_WORK_SEARCH_HISTORY = "key_work_search_history"
    private const val KEY_WORK_APP_VERSION = "key_work_app_version"
    private const val KEY_WORK_APP_REDPOT_MARK = "key_work_redpot_mark"
    private const val KEY_WORK_COLLLECT_GUIDE = "key_work_collect_guide"
    private const val KEY_RECENT_WORK_APP_SAVE = "key_recent_work_app_save"
    private const val KEY_WORK_OPEN_NOT_CHECK_APP = "key_work_open_not_check_app"
    private const val KEY_WORK_CORPORATE_CULTURE_CONTENT = "key_work_corporate_culture_content"
    private const val KEY_WORK_APP_DATAS = "key_work_app_datas"

    /**
     * Example: a constant "key_work_app_res" and account "12345" give the key
     * "key_work_app_res12345". A null account appends the text null, so every caller without an
     * account shares one set of keys.
     */
    private fun compKey(source: String) = "$source${getAccount()}"

    fun saveWorkAppRes(workAppRes: WorkAppRes?) {
        // Gson turns a null argument into the text null, which getWorkAppRes parses back to null.
        KvUtils.encode(compKey(KEY_WORK_APP_RES), Gson().toJson(workAppRes))
    }

    fun getWorkAppRes(): WorkAppRes? {
        val workAppRes = KvUtils.decodeString(compKey(KEY_WORK_APP_RES))
        if (!TextUtils.isEmpty(workAppRes)) {
            return Gson().fromJson(workAppRes, WorkAppRes::class.java)
        }
        return null
    }

    fun saveWorkAppCategorys(datas: List<SearchAppCategoryModel>?) {
        KvUtils.encode(compKey(KEY_WORK_APP_CATEGORY), GsonUtils.toJson(datas))
    }

    fun getWorkAppCategorys(): List<SearchAppCategoryModel> {
        val workAppRes = KvUtils.decodeString(compKey(KEY_WORK_APP_CATEGORY))
        if (!TextUtils.isEmpty(workAppRes)) {
            // The anonymous TypeToken keeps the element type available at runtime, so the JSON is
            // parsed into List<SearchAppCategoryModel>.
            return GsonUtils.fromJson(workAppRes, object : TypeToken<List<SearchAppCategoryModel>>() {}.type)
        }
        return mutableListOf()
    }

    /**
     * 第一次提示收藏应用
     */
    fun saveWorkCollectGuide(flag: Boolean) {
        KvUtils.encode(compKey(KEY_WORK_COLLLECT_GUIDE), flag)
    }

    fun getWorkCollectGuide(): Boolean {
        return KvUtils.decodeBoolean(compKey(KEY_WORK_COLLLECT_GUIDE))
    }

    /**
     * The caller passes a string that is already serialized; getWorkSearchHistory parses it as a
     * JSON list of strings.
     */
    fun saveWorkSearchHistory(his: String) {
        KvUtils.encode(compKey(KEY_WORK_SEARCH_HISTORY), his)
    }

    fun getWorkSearchHistory(): List<String> {
        val workAppRes = KvUtils.decodeString(compKey(KEY_WORK_SEARCH_HISTORY))
        if (!TextUtils.isEmpty(workAppRes)) {
            return Gson().fromJson(workAppRes, object : TypeToken<List<String>>() {}.type)
        }
        return mutableListOf()
    }

    fun saveAppVersion(menuCode: String, version: String) {
        // Each menu gets its own version entry because menuCode is appended to the constant; in
        // getAppVersion a null menuCode becomes the text null.
        KvUtils.encode(compKey(KEY_WORK_APP_VERSION + menuCode), version)
    }

    fun getAppVersion(menuCode: String?): String? {
        return KvUtils.decodeString(compKey(KEY_WORK_APP_VERSION + menuCode))
    }

    fun saveRedpotMark(menuCode: String?, version: String?, hadMark: Boolean) {
        // An int is stored instead of a boolean, so an explicit "not marked" (2) is kept apart
        // from a marked entry (1).
        val markFlag = if (hadMark) 1 else 2
        // Example key: menuCode "A1" and version "2.0" give "key_work_redpot_mark&A1&2.0" plus the
        // account, so each new version starts unmarked.
        KvUtils.encode(compKey(KEY_WORK_APP_REDPOT_MARK + "&" + menuCode + "&" + version), markFlag)
    }

    fun getRedpotMark(menuCode: String?, version: String?): Boolean {
        val flag = KvUtils.decodeInt(compKey(KEY_WORK_APP_REDPOT_MARK + "&" + menuCode + "&" + version))
        // Only 1 reads as marked; 2, or whatever decodeInt returns for a missing key, reads as
        // false.
        return flag != null && flag == 1
    }

    fun saveWorkAppGroupRetracts(map: Map<String, Boolean>?) {
        // A null map leaves the stored value as it is.
        if (null != map) KvUtils.encode(compKey(KEY_WORK_APP_GROUP_RETRACTS), GsonUtils.toJson(map))
    }

    fun getWorkAppGroupRetracts(): Map<String, Boolean>? {
        // A missing or empty string gives null rather than an empty map.
        return KvUtils.decodeString(compKey(KEY_WORK_APP_GROUP_RETRACTS))?.takeIf { !TextUtils.isEmpty(it) }
            ?.let {
                Gson().fromJson(it, object : TypeToken<Map<String, Boolean>>() {}.type)
            }

    }

    fun saveRecentWorkApps(data: String?) {
        if (null != data) KvUtils.encode(compKey(KEY_RECENT_WORK_APP_SAVE), data)
    }

    fun getRecentWorkApps(): String? {
        return KvUtils.decodeString(compKey(KEY_RECENT_WORK_APP_SAVE))
    }

    fun saveCorporateCultureContent(data: String?) {
        if (null != data) KvUtils.encode(compKey(KEY_WORK_CORPORATE_CULTURE_CONTENT), data)
    }

    fun getCorporateCultureContent(): String? {
        return KvUtils.decodeString(compKey(KEY_WORK_CORPORATE_CULTURE_CONTENT))
    }

    fun saveAppDatas(model: AppDataModel?) {
        try {
            // The key is derived from menuCode, so a model without one is not stored.
            // Serialization or storage errors are logged and swallowed.
            if (model != null && !TextUtils.isEmpty(model.menuCode)) {
                KvUtils.encode(compKey(KEY_WORK_APP_DATAS + "&" + model.menuCode), Gson().toJson(model))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KyLog.e("KvWorkUtils", "saveAppDatas e:$e", true)
        }
    }

    fun getAppDatas(menuCode: String?): AppDataModel? {
        // A null menuCode returns null without reading storage, and parse failures are logged and
        // also give null.
        if (menuCode != null) {
            try {
                val appDataModel = KvUtils.decodeString(compKey(KEY_WORK_APP_DATAS + "&" + menuCode))
                if (!TextUtils.isEmpty(appDataModel)) {
                    return Gson().fromJson(appDataModel, AppDataModel::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                KyLog.e("KvWorkUtils", "getAppDatas e:$e", true)
            }
        }

        return null

    }


    /**
     * 默认不开启未拥有的应用
     */
    fun saveOpenNotCheckApp(flag: Boolean) {
        KvUtils.encode(compKey(KEY_WORK_OPEN_NOT_CHECK_APP), flag)
    }

    fun getOpenNotCheckApp(): Boolean {
        // This reads the employee number directly from a fresh lookup instead of the cached
        // service.
        val pid = PluginService.getService(IUserService::class.java).employeeNumber
        // When nothing is stored, the default is true only for employee number "000888".
        return KvUtils.decodeBoolean(compKey(KEY_WORK_OPEN_NOT_CHECK_APP), pid == "000888")
    }
}
