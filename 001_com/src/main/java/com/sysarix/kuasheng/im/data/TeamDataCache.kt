/*
 * Caches group info, each group's member list and the login user's own member entry per group, and
 * keeps them current through a group observer registered with ImSdkManager when the object is
 * first used. Group info goes from a caller or an SDK callback through fetchGroupInfoList and
 * ImSdkManager.fetchGroupList into addOrUpdateGroups, which writes groupId2GroupMap and posts the
 * changed ids to the info observers on the main thread. Member lists go through getGroupMemberList
 * into addOrUpdateGroupMembers, and the user's own entry goes through getGroupMembersInfo into
 * corpGroupAndGroupMemberByMySelfMap; both notify the member observers with the session id. Reads
 * fall back to local SDK storage, and for the own member entry, to a network fetch.
 */
package com.sysarix.kuasheng.im.data

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.OnGroupManagerObserver
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.model.GroupNotificationBean
import java.util.concurrent.ConcurrentHashMap

object TeamDataCache {

    private val TAG = TeamDataCache::class.java.simpleName

    /**
     * Keyed by groupId; each fetch or local load stores the ImGroupInfo object as it arrives,
     * replacing any earlier entry for that id.
     */
    private val groupId2GroupMap: MutableMap<Long, ImGroupInfo> = ConcurrentHashMap()
    /**
     * Maps groupId to the System.currentTimeMillis() of the last fetchGroupInfo request, so
     * fetchGroupInfo can throttle repeats.
     */
    private val nullTeamIdMap: MutableMap<Long, Long> = ConcurrentHashMap()

    /**
     * 查询、刷新结果都会放进去，不对fetch和notify做过多干涉
     */
    private val groupId2GroupMemberListMap: MutableMap<Long, MutableList<ImGroupMember>> =
        ConcurrentHashMap() //key：群id

    const val PAGE_SIZE = 20
    const val MAX_PAGE_SIZE = 2000
    /**
     * A linked set keeps registration order and ignores a second add of the same observer; the
     * notify methods iterate it on the main thread.
     */
    private val groupGroupMemberObserver: MutableSet<Observer<Long>> by lazy {
        linkedSetOf<Observer<Long>>()
    }
    private val groupGroupInfoObserver: MutableSet<Observer<MutableList<Long>>> by lazy {
        linkedSetOf<Observer<MutableList<Long>>>()
    }

    //自己在各群内的成员信息，key：群id
    val corpGroupAndGroupMemberByMySelfMap: MutableMap<Long, ImGroupMember> = ConcurrentHashMap()

    const val SEARCH_PAGE_SIZE = 100

    /**
     * Runs once, when the object is first referenced, so the SDK observer is not registered before
     * any member of TeamDataCache is used.
     */
    init {
        ImSdkManager.registerOnGroupManagerObserver(object:OnGroupManagerObserver{
            override fun onAcceptGroupApply(
                applyId: Long,
                approverId: Long,
                approverName: String?,
                invitationStatus: Int
            ) {
            }

            override fun onGroupMsgNotification(
                sessionId: Long,
                sessionType: Int,
                msgList: List<Message>?
            ) {
                val sessionIds=mutableListOf<Long>().apply {
                    add(sessionId)
                }
                // sessionType 0 triggers nothing. Any other type refreshes the group info and the
                // login user's own member entry. Type 1 also refetches the full member list, which
                // replaces the cached member list for the group.
                if (sessionType != 0) {
                    /**
                     * 拉取群最新信息
                     */
                    fetchGroupInfoList(sessionIds, null)

                    /**
                     * 拉取所在群成员信息（成员在群内的个人信息：是管理、昵称等......）
                     */
                    getGroupMembersInfo(sessionId,ImSdkManager.getLoginUserId())

                    //sessionType 为 1 时还需刷新缓存中的所有群成员
                    if (sessionType == 1) {
                        getGroupMemberList(sessionId, null)
                    }
                }
            }

            // changeType and valid are not read; any validity change simply refetches that one
            // group's info and notifies the info observers.
            override fun onGroupValidChange(groupId: Long, changeType: Int, valid: Int) {
                /**
                 * 群信息发生变化，更新缓存
                 */
                val groupIds=mutableListOf<Long>().apply {
                    add(groupId)
                }
                fetchGroupInfoList(groupIds, null)
            }

            override fun onGroupInfoChange(groupIds: List<Long>?) {
                /**
                 * 群信息有变化，更新缓存、刷新UI(这里也需要更新最新的群信息)
                 */
                groupIds?.let { fetchGroupInfoList(it, null) }
            }

            // Only the login user's own member entry is refreshed here; the cached member list for
            // the group is left as it is.
            override fun onGroupMemberChange(groupId: Long) {
                /**
                 * 群成员有变化，更新成员信息
                 */
                getGroupMembersInfo(groupId,ImSdkManager.getLoginUserId())
            }

        },true)
    }

