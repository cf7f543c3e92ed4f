/*
 * Connects ImSdkManager calls for one group application to LiveData that the screen observes.
 * getGroupApplyMemberList turns a JSON string into a member list, and acceptGroupApply reports
 * success or failure as a Boolean. A group-manager observer republishes accept events as partly
 * filled GroupApplyNotifyBean objects. Every value is posted with postValue, so SDK callbacks may
 * arrive on any thread. The observer is attached only between registerOnGroupManagerListener(true)
 * and a matching call with false.
 */
package com.sysarix.kuasheng.im.ui.team.apply.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.OnGroupManagerObserver
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.im.model.GroupApplyMemberBean
import com.sysarix.kuasheng.im.model.GroupApplyNotifyBean

class GroupApplyDetailViewModel : ViewModel() {

    /**
     * Starts as true, so observers see loading before the first request posts a value.
     */
    val showLoadingBoolean by lazy {
        MutableLiveData(true)
    }
    val groupApplyMemberBeanList by lazy {
        MutableLiveData<List<GroupApplyMemberBean>?>()
    }
    val acceptBoolean by lazy {
        MutableLiveData<Boolean?>()
    }

    val updateApplyNotifyBean by lazy {
        MutableLiveData<GroupApplyNotifyBean?>()
    }

    private val onGroupManagerObservable: OnGroupManagerObserver = object : OnGroupManagerObserver {
        override fun onGroupMemberChange(groupId: Long) {}
        override fun onGroupInfoChange(groupIds: List<Long>?) {}

        // Only these four fields are filled, and the rest keep the defaults of a new
        // GroupApplyNotifyBean, so observers get a partial update rather than a full notification.
        override fun onAcceptGroupApply(applyId: Long, approverId: Long, approverName: String?, invitationStatus: Int) {
            val bean = GroupApplyNotifyBean()
            bean.applyId = applyId
            bean.approverId = approverId
            bean.approverName = approverName
            bean.invitationStatus = invitationStatus
            updateApplyNotifyBean.postValue(bean)
        }

        override fun onGroupMsgNotification(sessionId: Long, sessionType: Int, msgList: List<Message>?) {

        }

        override fun onGroupValidChange(groupId: Long, changeType: Int, valid: Int) {

        }

    }

    fun registerOnGroupManagerListener(register: Boolean) {
        ImSdkManager.registerOnGroupManagerObserver(onGroupManagerObservable, register)
    }

    /**
     * 获取群申请成员列表
     * [applyId] 群申请id
     * [isShowLoading] 是否显示Loading，默认不显示
     *
     */
    fun getGroupApplyMemberList(applyId: Long, isShowLoading: Boolean = false) {

        // Posts the caller's choice first, and each callback then posts false. With the default
        // false, no loading is shown at all.
        showLoadingBoolean.postValue(isShowLoading)
        ImSdkManager.getGroupApplyMemberList(applyId, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                showLoadingBoolean.postValue(false)
                data as String?
                if (data.isNullOrEmpty()) {
                    groupApplyMemberBeanList.postValue(null)
                } else {
                    try {
                        // The anonymous TypeToken subclass keeps the List element type at runtime,
                        // so Gson builds GroupApplyMemberBean objects for each element.
                        val groupTypeToken = object : TypeToken<List<GroupApplyMemberBean>>() {}
                        val memberBeanList: List<GroupApplyMemberBean>? = Gson().fromJson(data, groupTypeToken.type)
                        groupApplyMemberBeanList.postValue(memberBeanList)
                    } catch (e: Exception) {
                        e.toString()
                        groupApplyMemberBeanList.postValue(null)
                    }
                }
            }

            override fun onError(p0: Int, errorMsg: String?) {
                // The toast is moved to the main thread because the callback thread is not known.
                // The message falls back to one that includes the numeric code when errorMsg is
                // null.
                launchOnMain {
                    ToastUtil.showWarn(errorMsg?: "获取失败code=$p0")
                }

                groupApplyMemberBeanList.postValue(null)
                showLoadingBoolean.postValue(false)
            }

        })
    }


    /**
     * userIds, status and reason are passed to the SDK unchanged. acceptBoolean receives true on
     * success and false on error, and the error text is toasted on the main thread.
     */
    fun acceptGroupApply(applyId: Long, userIds: LongArray, status: Int, reason: String) {
        ImSdkManager.acceptGroupApply(applyId, userIds, status, reason, object : RequestCallback {
            override fun onSuccess(earlyInit: Any?) {
                acceptBoolean.postValue(true)
            }

            override fun onError(p0: Int, errorMsg: String?) {
                acceptBoolean.postValue(false)
                launchOnMain {
                    ToastUtil.showWarn(errorMsg ?: "审批失败${p0}")
                }
            }
        })
    }

}
