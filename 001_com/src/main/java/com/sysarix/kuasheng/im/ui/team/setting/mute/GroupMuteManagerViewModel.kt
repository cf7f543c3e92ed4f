/*
 * Backs a group mute management screen by holding LiveData for the group info, the logged-in
 * user's member record, the members who cannot be muted, the globally muted members and a loading
 * flag. Call init first, because the group observer callbacks and the unmute step read the stored
 * session id and type. Group info and the member record come from TeamDataCache when cached;
 * otherwise they are fetched and posted asynchronously. Unmuting a row is a two-step flow:
 * hasGroupGlobalMute checks permission and either confirms and calls setGlobalMute or shows a
 * contact tip dialog. The observer registered here re-fetches group info for the current session,
 * and onCleared unregisters it.
 */
package com.sysarix.kuasheng.im.ui.team.setting.mute

import android.text.method.LinkMovementMethod
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.OnGroupManagerObserver
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.model.EnableMuteBean
import com.sysarix.kuasheng.im.model.UnEnableMuteBean
import com.sysarix.kuasheng.im.net.ImRepository
import com.sysarix.kuasheng.im.utils.TipUtils

class GroupMuteManagerViewModel : ViewModel() {

    /**
     * Each LiveData is created lazily on first access, and the matching getter returns that same
     * instance, so observers and posters share one object.
     */
    internal val groupInfo by lazy {
        MutableLiveData<ImGroupInfo>()
    }

    internal val groupRole by lazy {
        MutableLiveData<ImGroupMember>()
    }

    internal val unEnableMutes by lazy {
        MutableLiveData<List<UnEnableMuteBean>>()
    }

    internal val enableMutes by lazy {
        MutableLiveData<List<EnableMuteBean>>()
    }

    /**
     * Set through postValue in hasGroupGlobalMuteList but through setValue in getGlobalMuteList,
     * so the latter must be called on the main thread.
     */
    internal val showLoading by lazy {
        MutableLiveData<Boolean>()
    }

    fun getShowLoading(): MutableLiveData<Boolean> {
        return showLoading
    }

    fun getGroupRole(): MutableLiveData<ImGroupMember> {
        return groupRole
    }

    fun getGroupInfo(): MutableLiveData<ImGroupInfo> {
        return groupInfo
    }

    fun getUnEnableMutes(): MutableLiveData<List<UnEnableMuteBean>> {
        return unEnableMutes
    }

    fun getEnableMutes(): MutableLiveData<List<EnableMuteBean>> {
        return enableMutes
    }

    /**
     * Stays 0 until init runs, and the observer callbacks compare incoming group ids against it.
     */
    internal var mSessionId: Long = 0

    /**
     * The observer treats 0 as no group session, so validity, info and member events are ignored
     * until init sets a non-zero type.
     */
    private var mSessionType: Int = 0

    fun init(sessionId: Long, sessionType: Int) {
        this.mSessionId = sessionId
        this.mSessionType = sessionType
    }


    private var groupManagerObserver: OnGroupManagerObserver? = null

    /**
     * Passing false unregisters; the same observer instance is reused across calls so it can be
     * removed.
     */
    fun registerOnGroupManagerListener(register: Boolean) {
        // The first call creates and caches the observer, and later calls reuse it, so
        // register(false) passes the same instance that was registered. A first call with false
        // still builds one.
        val observer = groupManagerObserver ?: object : OnGroupManagerObserver {
            override fun onGroupMsgNotification(
                sessionId: Long,
                sessionType: Int,
                msgList: List<Message>?
            ) {
                // Fires only when both id and type match the current session. The message list is
                // ignored, and any matching notification triggers a full group info re-fetch.
                if (sessionId == mSessionId && sessionType == this@GroupMuteManagerViewModel.mSessionType) fetchGroupInfo(
                    sessionId
                )
            }

            override fun onGroupValidChange(groupId: Long, changeType: Int, valid: Int) {
                if (mSessionId != groupId || mSessionType == 0) return
                fetchGroupInfo(mSessionId)
            }

            override fun onGroupInfoChange(groupIds: List<Long>?) {
                // A null list gives null == true, which is false, so a null list never triggers a
                // fetch.
                if (groupIds?.contains(mSessionId) == true && mSessionType != 0) {
                    fetchGroupInfo(mSessionId)
                }
            }

            override fun onGroupMemberChange(groupId: Long) {
                if (mSessionId != groupId || mSessionType == 0) return
                fetchGroupInfo(mSessionId)
            }

            // Apply approvals are not handled on this screen.
            override fun onAcceptGroupApply(
                applyId: Long, approverId: Long,
                approverName: String?, invitationStatus: Int
            ) {

            }
        }.also { groupManagerObserver = it }
        ImSdkManager.registerOnGroupManagerObserver(observer, register)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters so the SDK stops calling into this instance after it is cleared.
        registerOnGroupManagerListener(false)
    }