    /**
     * Throttles to one request per group per minute, e.g. a call at t=0 fetches, one at t=30000 ms
     * returns at once, and one at t=60000 ms fetches again because 60000 < 60000 is false.
     */
    fun fetchGroupInfo(groupId: Long) {
        val pendingRequestTime = nullTeamIdMap[groupId]
        //1分钟内不重复请求网络
        if (pendingRequestTime != null && System.currentTimeMillis() - pendingRequestTime < 1 * 60 * 1000) {
            return
        }
        // The timestamp is written before the request, so a failed request also suppresses retries
        // for the rest of the minute.
        nullTeamIdMap[groupId] = System.currentTimeMillis()
        fetchGroupInfoList(arrayListOf(groupId), null)
    }

    /**
     * 增加或更新群聊信息
     */
    fun addOrUpdateGroups(groups: List<ImGroupInfo>?, notify: Boolean) {
        // Null or empty input returns without touching the cache or notifying; within the loop a
        // later entry with the same groupId overwrites an earlier one.
        if (groups.isNullOrEmpty()) {
            return
        }
        for (bean in groups) {
            groupId2GroupMap[bean.groupId] = bean
        }

        //这里开放一个方法，方便观察者筛选，不需要的主动过滤
        if (notify) {
            // Observers receive the ids of every group passed in, whether or not its fields
            // actually changed, and filter for themselves.
            val sessions: MutableList<Long>? = getSessions(groups)
            if (!sessions.isNullOrEmpty()) {
                notifyGroupChanged(sessions)
            }
        }
    }

    /**
     * 取出群列表的SessionId
     */
    private fun getSessions(groups: List<ImGroupInfo>?): MutableList<Long>? {
        if (groups.isNullOrEmpty()) {
            return null
        }
        val ids: MutableList<Long> = ArrayList(groups.size)
        for (group in groups) {
            group?.let {
                ids.add(it.groupId)
            }
        }
        return ids
    }

    /**
     * Checks memory first, then local SDK storage; it never goes to the network, so a group found
     * in neither place yields null.
     */
    fun getGroupInfo(groupId: Long): ImGroupInfo? {
        return groupId2GroupMap[groupId] ?: getGroupInfoFromLocal(groupId)
    }

    /**
     * 加载本地群信息进入缓存
     */
    private fun getGroupInfoFromLocal(groupId: Long): ImGroupInfo? {
        val group: ImGroupInfo? = ImSdkManager.getImGroupInfoFromLocal(groupId)
        // The absence check means a local copy does not overwrite an entry that another path
        // stored after the cache miss; a local load never notifies.
        if (group != null && !hasGroup(groupId)) {
            val arrayList =ArrayList<ImGroupInfo>().apply {
                add(group)
            }
            addOrUpdateGroups(arrayList, false)
        }
        return group
    }

    /**
     * 判断缓存中是否存在目标群聊
     */
    private fun hasGroup(groupId: Long): Boolean {
        return groupId2GroupMap.containsKey(groupId)
    }

