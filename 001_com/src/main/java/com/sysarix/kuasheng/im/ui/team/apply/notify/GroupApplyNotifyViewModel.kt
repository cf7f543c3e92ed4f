/*
 * Holds the state for the group apply notification list: getGroupApplyList fetches records through
 * ImSdkManager and publishes them, along with a loading flag, as LiveData. A group manager
 * observer turns each accepted-apply event into a partial GroupApplyNotifyBean on
 * updateApplyNotifyBean, and it only receives events after registerOnGroupManagerListener hands it
 * to the SDK. clearApplyRecord only reports errors, so refreshing after a clear is left to the
 * caller.
 */
package com.sysarix.kuasheng.im.ui.team.apply.notify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.OnGroupManagerObserver
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.im.model.GroupApplyNotifyBean
import com.sysarix.kuasheng.im.model.GroupApplyNotifyExtBean

class GroupApplyNotifyViewModel : ViewModel() {

    val groupApplyNotifyBeanList: MutableLiveData<List<GroupApplyNotifyBean>> by lazy {
        MutableLiveData<List<GroupApplyNotifyBean>>()
    }

    val showLoadingBoolean: MutableLiveData<Boolean> by lazy {
        // Starts as true, so the first observer sees the loading state before any request has
        // answered.
        MutableLiveData(true)
    }

    val updateApplyNotifyBean: MutableLiveData<GroupApplyNotifyBean> by lazy {
        MutableLiveData<GroupApplyNotifyBean>()
    }

    private val onGroupManagerObservable = object : OnGroupManagerObserver {
        override fun onGroupInfoChange(groupIds: List<Long>?) {}

        override fun onGroupMsgNotification(sessionId: Long, sessionType: Int, msgList: List<Message>?) {}

        override fun onGroupMemberChange(groupId: Long) {}

        override fun onGroupValidChange(groupId: Long, changeType: Int, valid: Int) {}

        // This is the only event handled here; the posted bean sets just applyId, approverId,
        // approverName and invitationStatus and leaves every other field at its default.
        override fun onAcceptGroupApply(applyId: Long, approverId: Long, approverName: String?, invitationStatus: Int) {
            val bean = GroupApplyNotifyBean().apply {
                this.applyId = applyId
                this.approverId = approverId
                this.approverName = approverName
                this.invitationStatus = invitationStatus
            }
            // postValue may be called from any thread; several posts made before the main thread
            // runs deliver only the last one.
            updateApplyNotifyBean.postValue(bean)
        }
    }

    fun registerOnGroupManagerListener(register: Boolean) {
        ImSdkManager.registerOnGroupManagerObserver(onGroupManagerObservable, register)
    }

    fun getGroupApplyList() {
        showLoadingBoolean.postValue(true)
        ImSdkManager.getGroupApplyList(0, object : RequestCallback {
            override fun onError(code: Int, error: String?) {
                ToastUtil.showWarn(error ?: "获取列表失败${code}")
                showLoadingBoolean.postValue(false)
                // A failure publishes null to the list, the same value used for an empty or
                // unparsable response.
                groupApplyNotifyBeanList.postValue(null)
            }

            override fun onSuccess(response: Any?) {
                showLoadingBoolean.postValue(false)
                (response as String?).let {
                    if (it.isNullOrEmpty())
                        groupApplyNotifyBeanList.postValue(null)
                    else {
                        // Parse errors are caught and post null, and a null data field also posts
                        // null; otherwise the list is posted in reverse of the received order,
                        // e.g. [a, b, c] becomes [c, b, a].
                        runCatching {
                            groupApplyNotifyBeanList.postValue(
                                GsonUtils.fromJson(it, GroupApplyNotifyExtBean::class.java).data?.reversed()
                            )
                        }.onFailure {
                            groupApplyNotifyBeanList.postValue(null)
                        }
                    }
                }
            }
        })
    }

    fun clearApplyRecord() {
        ImSdkManager.clearApplyRecord(object : RequestCallback {
            override fun onError(code: Int, error: String?) {
                ToastUtil.showWarn(error ?: "清空记录失败${code}")
            }

            override fun onSuccess(response: Any?) {
            }
        })
    }
}
