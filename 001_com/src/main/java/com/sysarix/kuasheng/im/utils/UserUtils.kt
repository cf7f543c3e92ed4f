/*
 * Resolves a user's display name, avatar, id, extension data, mask state and profile flag from a
 * session id, and also masks names. Most lookups read UserDataCache synchronously. On a miss they
 * start fetchUserInfo on the cache and return a fallback right away: a contact-database name, the
 * id as text, null, 0 or true. The two callback methods instead ask ImSdkManager on a miss and
 * hand its result to the caller. The showSpecialName overloads give "您" only when the id equals
 * the logged-in user's id and showSpecial is set.
 */
package com.sysarix.kuasheng.im.utils

import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.model.UserExtInfo
import com.sysarix.kuasheng.router.PluginService
import org.json.JSONObject

/**
 * Holds no state of its own; every lookup goes through the shared UserDataCache.instance.
 */
object UserUtils {
    /**
     * 获取去掉第一个“-”及其后内容的用户名
     * @param sessionId Long?
     * @param showSpecial Boolean
     * @return String
     */
    fun getNoStationUserName(sessionId: Long?, showSpecial: Boolean = false): String {
        // A null sessionId throws here, because !! runs before any check.
        val userInfo: ImUserInfo? = UserDataCache.instance.getUserInfo(sessionId!!)
        return if (userInfo == null) {
            // On a miss the name comes from the contacts database via the plugin service, or is an
            // empty string if none is stored.
            val name = getKsContactName(sessionId, "", showSpecial)
            UserDataCache.instance.fetchUserInfo(sessionId)
            // substringBefore keeps the whole string when there is no dash, so "Li-Sales" gives
            // "Li" and "Li" stays "Li".
            name.toString().substringBefore("-")
        } else {
            var name = showSpecialName(sessionId, userInfo, showSpecial)
            // Cuts at the first dash only, so "Wang-Dept-A" becomes "Wang".
            if (name != null && name!!.contains("-")) {
                name = name!!.substring(0, name!!.indexOf("-"));
            }
            name.toString()
        }
    }

    /**
     * 获得用户名字
     * @param sessionId Long?
     * @return String
     */
    fun getUserName(sessionId: Long?, showSpecial: Boolean = false): String {
        // Same lookup and fallback as getNoStationUserName, but keeps the text after any dash.
        val userInfo: ImUserInfo? = UserDataCache.instance.getUserInfo(sessionId!!)
        return if (userInfo == null) {
            var name = getKsContactName(sessionId, "", showSpecial)
            UserDataCache.instance.fetchUserInfo(sessionId)
            name.toString()
        } else {
            var name = showSpecialName(sessionId, userInfo, showSpecial)
            name.toString()
        }
    }

    /**
     * Private variant: it applies the "您" rule to a database name, and returns userName unchanged
     * when the database has none.
     */
    private fun getKsContactName(sessionId: Long?, userName: String, showSpecial: Boolean): String? {
        val service = PluginService.getService(ISelectContactsService::class.java)
        val ksContactName = service.getEmployeeNameByDB(sessionId)
        return if (!StringUtils.isNullOrEmpty(ksContactName)) {
            ksContactName?.let { showSpecialName(sessionId, it, showSpecial) }
        } else userName
    }

    /**
     * Public variant without the "您" rule: if no database name is found it falls back to the id as
     * text, or null when the id is null.
     */
    fun getKsContactName(sessionId: Long?): String? {
        val service = PluginService.getService(ISelectContactsService::class.java)
        val ksContactName = service.getEmployeeNameByDB(sessionId)
        return if (!StringUtils.isNullOrEmpty(ksContactName)) {
            ksContactName
        } else sessionId?.toString()

    }

    fun getUserInfo(sessionId: Long?): ImUserInfo? {
        // On a miss this returns null after starting the fetch, so the caller must cope with null
        // the first time.
        var userInfo: ImUserInfo? = UserDataCache.instance.getUserInfo(sessionId!!)
        if (userInfo == null) {
            UserDataCache.instance!!.fetchUserInfo(sessionId)
        }
        return userInfo
    }

    fun getUserMaskState(sessionId: Long?): Int {
        val userInfo: ImUserInfo?
        var jsonObj: JSONObject? = null
        try {
            userInfo = UserDataCache.instance.getUserInfo(sessionId!!)
            if (userInfo == null) {
                UserDataCache.instance.fetchUserInfo(sessionId)
            }
            // On a miss userInfo is null. Any exception here, such as ext that is not valid JSON,
            // is logged and leaves jsonObj null, so the method returns 0.
            jsonObj = JSONObject(userInfo?.userInfo?.ext)
        } catch (e: Exception) {
            KyLog.i("UserUtils", "getUserMaskState exception: sessionId: ${sessionId}, exception message: ${e.message}")
            e.printStackTrace()
        }
        return if (jsonObj == null) {
            0
        } else {
            // Ext {"state":2} gives 2; a missing or non-numeric state gives 0.
            jsonObj!!.optInt("state", 0)
        }
    }

    /**
     * Used for names that come from the contacts database rather than from cached ImUserInfo.
     */
    private fun showSpecialName(sessionId: Long?, userName: String, showSpecial: Boolean = false): String {
        val userId = ImSdkManager.getLoginUserId()
        return if (sessionId != null && sessionId == userId) {
            if (showSpecial) "您" else userName
        } else userName
    }

