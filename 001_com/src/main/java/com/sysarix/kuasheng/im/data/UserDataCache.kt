/*
 * Keeps an in-memory cache of IM user data keyed by IM user id: full profiles from ImSdkManager,
 * lighter SimpleUserInfo records from ImRepository, and integer work states. Profiles arrive from
 * the SDK observer registered at construction, from the fetch methods or from the SDK's local
 * store, and all of them pass through addOrUpdateUsers. That method can forward the changed ids to
 * a single, lazily built UserInfoObservable, which delivers them to observers on the main thread.
 * fetchUserInfo gathers single-id requests for 300 ms and then loads them in one fetchUsers call.
 */
package com.sysarix.kuasheng.im.data

import android.content.Context
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.UserGlobalConfig
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo
import com.sysarix.kuasheng.im.model.SimpleUserInfo
import com.sysarix.kuasheng.im.net.ImRepository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserDataCache {

    companion object {
        /**
         * Read through InstanceHolder, so the single cache is built, and its SDK observer
         * registered, when the companion is first used.
         */
        @JvmField
        val instance: UserDataCache = InstanceHolder.instance
    }

    object InstanceHolder {
        val instance = UserDataCache()
    }

    private var userInfoObservable: UserInfoObservable? = null
    /**
     * Keyed by the userId of each entry's wrapped UserInfo, not by any id passed in separately.
     */
    private val account2UserMap = ConcurrentHashMap<Long, ImUserInfo>()
    private val simpleUserInfoMap = ConcurrentHashMap<Long, SimpleUserInfo>()
    private val workStateMap = ConcurrentHashMap<Long, Int>()
    /**
     * A plain list that is shared with the batching coroutine, so every access synchronizes on the
     * list itself.
     */
    private val requestImUserIdList = mutableListOf<Long>()
    /**
     * Set while a batch coroutine is pending. It is volatile so that the reset done inside the
     * coroutine is seen by callers on other threads.
     */
    @Volatile
    private var doingRefresh = false

    init {
        // Each user update pushed by the SDK is cached and reported to observers.
        ImSdkManager.registerUserInfoObserver({ users -> addOrUpdateUsers(users, true) }, true)
    }

    /**
     * 获取用户信息变更监听器
     */
    fun getUserInfoObservable(): UserInfoObservable {
        // Created lazily on first use; the check runs under a lock, so only one observable is
        // ever built.
        synchronized(this) {
            if (userInfoObservable == null) {
                userInfoObservable = UserInfoObservable(AppGlobals.get())
            }
            return userInfoObservable as UserInfoObservable
        }
    }

    fun fetchUsers(imUserIds: List<Long>, callback: Callback<in List<UserInfo>>?) {
        val accountArray = imUserIds.toLongArray()
        // An empty list returns without ever invoking the callback.
        if (imUserIds.isEmpty()) {
            return
        }
        ImSdkManager.getUserInfoList(accountArray, object : Callback<List<UserInfo>> {
            override fun onError(code: Int, error: String) {
                callback?.onError(code, error)
            }

            override fun onSuccess(data: List<UserInfo>?) {
                // A null result caches nothing, but the callback still receives the null.
                data?.let {
                    val users = mutableListOf<ImUserInfo>()
                    it.forEach {
                        val imUserInfo = ImUserInfo(it)
                        users.add(imUserInfo)
                    }
                    addOrUpdateUsers(users, true)
                }
                callback?.onSuccess(data)
            }
        })
    }

    fun fetchUserInfo(userId: Long) {
        if (userId == 0.toLong()) return
        synchronized(requestImUserIdList) {
            // Duplicates collapse within one window; calls with 5, 7 and 5 queue only [5, 7].
            if (!requestImUserIdList.contains(userId)) {
                requestImUserIdList.add(userId)
            }
        }
        // A batch is already scheduled, and it will pick up this id from the list when it drains.
        if (doingRefresh) {
            return
        }
        doingRefresh = true
        // 合并300ms内的请求，再批量拉取
        GlobalScope.launch {
            delay(300)

            // The flag is cleared before draining, so a later call schedules a new batch. Ids
            // added between this line and the drain still go out with this batch.
            doingRefresh = false
            val tempUserIds = mutableListOf<Long>()
            synchronized(requestImUserIdList) {
                tempUserIds.addAll(requestImUserIdList)
                requestImUserIdList.clear()
            }
            // No callback is passed, so results reach callers only through the cache and the
            // observable; an empty drain ends in fetchUsers' early return.
            fetchUsers(tempUserIds, null)
        }
    }

    fun addOrUpdateUsers(users: List<ImUserInfo>?, notify: Boolean) {
        if (users.isNullOrEmpty()) {
            return
        }
        users.forEach {
            // A later entry with the same userId replaces the earlier one.
            account2UserMap[it.userInfo.userId] = it
        }
        val sessions: List<Long>? = getSessions(users)
        // Observers hear only when notify is true and at least one id was collected.
        if (notify && !sessions.isNullOrEmpty()) {
            getUserInfoObservable()?.notifyUserInfoChanged(sessions)
        }
    }

    private fun getSessions(users: List<ImUserInfo?>?): List<Long>? {
        if (users.isNullOrEmpty()) {
            return null
        }
        val list: MutableList<Long> = ArrayList(users.size)
        for (u in users) {
            if (u != null) {
                // Entries whose userInfo is null add no id, so they never appear in a
                // notification.
                u.userInfo?.let { list.add(it.userId) }
            }
        }
        return list
    }

    /**
     * 根据用户uid获取用户信息
     */
    fun getUserInfo(userId: Long): ImUserInfo? {
        if (account2UserMap == null) {
            return null
        }
        var user = account2UserMap[userId]
        // On a cache miss the SDK's local store is tried, and a hit there is also cached.
        if (user == null) {
            user = getUserInfoFromLocal(userId)
        }
        return user
    }

    private fun getUserInfoFromLocal(account: Long): ImUserInfo? {
        val user = ImSdkManager.getImUserInfoFromLocal(account)
        if (user != null && !hasUser(account)) {
            val users: MutableList<ImUserInfo> = ArrayList()
            users.add(user)
            // The entry is cached with notify false, so reading from the local store never
            // triggers observer callbacks.
            addOrUpdateUsers(users, false)
        }
        return user
    }

    /**
     * 获取用户的个人信息列表，并更新缓存
     * */
    fun getUserInfoList(
        users: List<Long>,
        requestCallback: RequestCallback?
    ) {
        if (users.isEmpty()) {
            return
        }
        ImSdkManager.getUserInfoList(users, object : RequestCallback {
            override fun onError(code: Int, msg: String?) {
                requestCallback?.onError(code, msg)
            }

            override fun onSuccess(data: Any?) {
                val userList = data as MutableList<ImUserInfo>
                addOrUpdateUsers(userList, true)
                requestCallback?.onSuccess(data)
            }
        })
    }

    /**
     * im uid 获取用户信息
     * */
    fun getUserInfoByUid(
        userId: Long,
        useCache: Boolean = false,
        requestCallback: RequestCallback? = null
    ) {
        // On a hit, the callback receives the plain UserInfo at once and no SDK request is made;
        // this includes a hit from the local store.
        if (useCache) {
            val user = getUserInfo(userId)?.userInfo
            if (user != null) {
                requestCallback?.onSuccess(user)
                return
            }
        }
        ImSdkManager.getUserInfoByUid(userId, object : Callback<UserInfo> {
            override fun onSuccess(userInfo: UserInfo?) {
                userInfo?.let {
                    val users: MutableList<ImUserInfo> = ArrayList()
                    users.add(ImUserInfo(userInfo))
                    addOrUpdateUsers(users, true)
                }
                // The callback runs even when the SDK returned null, in which case nothing was
                // cached.
                requestCallback?.onSuccess(userInfo)
            }

            override fun onError(code: Int, msg: String?) {
                requestCallback?.onError(code, msg)
                KyLog.d("获取用户信息异常:$code:$msg")
            }
        })
    }

    /**
     * 获取用户全局变量
     * */
    fun getUserGlobalConfig(isNeedUpdate:Boolean=false): UserGlobalConfig {
        return  ImSdkManager.getUserGlobalConfig()
    }

    private fun hasUser(account: Long): Boolean {
        return account2UserMap != null && account2UserMap.containsKey(account)
    }

    private fun clearUserCache() {
        account2UserMap.clear()
    }


    fun putSimpleInfo(it: SimpleUserInfo) {
        it.imUserId?.let { id -> simpleUserInfoMap[id] = it }

    }

    fun putWorkStatus(imUserid: Long?, status: Int?) {
        if (imUserid != null && status != null) {
            workStateMap[imUserid] = status
        }
    }

    fun getWorkStatus(imUserid: Long?): Int? {
        if (imUserid != null && workStateMap.containsKey(imUserid)) {
            return workStateMap[imUserid]
        }
        // A null id and an unknown id both give 0 rather than null.
        return 0
    }

    fun getSimpleInfo(imUserId: Long): SimpleUserInfo? {
        if (simpleUserInfoMap.containsKey(imUserId)) {
            return simpleUserInfoMap[imUserId]
        }
        return null
    }

    fun getUserInfoByImUserId(imUserId: Long): SimpleUserInfo? {
        // A cached record is returned right away. On a miss, the method starts a request and
        // returns null; the result arrives later through the observable.
        val userInfo = instance.getSimpleInfo(imUserId)
        if (userInfo != null) {
            return userInfo
        }

        request({ ImRepository().getSimpleInfoByImUserId(imUserId) }, {
            onSuccess = {
                it?.let {
                    UserDataCache.instance.putSimpleInfo(it)
                    // The field is used directly rather than through getUserInfoObservable, so no
                    // observer is told unless the observable already exists.
                    userInfoObservable?.notifyUserInfoChanged(listOf(imUserId))
                }
            }
            onFailed = { _, _ ->

            }
        })

        return null
    }
}
