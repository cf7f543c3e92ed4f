/*
 * Builds the list of recent conversations that can be picked as forwarding targets.
 * queryAllRecentConversation reads recent sessions into an ordered map of person and group
 * entries. It then requests user details and group details in two independent callbacks, which
 * fill in or drop map entries. Each callback publishes the map's values to conversationList, and
 * because both share the same map, each publish shows whatever the other has done so far. The
 * group path runs in viewModelScope so it can suspend on getRole for every group.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.forward

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ForwardContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.data.item.SelectModel
import com.sysarix.kuasheng.biz.selectcontacts.helper.WorkStatusHelper
import com.sysarix.kuasheng.common.http.api.beJsonArray
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getInt
import com.sysarix.kuasheng.common.http.api.getJsonObject
import com.sysarix.kuasheng.common.http.api.getLong
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ForwardViewModel : ViewModel() {
    var selectModel: MutableLiveData<SelectModel> = MutableLiveData()

    /**
     * Handed to WorkStatusHelper together with the collected account ids once user details arrive;
     * it is created only on first access.
     */
    val updateWorkStatusFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Written only by queryAllRecentConversation and exposed read-only through conversationList.
     */
    private val _conversationList = MutableLiveData<List<SelContactItem>>()
    val conversationList: LiveData<List<SelContactItem>> = _conversationList

    fun queryAllRecentConversation() {
        val imUserId = PluginService.getService(IUserService::class.java)?.getImUserId()
        val iImKitService = PluginService.getService(IImKitService::class.java)
        // Nothing is published unless the recent-conversation query returns code 0 and at least
        // one user or group session remains, so observers keep their previous value otherwise.
        iImKitService?.queryAllRecentConversation { (code, result) ->
            if (code == 0) {
                val userIds = mutableListOf<Long>()
                val empNumbers = mutableListOf<String>()
                val teamIds = mutableListOf<Long>()
                // Keys take the form "sessionType-sessionId", so user 42 becomes "0-42" and group
                // 7 of type 1 becomes "1-7". Keeping insertion order preserves the order of the
                // recent-conversation result.
                val map = linkedMapOf<String, SelContactItem>()
                // The items returned from this block are not used; entries reach the list only
                // through the map.
                result.tryParseArray {
                    val sessionId = it.getLong("sessionId")
                    val sessionType = it.getInt("sessionType")
                    // Skips the current user's own session and any session without an id.
                    if (imUserId != sessionId && sessionId != null) {
                        if (sessionType == 0) {
                            userIds.add(sessionId)
                            return@tryParseArray ForwardContactItem().apply {
                                this.sessionType = 0
                                this.imUserId = sessionId
                                map["$sessionType-${sessionId}"] = this
                            }
                        }

                        // Session types other than 0, 1 and 2 fall through and produce no entry.
                        if (sessionType == 1 || sessionType == 2) {
                            teamIds.add(sessionId)
                            return@tryParseArray TeamItem().apply {
                                teamType = sessionType
                                teamId = sessionId
                                map["$sessionType-${sessionId}"] = this
                            }
                        }
                    }
                    return@tryParseArray null
                }
                // The lists are filled while parsing, so user details are requested only for
                // type-0 sessions and group details only for types 1 and 2.
                if (userIds.isNotEmpty()) {
                    iImKitService.getUserInfoList(
                            userIds, 1
                    ) { (code, msg, json) ->
                        if (code == 0) {
                            json.beJsonArray()?.forEach { e ->
                                e.beJsonObject()?.apply {
                                    val userId = getLong("userId")
                                    val userIcon = getString("userIcon")
                                    val userName = getString("userName")
                                    val userState = getInt("userState")
                                    val userType = getInt("userType")
                                    val isWuNengstaff =
                                            userType != null && userType == 1 //是否是员工
                                    val accountId = getString("accountId")
                                    // Rebuilds the key used for type-0 sessions so the detail row
                                    // can be matched to its map entry.
                                    val token = "0-$userId"
                                    // An entry is dropped when userType is not 1 or userState is
                                    // 0. For example, userType 1 with userState 0 removes "0-42".
                                    if (!isWuNengstaff || userState == 0) { //删除离职的员工
                                        map.remove(token)
                                    } else { //正常状态
                                        (map[token] as ContactItem?)?.apply {
                                            this.headUrl = userIcon
                                            this.employeeName = userName
                                            this.employeeNumber = accountId
                                        }
                                    }
                                    // The account id is collected even when the entry was just
                                    // removed, so work status is also requested for dropped users.
                                    accountId?.run {
                                        empNumbers.add(accountId)
                                    }
                                }

                            }
                            // Publishes once all user rows are applied, including removals.
                            _conversationList.value = map.values.toList()
                            // Work status is requested once the account ids have been collected.
                            WorkStatusHelper.requestWorkStatusByPage(empNumbers, updateWorkStatusFlag)
                        }
                    }
                }

                if (teamIds.isNotEmpty()) {
                    iImKitService.getGroupInfoList(
                            teamIds, 2
                    ) { (code, msg, json) ->
                        if (code == 0) {
                            // A coroutine is needed because getRole suspends, and groups are
                            // processed one after another.
                            viewModelScope.launch {
                                json.beJsonArray()?.forEach { e ->
                                    e.beJsonObject()?.apply {
                                        val groupId = getLong("groupId")
                                        val type = getInt("type")
                                        val icon = getString("icon")
                                        val userName = getString("name")
                                        val memberCount = getInt("memberCount")
                                        val memberValue = getInt("memberValid")
                                        val memberValid = memberValue != null && memberValue == 1
                                        // The key uses the type returned by the server, so an
                                        // entry is updated or removed only when that type matches
                                        // the session type recorded earlier.
                                        val token = "${type}-${groupId}"
                                        // An entry is removed unless memberValid equals 1; a
                                        // missing value also removes it.
                                        if (!memberValid) { //删除不存在的群
                                            map.remove(token)
                                        } else {
                                            val teamItem = map[token] as TeamItem?
                                            teamItem?.apply {
                                                this.teamIcon = icon
                                                this.teamName = iImKitService.getGroupName(groupId, userName)
                                                // A missing group id or a missing role both fall
                                                // back to 0. A failed member query or a missing
                                                // service also resolves to 0.
                                                this.memberRole = groupId?.let { getRole(it) ?: 0 } ?: 0
                                                this.memberCount = memberCount
                                            }
                                        }
                                    }
                                }
                                // Publishes only after every group's role lookup has finished.
                                _conversationList.value = map.values.toList()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns roleLevel from the current user's member info, or 0 when the request succeeds but
     * the field is missing. It returns null when the service is absent or the request fails. If
     * the callback never runs, the caller stays suspended until viewModelScope is cancelled.
     */
    private suspend fun getRole(teamId: Long): Int ?= suspendCancellableCoroutine { cancellableContinuation ->
        val service = PluginService.getService(IImKitService::class.java)
                ?: return@suspendCancellableCoroutine cancellableContinuation.resume(null)
        service.getMyGroupMemberInfo(teamId) { (code, json) ->
                    if (code == 0) {
                        val memberRole =
                                json.beJsonObject()?.getJsonObject("groupMember")?.getInt("roleLevel")
                                        ?: 0
                        // The isActive check stops a resume after the waiting coroutine has been
                        // cancelled or already resumed.
                        if (cancellableContinuation.isActive) {
                            cancellableContinuation.resume(memberRole)
                        }
                    } else if (cancellableContinuation.isActive) {
                        cancellableContinuation.resume(null)
                    }
                }
    }

    /**
     * Prefers the group remark when it is not blank and otherwise falls back to the name from the
     * server. For example, remark "" with name "Team" gives "Team".
     */
    private fun IImKitService.getGroupName(
            groupId: Long?,
            userName: String?
    ): String? {
        return if (!this.getGroupRemarks(groupId).isNullOrBlank()) {
            this.getGroupRemarks(groupId)
        } else {
            userName
        }
    }

}