    /**
     * Posts the cached group info without a network call on a hit, and fetches only on a miss.
     * postValue lets callers use any thread.
     */
    fun getGroupInfo(sessionId: Long) {
        val groupInfo = TeamDataCache.getGroupInfo(sessionId)
        if (groupInfo != null) {
            getGroupInfo().postValue(groupInfo)
        } else {
            fetchGroupInfo(sessionId)
        }
    }

    private fun fetchGroupInfo(sessionId: Long) {
        TeamDataCache.fetchGroupInfoList(
            mutableListOf(sessionId),
            object : RequestCallback {
                override fun onError(code: Int, error: String?) {
                    // Falls back to a message with the numeric code appended when the SDK gives no
                    // error text.
                    ToastUtil.showWarn(error ?: "获取群信息失败$code")
                }

                override fun onSuccess(data: Any?) {
                    if (data != null) {
                        // Casts without a check to a list of ImGroupInfo. Only one id was
                        // requested, so only the first element is posted, and an empty list leaves
                        // groupInfo unchanged.
                        val infoList = data as MutableList<ImGroupInfo>
                        if (infoList.isNotEmpty()) {
                            getGroupInfo().postValue(infoList[0])
                        }
                    }

                }
            })
    }


    fun getGroupMemberInfo(sessionId: Long) {
        // Like getGroupInfo, this tries the cache first and goes to the network only when nothing
        // is cached.
        val groupMember = TeamDataCache.getGroupMember(sessionId)
        if (groupMember != null) {
            getGroupRole().postValue(groupMember)
        } else {
            fetchGroupMemberInfo(sessionId)
        }
    }


    private fun fetchGroupMemberInfo(sessionId: Long) {
        // Requests only the logged-in user's record, so groupRole describes this user's role in
        // the group.
        val loginUserId = ImSdkManager.getLoginUserId()
        ImSdkManager.getGroupMembersInfo(
            sessionId,
            longArrayOf(loginUserId),
            object : RequestCallback {
                override fun onSuccess(data: Any?) {
                    if (data != null) {
                        val memberList = data as MutableList<GroupMember>
                        memberList.forEach {
                            // Only entries for this group are wrapped and posted. If several
                            // match, postValue delivers only the last value posted before
                            // dispatch.
                            if (it.groupId == sessionId) {
                                groupRole.postValue(ImGroupMember(it))
                            }
                        }
                    }
                }

                // Failures show a warning; groupRole keeps its previous value or stays empty.
                override fun onError(code: Int, error: String?) {
                    ToastUtil.showWarn(error ?: "获取群成员信息失败$code")
                }

            })


    }

