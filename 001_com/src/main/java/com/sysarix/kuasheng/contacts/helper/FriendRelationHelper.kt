/*
 * Keeps an in-memory map of friend relations keyed by imUserId and mirrors it as a JSON list in
 * per-user storage through KvContactsUtil. friendRelation fetches either the whole list or one
 * entry, then fills the map through updateAllFriendRelation or the single-entry
 * updateFriendRelation. Push notifications go through updateFriendRelation(type, notifyData),
 * which only edits relations already cached. friendRelationFromCache and isVip only read the map,
 * so they find nothing until a query or update has filled it.
 */
package com.sysarix.kuasheng.contacts.helper

import androidx.lifecycle.Observer
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getLong
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.contacts.net.api.ContactRepository
import com.sysarix.kuasheng.contacts.net.res.FriendRelationResInfo
import com.sysarix.kuasheng.router.PluginService

/**
 * 用户好友关系帮助类（用于处理需要判断是否是好友或是VIP的情况）
 */
object FriendRelationHelper {
    private const val TAG = "FriendRelationHelper"

    /**
     * 好友关系Map
     * key - imUserId
     * value - FriendRelationResInfo
     */
    private val friendRelationMap: MutableMap<Long, FriendRelationResInfo> = mutableMapOf()

    /**
     * 查询好友关系
     * @param friendEmployeeNumber
     * 1、传工号：查询与该好友的关系。
     * 2、不传：好友列表
     */
    fun friendRelation(friendEmployeeNumber: String?, observer: Observer<String?>?) {
        // The first lambda makes the network call and the second registers the result handlers;
        // every path ends by giving the observer either a JSON string or null.
        request(
            {
                ContactRepository().friendRelation(friendEmployeeNumber)
            }, {
                setOnSuccess { data ->
                    if (!data.isNullOrEmpty()) {
                        // With no employee number the response is taken as the full list and
                        // replaces the cache; with one, only its first element is used and cached.
                        if (StringUtils.isNullOrEmpty(friendEmployeeNumber)) {
                            updateAllFriendRelation(data)
                            observer?.onChanged(CommonHelper.toJson(data))
                        } else {
                            updateFriendRelation(data[0])
                            observer?.onChanged(CommonHelper.toJson(data[0]))
                        }
                    } else {
                        KyLog.e(TAG, "onSuccess data is null", true)
                        observer?.onChanged(null)
                    }
                }
                setOnFailed { code, msg ->
                    KyLog.e(TAG, "onFailed code:$code, msg:$msg", true)
                    observer?.onChanged(null)
                }
            }
        )
    }

    /**
     * 获取好友关系
     * @param imUserId
     * @return 好友关系
     */
    fun friendRelationFromCache(imUserId: Long?): FriendRelationResInfo? {
        // A null id, or an id never cached, gives null.
        return if (friendRelationMap.containsKey(imUserId)) friendRelationMap[imUserId] else null
    }