    private fun showSpecialName(sessionId: Long?, usertInfo: ImUserInfo, showSpecial: Boolean = false): String? {
        val userId = ImSdkManager.getLoginUserId()
        // Returns the cached userName unless the id is the logged-in user's and showSpecial is
        // true.
        return if (sessionId == null || sessionId != userId || !showSpecial) usertInfo.userInfo.userName else "您"
    }

    /**
     * 异步获取用户信息
     * @param sessionId Long
     * @param callback RequestCallback
     */
    fun getUserAsync(sessionId: Long, callback: RequestCallback) {
        // A cache hit calls the callback synchronously on the calling thread; a miss forwards the
        // SDK's result or error unchanged.
        val userInfo: ImUserInfo? = UserDataCache.instance.getUserInfo(sessionId!!)
        if (userInfo == null) {
            ImSdkManager.fetchUserInfo(sessionId, object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    callback.onSuccess(data)
                }

                override fun onError(code: Int, error: String?) {
                    callback.onError(code, error)
                }
            })
        } else {
            callback.onSuccess(userInfo)
        }
    }

    /**
     * 获取用户头像
     * @param sessionId Long?
     * @return String?
     */
    fun getUserHead(sessionId: Long?): String? {
        // On a miss this returns the id as text instead of an icon value.
        var userInfo: ImUserInfo? = UserDataCache.instance.getUserInfo(sessionId!!)
        return if (userInfo == null) {
            UserDataCache.instance!!.fetchUserInfo(sessionId)
            sessionId.toString()
        } else {
            userInfo!!.userInfo.userIcon
        }
    }

    /**
     * 获取用户ID
     * @param sessionId Long?
     * @return Long?
     */
    fun getUserId(sessionId: Long?): Long? {
        // A null id returns null without touching the cache.
        if (sessionId != null) {
            val userInfo: ImUserInfo? = UserDataCache.instance.getUserInfo(sessionId!!)
            return if (userInfo == null) {
                UserDataCache.instance.fetchUserInfo(sessionId!!)
                null
            } else {
                userInfo!!.userInfo.userId
            }
        }
        return null;
    }

    /**
     * 获取用户扩展信息
     * @param sessionId Long?
     * @return String?
     */
    fun getUserExt(sessionId: Long?): String? {
        // A null id returns null without touching the cache.
        if (sessionId != null) {
            val userInfo: ImUserInfo? = UserDataCache.instance.getUserInfo(sessionId!!)
            return if (userInfo == null) {
                UserDataCache.instance.fetchUserInfo(sessionId!!)
                null
            } else {
                userInfo!!.userInfo.ext
            }
        }
        return null;
    }

    /**
     * 获取用户名字
     * @param sessionId Long
     * @param encrypt Boolean
     * @param callback RequestCallback
     */
    fun getUserName(sessionId: Long, encrypt: Boolean, callback: RequestCallback) {
        val userInfo: ImUserInfo? = UserDataCache.instance.getUserInfo(sessionId!!)
        if (userInfo == null) {
            // On a miss the SDK result is cast to ImUserInfo, and null data is reported as an
            // empty name.
            ImSdkManager.fetchUserInfo(sessionId, object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    if (data != null) {
                        if (encrypt) callback.onSuccess(getEncryptName((data as ImUserInfo).userInfo.userName))
                        else callback.onSuccess((data as ImUserInfo).userInfo.userName)
                    } else callback.onSuccess("")
                }

                override fun onError(code: Int, error: String?) {
                    callback.onError(code, error)
                }
            })
        } else if (encrypt) {
            // On a hit the result is masked with getEncryptName when encrypt is true.
            callback.onSuccess(getEncryptName((userInfo as ImUserInfo)!!.userInfo.userName))
        } else {
            callback.onSuccess(userInfo!!.userInfo.userName)
        }
    }

    /**
     * 根据姓名获取加密后的名字
     * @param name 姓名
     */
    fun getEncryptName(name: String?): String {
        return try {
            // A null name makes this constructor throw, and the catch turns that into "".
            val ns = StringBuilder(name)
            var ret = ""
            if (name!!.contains("-")) {
                val ss: Array<String?> = name.split("-".toRegex()).toTypedArray()
                // With three or more parts, the character at index first-segment-length + 2 is
                // masked: "Zhang-Sales-Beijing" gives index 7, so the result is
                // "Zhang-S*les-Beijing". With two parts "Li-Sales" becomes "L*-Sales".
                val first: Int = if (ss.size > 2) {
                    ss[0]!!.length + 2
                } else 1
                ret = ns.replace(first, first + 1, "*").toString()
            } else ret = ns.replace(1, 2, "*").toString()
            ret
        } catch (e: java.lang.Exception) {
            ""
        }
    }


    /**
     * 获取用户档案是否展示中
     * @param userInfo ImUserInfo?
     * @return Boolean
     */
    fun getProfileState(userInfo: ImUserInfo?): Boolean {
        try {
            // Logs the whole userInfo as JSON on every call.
            KyLog.i("getProfileState:" + GsonUtils.toJson(userInfo))
            // Returns false only when ext parses to UserExtInfo with a non-null s_config whose
            // profile is not 1. A null userInfo, null ext, unparsable ext or any exception falls
            // through to true.
            userInfo?.userInfo?.ext?.let {
                var userExtInfo = it.tryParseObj(UserExtInfo::class.java)
                userExtInfo?.run {
                    if (s_config == null) {
                        return true
                    } else {
                        return s_config?.profile == 1
                    }
                }
            }
        } catch (e: Exception) {
        }
        return true
    }

}
