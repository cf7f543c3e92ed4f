/*
 * Caches conversation config data in a concurrent map keyed by session id, session type and the
 * current IM user id, so one account's entries are not returned for another. Reads fall back to
 * the IM SDK when the key is absent, without storing the result; callers fill the cache through
 * addOrUpdateConfigData.
 */
package com.sysarix.kuasheng.im.data

import com.sysarix.kimlib.sdk.models.ConverConfigData
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.router.PluginService
import java.util.concurrent.ConcurrentHashMap

class ConfigDataCache {
    companion object {
        @JvmField
        val instance = InstanceHolder.instance
    }

    object InstanceHolder {
        @JvmField
        val instance = ConfigDataCache()
    }

    private val mConversationConfigListMap: MutableMap<String, ConverConfigData>? = ConcurrentHashMap()

    fun getConfigData(sessionId: Long?, sessionType: Int?): ConverConfigData? {
        return if (hasConfigData(sessionId, sessionType)) {
            mConversationConfigListMap?.get(getKey(sessionId, sessionType))
        } else {
            // Nulls become 0 for the SDK query, though the cache key keeps them as null.
            ImSdkManager.getConverConfigData(sessionId ?: 0, sessionType ?: 0)
        }
    }

    fun addOrUpdateConfigData(sessionId: Long?, sessionType: Int?, configData: ConverConfigData?) {
        // A null config is skipped, since ConcurrentHashMap rejects null values.
        if (configData == null) return

        mConversationConfigListMap?.put(getKey(sessionId, sessionType), configData)
    }

    fun deleteConfigData(sessionId: Long?, sessionType: Int?) {
        mConversationConfigListMap?.remove(getKey(sessionId, sessionType))
    }

    private fun getKey(sessionId: Long?, sessionType: Int?) : String {
        val imUserId = PluginService.getService(IUserService::class.java).getImUserId()
        // Nulls print as "null": session 12, type 1 and user 7 give 12_1_7, while a null type
        // gives 12_null_7.
        return String.format("%s_%s_%s", sessionId, sessionType, imUserId)
    }

    private fun hasConfigData(sessionId: Long?, sessionType: Int?) : Boolean {
        val key = getKey(sessionId, sessionType)
        return mConversationConfigListMap?.takeIf {
            it.containsKey(key)
        }?.get(key) != null
    }
}