    /**
     * 拉取群列表信息
     */
    fun fetchGroupInfoList(groups: List<Long>, requestCallback: RequestCallback?, notify: Boolean=true) {
        // For an empty list, neither the SDK nor requestCallback is called, so a caller waiting on
        // the callback gets no answer.
        if (groups.isEmpty()) {
            return
        }
        ImSdkManager.fetchGroupList(groups, object : RequestCallback {
            override fun onError(code: Int, error: String?) {
                requestCallback?.onError(code, error)
            }

            override fun onSuccess(data: Any?) {
                data?.let {
                    // Null data skips the cache update but is still forwarded to requestCallback;
                    // errors go only to requestCallback and leave the cache untouched.
                    addOrUpdateGroups(data as MutableList<ImGroupInfo>,notify)
                }
                requestCallback?.onSuccess(data)
            }
        })
    }


    /**
     * 判断缓存中是否存在目标群聊
     */
    private fun hasTeam(groupId: Long): Boolean {
        return groupId2GroupMap?.containsKey(groupId) ?: false
    }

    /**
     * Clears group info, throttle timestamps and member lists, but not the own-member map or the
     * registered observers.
     */
    private fun clearUserCache() {
        groupId2GroupMap.clear()
        nullTeamIdMap.clear()
        groupId2GroupMemberListMap.clear()
    }


    /**
     * ===========后续业务媒体消息体处理=======================
     */

    //收到群通知后，更新群信息缓存
    fun updateTeamCache(content: String?) {
        // The content is JSON parsed into GroupNotificationBean; null, empty or unparsable content
        // returns without change.
        if (content.isNullOrEmpty()){
            return
        }
        val teamData = GsonUtils.fromJson(
            content,
            GroupNotificationBean::class.java
        ) ?: return
        teamData.groupInfo?.let {
            val needUpdateTeamList: MutableList<ImGroupInfo> = java.util.ArrayList()
            // 群存在，更新
            if (hasTeam(it.id)) {
                val team = getGroupInfo(it.id)
                replaceGroupInfo(it, team)
                // 发送通知
                team?.let { it1 -> needUpdateTeamList.add(it1) }
            }
            addOrUpdateGroups(needUpdateTeamList, true)
        }
    }

    /**
     * Copies nine fields from the notification onto the cached object in place, so every holder of
     * that instance sees the new values and all other fields keep theirs; a null group is a no-op
     * returning null.
     */
    private fun replaceGroupInfo(
        groupInfo: GroupNotificationBean.GroupInfoDTO,
        group: ImGroupInfo?
    ):ImGroupInfo? {
        group?.name = groupInfo.name
        group?.icon = groupInfo.icon
        group?.owner = groupInfo.owner
        group?.memberCount = groupInfo.memberCount
        group?.announcement = groupInfo.announcement
        group?.introduction = groupInfo.introduction
        group?.beinviteMode = groupInfo.beinviteMode
        group?.inviteMode = groupInfo.inviteMode
        group?.muteMode = groupInfo.muteMode
        return group
    }


    /**
     * =========== 群成员相关缓存 =======================
     */

    //群中成员本身的管理
    fun getGroupMemberList(sessionId: Long, callback: RequestCallback?) {
        // On success the SDK result replaces the cached list for sessionId and the member
        // observers are notified; on error the cache is not changed.
        ImSdkManager.getGroupMemberList(sessionId, object : RequestCallback {
            override fun onError(code: Int, error: String?) {
                callback?.onError(code, error)
            }

            override fun onSuccess(data: Any?) {
                data?.let {
                    addOrUpdateGroupMembers(sessionId,it as MutableList<ImGroupMember>,true)
                }
                callback?.onSuccess(data)
            }
        })
    }

    private fun hasGroupMembers(groupId: Long): Boolean {
        return groupId2GroupMemberListMap?.containsKey(groupId) ?: false
    }

    /**
     * Returns the same list instance stored in the map, so changing it changes the cache; null
     * means the list was never fetched, and no fetch is started here.
     */
    fun getGroupMemberList(sessionId: Long): MutableList<ImGroupMember>? {
        return if (hasGroupMembers(sessionId)) {
            groupId2GroupMemberListMap[sessionId]
        } else {
            null
        }
    }