    fun hasGroupGlobalMute(
        sessionId: Long,
        adapter: BaseQuickAdapter<*, *>,
        position: Int,
        activity: FragmentActivity
    ) {
        // Assumes the item at position is an EnableMuteBean, and a null imUserId is sent as 0.
        val data = adapter.getItem(position) as EnableMuteBean
        request({
            ImRepository().hasGroupGlobalMute(sessionId, data.imUserId ?: 0, 0)
        }, { val callback = this
            run {
                callback.onSuccess { permission ->
                    if (permission != null) {
                        // Only setFlag == true opens the confirm dialog. False or null falls
                        // through to the contact tip dialog.
                        if (permission.setFlag == true) {
                            val dialog = KyeAlertDialog(activity)
                                .setText("解除后，员工可在所有群正常发言。确定将${data.employeeName}解除禁言？")
                            dialog.setOkListener {
                                dialog.dismiss()
                                // Unmutes with mSessionId from init rather than this method's
                                // sessionId argument, and passes adapter and position so the row
                                // can be removed on success.
                                setGlobalMute(
                                    mSessionId,
                                    longArrayOf(data.imUserId ?: 0),
                                    adapter,
                                    position
                                )
                            }
                            dialog.show()

                        } else {
                            val dialog = KyeAlertDialog(activity)
                                .setText(
                                    TipUtils.formatDisMuteTip(
                                        permission.contactName,
                                        permission.contactImUserId
                                    )
                                )
                            dialog.setSingleBnt(true)
                            dialog.show()
                            // Set after show so that links in the formatted tip are clickable, and
                            // the transparent highlight hides the tap highlight on them.
                            dialog.getTextMessageView().movementMethod =
                                LinkMovementMethod.getInstance()
                            dialog.getTextMessageView().highlightColor =
                                activity.resources.run {
                                    getColor(android.R.color.transparent)
                                }
                        }

                    } else {
                        ToastUtil.showWarn("获取禁言权限失败")
                    }
                }
                callback.onFailed { code, msg ->
                    ToastUtil.showWarn(msg ?: "获取禁言权限失败$code")
                }
            }
        })


    }

    private fun setGlobalMute(
        sessionId: Long,
        imUserIdList: LongArray,
        adapter: BaseQuickAdapter<*, *>,
        position: Int
    ) {
        request({
            ImRepository().setGlobalMute(sessionId, imUserIdList, 0)
        }, { val callback = this
            run {
                callback.onSuccess { permission ->
                    if (permission != null && permission.showPopup == 1) {
                        val dialog = KyeAlertDialog(adapter.context)
                            .setText(
                                TipUtils.formatDisMuteTip(
                                    permission.contactName,
                                    permission.contactImUserId
                                )
                            )
                        dialog.setSingleBnt(true)
                        dialog.show()
                        dialog.getTextMessageView().movementMethod =
                            LinkMovementMethod.getInstance()
                        dialog.getTextMessageView().highlightColor =
                            adapter.context.resources.run {
                                getColor(android.R.color.transparent)
                            }
                    } else {
                        ToastUtil.showComplete("解禁成功")
                        adapter.removeAt(position)
                    }
                }
                callback.onFailed { code, s ->
                    ToastUtil.showWarn(s ?: "解禁失败")
                }
            }
        })
    }

    fun hasGroupGlobalMuteList(sessionId: Long) {
        // Both outcomes post false, so the loading flag never stays on after the request finishes.
        showLoading.postValue(true)
        request({
            ImRepository().hasGroupGlobalMuteList(sessionId)
        }, { val callback = this
            run {
                callback.onSuccess { data ->
                    unEnableMutes.postValue(data)
                    showLoading.postValue(false)
                }
                callback.onFailed { code, msg ->
                    ToastUtil.showWarn(msg ?: "获取群不能禁言列表失败$code")
                    showLoading.postValue(false)
                }

            }
        })

    }

    fun getGlobalMuteList(sessionId: Long) {
        showLoading.value = true
        request({
            ImRepository().getGlobalMuteList(sessionId, 1)
        }, { val callback = this
            // Posts the server list as is. On failure, enableMutes keeps its previous value.
            callback.onSuccess { list ->
                enableMutes.postValue(list)
            }
            callback.onFailed { integer, s ->
                ToastUtil.showWarn(s ?: "获取群禁言列表失败$integer")
            }
            // Clears loading for both success and failure, so the onSuccess and onFailed branches
            // above do not touch showLoading.
            callback.onComplete {
                showLoading.value = false
            }
        })
    }

}
