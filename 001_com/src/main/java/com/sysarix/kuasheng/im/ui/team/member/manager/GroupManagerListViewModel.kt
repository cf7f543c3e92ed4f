/*
 * Loads one session's admin list from ImSdkManager into managerMemberList and drops the roleLevel
 * 1 entry. The session id and type come from init. A group manager observer reloads the list when
 * a group message notification arrives for this session. removeManagerRole sets a member's role
 * level to 0, reporting progress through showLoading and the removed id through delManagerUserId.
 * User info changes are debounced on a Handler and re-post the list so rows redraw.
 */
package com.sysarix.kuasheng.im.ui.team.member.manager

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.OnGroupManagerObserver
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.data.UserInfoObserver

class GroupManagerListViewModel : ViewModel() {

    private var mSessionId: Long = 0
    private var mSessionType = 0
    private val TAG = "GroupManagerListViewModel"

    /**
     * Call this before registering the observer. The notification filter compares against these
     * fields, which are 0 until set.
     */
    fun init(sessionId: Long, sessionType: Int) {
        mSessionId = sessionId
        mSessionType = sessionType
    }

    val showLoading by lazy { MutableLiveData<Boolean>() }
    val managerMemberList by lazy { MutableLiveData<List<ImGroupMember>>() }
    /**
     * This is posted only when a role removal succeeds, and it carries the removed user's id.
     */
    val delManagerUserId by lazy { MutableLiveData<Long>() }

    private var groupManagerObserver: OnGroupManagerObserver? = null

    fun registerOnGroupManagerListener(register: Boolean) {
        // The first call creates and stores the observer. Later calls reuse the stored instance,
        // so register and unregister pass the SDK the same object.
        ImSdkManager.registerOnGroupManagerObserver(groupManagerObserver ?: object : OnGroupManagerObserver {
            override fun onAcceptGroupApply(
                applyId: Long,
                approverId: Long,
                approverName: String?,
                invitationStatus: Int
            ) {

            }

            override fun onGroupInfoChange(groupIds: List<Long>?) {

            }

            override fun onGroupMemberChange(groupId: Long) {

            }

            override fun onGroupMsgNotification(
                sessionId: Long,
                sessionType: Int,
                msgList: List<Message>?
            ) {
                // Notifications for other sessions are ignored. A matching notification triggers a
                // full reload rather than a patch.
                if (sessionId == mSessionId && sessionType == mSessionType) {
                    getGroupAdminList(sessionId)
                }

            }

            override fun onGroupValidChange(groupId: Long, changeType: Int, valid: Int) {

            }
        }.also { groupManagerObserver = it }, register)
    }

    fun getGroupAdminList(sessionId: Long) {
        ImSdkManager.getGroupAdminList(sessionId, object : RequestCallback {
            override fun onSuccess(param: Any?) {
                param?.let {
                    val list = (it as List<GroupMember>).map { ImGroupMember(it) }.toMutableList()
                    // tempI keeps the last index with roleLevel 1, so at most one entry is
                    // removed. For example, levels [2,1,2] remove index 1 and post a two-item
                    // list.
                    var tempI = -1
                    list.forEachIndexed { index, imGroupMember ->
                        //群主不显示
                        if(imGroupMember.roleLevel==1){
                            tempI = index
                        }

                    }

                    // If no entry has roleLevel 1, the list is posted unchanged. A null param
                    // posts nothing.
                    if(tempI>-1){
                        list.removeAt(tempI)
                    }

                    managerMemberList.postValue(list)
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                com.sysarix.kuasheng.common.kit.util.ToastUtil.showWarn(
                    errorMsg ?: "获取群管理列表失败:$errorCode"
                )
                // Null is posted so observers still get a result after a failure.
                managerMemberList.postValue(null)
            }
        })
    }

    fun removeManagerRole(sessionId: Long, userId: Long) {
        // Loading is set to true before the request, and both callbacks set it back to false.
        showLoading.postValue(true)
        // Role level 0 is applied to just this one user id.
        ImSdkManager.setGroupMemberRoleLevel(
            sessionId,
            longArrayOf(userId),
            0,
            object : RequestCallback {
                override fun onSuccess(param: Any?) {
                    ToastUtil.showComplete("取消管理员成功")
                    showLoading.postValue(false)
                    // The list itself is not reloaded here; observers of delManagerUserId receive
                    // the removed id.
                    delManagerUserId.postValue(userId)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    showLoading.postValue(false)
                    com.sysarix.kuasheng.common.kit.util.ToastUtil.showWarn(
                        errorMsg ?: "取消管理员失败:$errorCode"
                    )
                }
            })
    }

    fun registerUserInfoObserver(register: Boolean) {
        // If the observable is null, nothing is registered or unregistered.
        UserDataCache.instance.getUserInfoObservable()?.registerObserver(
            userInfoObserver,
            register
        )
    }


    private val userInfoObserver = object : UserInfoObserver {
        override fun onUserInfoChanged(accounts: List<Long>?) {
            // Only a non-empty account list schedules a refresh.
            if (null != accounts && accounts.isNotEmpty())
                delayGroupMembersTask()
        }
    }


    /**
     * Handler() binds to the Looper of the thread constructing the ViewModel, and the task runs
     * there.
     */
    private val handler = Handler()

    // Re-posts a copy of the current list so observers redraw with updated user info
    private val groupMembersTask = Runnable {
        // If no list has been loaded yet, an empty list is posted.
        val list = mutableListOf<ImGroupMember>()
        managerMemberList.value?.toMutableList()?.let { list.addAll(it) }
        managerMemberList.postValue(list)
    }

    private fun delayGroupMembersTask() {
        // Removing any pending run first makes this a debounce. Changes at 0 ms and 100 ms produce
        // a single repost at 250 ms.
        handler.removeCallbacks(groupMembersTask)
        handler.postDelayed(groupMembersTask, 150)
    }


}