    /**
     * The list passed in replaces the whole cached list for the session, with no merge.
     * getGroupMembersInfo does not call this, so the cached member list for a group changes only
     * when getGroupMemberList refreshes it.
     */
    fun addOrUpdateGroupMembers(sessionId: Long, groupMembers: MutableList<ImGroupMember>, notify: Boolean) {
        groupId2GroupMemberListMap?.let {
            //添加或更新群成员
            it[sessionId] = groupMembers
        }
        //这里开放一个方法，方便观察者筛选，不需要的主动过滤
        if(notify) {
            notifyGroupMemberChanged(sessionId)
        }
    }


    @Synchronized
    private fun notifyGroupChanged(groupIds: MutableList<Long>) {
        CommonHelper.launchOnMain {
            for(info in groupGroupInfoObserver){
                info.onChanged(groupIds)
            }
        }
    }

    @Synchronized
    private fun notifyGroupMemberChanged(sessionId: Long) {
        // Observers get only the session id and must reread the cache themselves, for example
        // through getGroupMemberList or getGroupMember.
        CommonHelper.launchOnMain {
            for(info in groupGroupMemberObserver){
                info.onChanged(sessionId)
            }
        }
    }

    /**
     * 监听群信息更新
     */
    fun registerGroupInfoObserver(observer: Observer<MutableList<Long>>, register: Boolean) {
        // true adds and false removes; registering the same observer twice has no extra effect,
        // because a set holds it.
        if(register) {
            groupGroupInfoObserver.add(observer)
        }else{
            groupGroupInfoObserver.remove(observer)
        }
    }

    /**
     * 监听群成员变化
     */
    fun registerGroupMemberObserver(observer: Observer<Long>, register: Boolean) {
        if(register) {
            groupGroupMemberObserver.add(observer)
        }else{
            groupGroupMemberObserver.remove(observer)
        }
    }

    /************************************
     * ********  与自己相关的 ************
     */
    /**
     * 获取自己在群内的成员信息，缓存中没有时读取本地，本地也没有则去拉取
     */
    fun getGroupMember(sessionId: Long): ImGroupMember? {
        // Tries memory, then local SDK storage, then the network. On the network path it returns
        // null now, and the result arrives later as a member-observer notification for sessionId.
        val groupMember = corpGroupAndGroupMemberByMySelfMap[sessionId]
        if (groupMember != null) {
            return groupMember
        }
        val mySelfMid = ImSdkManager.getLoginUserId()
        val localGroupMember = ImSdkManager.getGroupMemberInfoFromLocal(sessionId, mySelfMid)
        if (localGroupMember != null) {
            val imGroupMember = ImGroupMember(localGroupMember)
            // Keyed by the member's own groupId rather than by sessionId, matching how
            // getGroupMembersInfo stores its results.
            corpGroupAndGroupMemberByMySelfMap[imGroupMember.groupId] = imGroupMember
            return imGroupMember
        }
        getGroupMembersInfo(sessionId, mySelfMid)
        return null
    }

    //获取自己在群内的信息
    private fun getGroupMembersInfo(sessionId: Long, loginUserId: Long) {
        // Asks for the login user only. Each returned member is stored by its groupId and the
        // member observers are notified, although the cached member list is not changed; errors
        // are only logged.
        ImSdkManager.getGroupMembersInfo(sessionId, longArrayOf(loginUserId), object : RequestCallback {
            override fun onError(code: Int, error: String?) {
                KyLog.i(
                    TAG,
                    "getGroupMembersInfo on error. $code, $error, sessionId: $sessionId"
                )
            }

            override fun onSuccess(data: Any?) {
                data?.let {
                    val memberList: MutableList<GroupMember> =
                        data as MutableList<GroupMember>? ?: return
                    for (aimMember in memberList) {
                        val groupMember = ImGroupMember(aimMember)
                        corpGroupAndGroupMemberByMySelfMap[aimMember.groupId] = groupMember
                    }
                    notifyGroupMemberChanged(sessionId)
                }
            }
        })
    }

    //搜索群成员
    fun searchGroupMemberList(sessionId: Long, keyWord: String, requestCallback: RequestCallback) {
    }
}