    /**
     * 监听推送更新好友关系
     * @param type 0:通过加好友申请, 2:申请加好友, 3:删除好友, 4:拉黑好友
     * @param notifyData
     */
    fun updateFriendRelation(type: Int, notifyData: String?) {
        // When notifyData or a field is missing, -1 is used as the id, so the cache lookup below
        // finds nothing unless an entry is stored under -1.
        val beImUserId = notifyData?.beJsonObject()?.getLong("beImUserId") ?: -1
        val imUserId = notifyData?.beJsonObject()?.getLong("imUserId") ?: -1
        KyLog.i(TAG, "updateFriendRelation type:${type}, beImUserId:${beImUserId}, imUserId:${imUserId}, notifyData:${notifyData}", true)
        // Only relations already in the cache are changed; a push for an uncached user is logged
        // and dropped.
        val friendRelationResInfo = friendRelationFromCache(beImUserId)
        if (null != friendRelationResInfo) {
            val userService = PluginService.getService(IUserService::class.java)
            val userImId = userService?.imUserId
            // true: imUserId是自己，false: imUserId不是自己
            val isSelf = userService?.run { null != userImId && imUserId == userImId } ?: false
            if (isSelf) {
                // Push type 0 sets friendType 1, type 3 sets 0, type 4 sets 2, and type 2 sets
                // applyState 1 without touching friendType; any other type changes nothing. Each
                // branch writes the edited object back, which also rewrites storage.
                when (type) {
                    /**
                     * friendType:
                     * 1、friendEmployeeNumber 互为好友
                     * 0、friendEmployeeNumber 不是好友
                     * 2、friendEmployeeNumber 单向好友, employeeNumber是好友，friendEmployeeNumber不是好友
                     * 3、employeeNumber 单向好友, friendEmployeeNumber是好友，employeeNumber不是好友
                     */
                    // 申请加好友
                    2 -> {
                        friendRelationResInfo.applyState = 1
                        updateFriendRelation(friendRelationResInfo)
                    }
                    // 通过加好友申请, 自己作为接收者
                    0 -> {
                        friendRelationResInfo.friendType = 1
                        updateFriendRelation(friendRelationResInfo)
                    }
                    // 删除好友, 自己作为接收者
                    3 -> {
                        friendRelationResInfo.friendType = 0
                        updateFriendRelation(friendRelationResInfo)
                    }
                    // 拉黑好友, 自己作为接收者
                    4 -> {
                        friendRelationResInfo.friendType = 2
                        updateFriendRelation(friendRelationResInfo)
                    }
                    else -> {
                    }
                }
            }
        } else {
            KyLog.e(TAG, "updateFriendRelation no cache", true)
        }
    }

    /**
     * 更新好友关系
     *
     * @param friendRelationResInfo
     */
    fun updateFriendRelation(friendRelationResInfo: FriendRelationResInfo?) {
        val imUserId: Long? = friendRelationResInfo?.imUserId
        // imUserId is the map key, so an entry without one is rejected before anything is stored.
        if (null == friendRelationResInfo || null == imUserId) {
            KyLog.et(TAG, "updateFriendRelation: null == friendRelationResInfo || null == friendRelationResInfo.imUserId")
            return
        }
        friendRelationMap[imUserId] = friendRelationResInfo
        val kvStr = KvContactsUtil.friendRelation
        // Storage is edited only when a list is already saved; otherwise the change lives in
        // memory alone. Every stored item with the same imUserId is replaced, and a relation
        // missing from the stored list is not appended.
        if (!StringUtils.isNullOrEmpty(kvStr)) {
            var list = GsonUtils.fromJson<MutableList<FriendRelationResInfo>>(kvStr, object : TypeToken<MutableList<FriendRelationResInfo>>() {}.type)
            for (index in list.indices) {
                val item = list[index]
                if (null != item.imUserId && item.imUserId == imUserId) {
                    list[index] = friendRelationResInfo
                }
            }
            saveFriendRelationToKv(list)
        }
    }

    /**
     * 全量更新好友关系
     *
     * @param friendRelationResInfos
     */
    fun updateAllFriendRelation(friendRelationResInfos: List<FriendRelationResInfo>?) {
        // An empty or null list leaves both the cache and storage unchanged.
        if (friendRelationResInfos.isNullOrEmpty()) {
            return
        }
        // Clearing first means relations absent from the new list drop out; entries without
        // imUserId are left out of the map but still saved to storage below.
        friendRelationMap.clear()
        friendRelationResInfos.forEach {
            val imUserId = it.imUserId
            if (null != imUserId) {
                friendRelationMap[imUserId] = it
            }
        }
        saveFriendRelationToKv(friendRelationResInfos)
    }

    /**
     * 保存全量好友关系到本地
     *
     * @param friendRelationResInfos
     */
    private fun saveFriendRelationToKv(friendRelationResInfos: List<FriendRelationResInfo>?) {
        if (null == friendRelationResInfos) {
            return
        }
        KvContactsUtil.friendRelation = CommonHelper.toJson(friendRelationResInfos)
    }

    /**
     * 删除好友
     *
     * @param imUserId
     */
    fun deleteFriend(imUserId: Long?) {
        // Only the in-memory entry is removed; the stored JSON list is left as it is.
        if (friendRelationMap.containsKey(imUserId)) {
            friendRelationMap.remove(imUserId)
        }
    }

    // 是否VIP
    fun isVip(imUserId: Long?): Boolean {
        // True for any imUserId present in the map, whatever its friendType.
        return friendRelationMap.containsKey(imUserId)
    }

}
