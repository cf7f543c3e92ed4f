/*
 * Keeps a process-wide map of push subscription info per module id. setPushInfo writes to it, and
 * getPushInfo reads each entry once.
 */
package com.sysarix.kuasheng.biz.h5.core

import android.text.TextUtils

class JsPushInfo private constructor() {
    private val pushInfoMap: MutableMap<String, String> = HashMap()

    /**
     * 存储H5注册的推送订阅信息
     */
    fun setPushInfo(moduleId: String?, pushInfo: String?) {
        // An empty module id is ignored, and an empty pushInfo deletes that module's entry.
        if (!TextUtils.isEmpty(moduleId)) {
            if (!TextUtils.isEmpty(pushInfo)) {
                pushInfoMap[moduleId!!] = pushInfo!!
            } else {
                if (pushInfoMap.containsKey(moduleId)) {
                    pushInfoMap.remove(moduleId)
                }
            }
        }
    }

    /**
     * 获取H5注册的推送订阅信息，读取后即移除
     */
    fun getPushInfo(moduleId: String?): String {
        // Values are read once: after set("a","x"), get("a") returns "x" and a second get returns
        // "{}", which is also the result for an empty id.
        if (TextUtils.isEmpty(moduleId)) {
            return "{}"
        }
        var info = "{}"
        if (pushInfoMap.containsKey(moduleId)) {
            info = pushInfoMap[moduleId] ?: "{}"
        }
        if (pushInfoMap.containsKey(moduleId)) {
            pushInfoMap.remove(moduleId)
        }
        return info
    }

    companion object {
        val instance = JsPushInfo()
    }
}
