/*
 * Backs a group-info edit screen. It reads the group and the logged-in user's membership from
 * TeamDataCache, falling back to the IM SDK on a cache miss. It sends avatar, name, introduction
 * and remark edits through ImSdkManager, and fetches or resets the group QR code. Results reach
 * the UI only through the LiveData fields, and SDK callbacks use postValue so they can arrive on
 * any thread. init must run before the observer is registered, because the observer matches
 * incoming events against mSessionId and mSessionType.
 */
package com.sysarix.kuasheng.im.ui.team.setting.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.OnGroupManagerObserver
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.data.TeamDataCache

class GroupInfoEditViewModel : ViewModel() {

    private var mSessionId: Long = 0L
    /**
     * A session type of 0 makes the validity, info and member change callbacks skip refetching,
     * while onGroupMsgNotification refetches for any type.
     */
    private var mSessionType: Int = 0
    private var mType: Int = -1

    val groupInfo: MutableLiveData<ImGroupInfo> by lazy { MutableLiveData() }
    val groupRole: MutableLiveData<ImGroupMember> by lazy { MutableLiveData() }
    val updateGroupInfoBoolean: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val showLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val groupCodeStr: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val validPeriod: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val expirySelectList = arrayOf("7天有效", "30天有效", "永久有效")

    /**
     * One instance is kept so the same object is passed to ImSdkManager when registering and when
     * unregistering. Each handler refetches group info only for the session given to init.
     */
    private val onGroupManagerObserver = object : OnGroupManagerObserver {
        override fun onGroupMsgNotification(sessionId: Long, sessionType: Int, msgList: List<Message>?) {
            if (sessionId == mSessionId) {
                fetchGroupInfo(mSessionId)
            }
        }

        // Apply acceptance is ignored on this screen.
        override fun onAcceptGroupApply(applyId: Long, approverId: Long, approverName: String?, invitationStatus: Int) {
        }

        override fun onGroupValidChange(groupId: Long, changeType: Int, valid: Int) {
            if (mSessionId == groupId && mSessionType != 0) fetchGroupInfo(mSessionId)
        }

        override fun onGroupInfoChange(groupIds: List<Long>?) {
            if (groupIds?.contains(mSessionId) == true && mSessionType != 0) {
                fetchGroupInfo(mSessionId)
            }
        }

        override fun onGroupMemberChange(groupId: Long) {
            if (mSessionId == groupId && mSessionType != 0) fetchGroupInfo(mSessionId)
        }

    }


    /**
     * Stores the session that the observer filters on; nothing here triggers a load.
     */
    fun init(sessionId: Long, sessionType: Int, type: Int) {
        mSessionId = sessionId
        mSessionType = sessionType
        mType = type
    }

    /**
     * 注册群相关监听器
     */
    fun registerOnGroupManagerListener(register: Boolean) {
        ImSdkManager.registerOnGroupManagerObserver(onGroupManagerObserver, register)
    }

    /**
     * 获取群信息
     */
    fun getGroupInfo(sessionId: Long) {
        // Cache first: a hit is set synchronously with setValue, so this must be called on the
        // main thread. A miss falls back to fetchGroupInfo, which posts later.
        val groupInfo = TeamDataCache.getGroupInfo(sessionId)
        if (groupInfo != null) {
            this.groupInfo.value = groupInfo
        } else {
            fetchGroupInfo(sessionId)
        }
    }

    private fun fetchGroupInfo(sessionId: Long) {
        // Only one id is requested, so only the first returned entry is used. An empty list or an
        // error posts nothing, and groupInfo keeps its previous value.
        val ids = mutableListOf(sessionId)
        TeamDataCache.fetchGroupInfoList(ids, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                if (data != null) {
                    val list = data as MutableList<ImGroupInfo>
                    if (list.isNotEmpty()) {
                        groupInfo.postValue(list[0])
                    }
                }
            }

            override fun onError(code: Int, error: String?) {

            }

        })
    }

    /**
     * 获取群成员信息
     */
    fun getGroupMember(sessionId: Long) {
        // Same cache-then-network pattern as getGroupInfo, but for the caller's own membership
        // record.
        val groupMember = TeamDataCache.getGroupMember(sessionId)
        if (groupMember != null) {
            groupRole.value = groupMember
        } else {
            fetchGroupMember(sessionId)
        }
    }

    private fun fetchGroupMember(sessionId: Long) {
        // Only the logged-in user's record is requested, so groupRole reflects that user's role in
        // the group.
        val destAccounts = longArrayOf(ImSdkManager.getLoginUserId())
        ImSdkManager.getGroupMembersInfo(sessionId, destAccounts, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                if (data != null) {
                    val list = data as MutableList<GroupMember>
                    for (groupMember in list) {
                        // Entries for other groups are skipped; if several entries match, the last
                        // posted value is the one observers are likely to see.
                        if (sessionId == groupMember.groupId) {
                            groupRole.postValue(ImGroupMember(groupMember))
                        }
                    }
                }
            }

            override fun onError(code: Int, error: String?) {

            }

        })
    }

    /**
     * 上传群头像
     */
    fun asyncUploadFileWithoutProcess(sessionId: Long, filePath: String) {
        // Loading is turned on here, but on upload success it is cleared only by updateGroupInfo's
        // callbacks, since that call passes isShowLoading as false.
        showLoading.postValue(true)
        ImSdkManager.asyncUploadFileWithoutProcess(filePath, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                if (data != null) {
                    val iconMap: HashMap<String, String> = HashMap()
                    // The string returned by the upload becomes the group's "icon" field.
                    iconMap["icon"] = data as String
                    updateGroupInfo(sessionId, iconMap, 1)
                }
            }

            override fun onError(code: Int, error: String?) {
                CommonHelper.launchOnMain {
                    showLoading.postValue(false)
                    ToastUtil.showWarn("上传失败,请重新上传")
                }
            }

        })
    }

    /**
     * 更新群信息
     * @param type 1:修改群头像，2:修改群名称,5:修改群简介
     */
    fun updateGroupInfo(sessionId: Long, infoMap: HashMap<String, String>, type: Int, isShowLoading: Boolean = false) {
        // The type selects the toast only: 1 is avatar, 2 is name, 5 is introduction. Any other
        // value shows no toast but still posts updateGroupInfoBoolean on success. Loading is
        // cleared on both outcomes, even when it was not turned on here.
        if (isShowLoading) {
            showLoading.postValue(true)
        }
        ImSdkManager.setGroupInfo(sessionId, infoMap, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                showLoading.postValue(false)
                when (type) {
                    1 -> ToastUtil.showComplete("群头像修改成功")
                    2 -> ToastUtil.showComplete("设置群名称成功")
                    5 -> ToastUtil.showComplete("设置群介绍成功")
                }
                updateGroupInfoBoolean.postValue(true)
            }

            override fun onError(code: Int, error: String?) {
                showLoading.postValue(false)
                when (type) {
                    // Elvis binds looser than plus, so the code is appended only when error is
                    // null. For example, null with code 500 gives "修改头像失败:500", while a non-null
                    // error is shown alone.
                    1 -> ToastUtil.showWarn(error ?: "修改头像失败" + ":$code")
                    2 -> ToastUtil.showWarn(error ?: "修改群名称失败" + ":$code")
                    5 -> ToastUtil.showWarn(error ?: "修改群介绍失败" + ":$code")
                }
            }

        })
    }

    /**
     * 设置本群群名称
     */
    fun setGroupName(sessionId: Long, groupName: String?) {
        // Null or empty names are rejected before any request, so no loading indicator is shown.
        if (groupName.isNullOrEmpty()) {
            ToastUtil.showWarn("群名称不能为空")
            return
        }
        val infoMap: HashMap<String, String> = HashMap()
        // Only the "name" key is sent, so other group fields are not part of this request.
        infoMap["name"] = groupName
        updateGroupInfo(sessionId, infoMap, 2, true)
    }

    /**
     * 设置本群群介绍
     */
    fun setGroupIntroduce(sessionId: Long, groupIntroduce: String?) {
        if (groupIntroduce.isNullOrEmpty()) {
            ToastUtil.showWarn("群介绍不能为空")
            return
        }
        val infoMap: HashMap<String, String> = HashMap()
        // Sent under the "introduction" key with type 5, so success and failure toasts use the
        // introduction texts.
        infoMap["introduction"] = groupIntroduce
        updateGroupInfo(sessionId, infoMap, 5, true)
    }

    /**
     * 设置群备注
     */
    fun setGroupRemarks(sessionId: Long, remarks: String?) {
        // Null or empty remarks are passed to the SDK unchanged. Success toasts only for non-empty
        // remarks, but updateGroupInfoBoolean is posted in both cases.
        ImSdkManager.setGroupRemarks(sessionId, remarks, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                if (!remarks.isNullOrEmpty()) {
                    ToastUtil.showComplete("设置群备注成功")
                }
                updateGroupInfoBoolean.postValue(true)
            }

            override fun onError(code: Int, error: String?) {
                ToastUtil.showWarn(error ?: "设置群备注失败$code")
            }

        })
    }

    /**
     * 获取群二维码
     */
    fun getGroupQrCodeUrl(sessionId: Long, reset: Boolean = false, validPeriod: Int = -1) {
        // With the defaults, the QR code is requested without a reset and with validPeriod -1. The
        // returned string is posted to groupCodeStr as is.
        val userID = ImSdkManager.getLoginUserId()
        ImSdkManager.getGroupQrCodeUrl(sessionId, userID, reset, validPeriod, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                if (data != null) {
                    val scanQRCodeStr = data as String
                    groupCodeStr.postValue(scanQRCodeStr)
                }
            }

            override fun onError(code: Int, error: String?) {
                ToastUtil.showWarn(error ?: "获取失败:$code")
            }

        })
    }

    fun updateBarCodeExpiry(integer: Int?) {
        // Holds the selected expiry for observers. It does not call the SDK, and null is posted
        // through unchanged.
        validPeriod.postValue(integer)
    }

    fun resetBarcode(sessionId: Long, validPeriod: Int, reset: Boolean) {
        val userID = ImSdkManager.getLoginUserId()
        // The reset flag and period are passed straight to the SDK. A success with non-null data
        // always leads to a second, non-reset fetch that carries the same period.
        ImSdkManager.getGroupQrCodeUrl(sessionId, userID, reset, validPeriod, object : RequestCallback {
            override fun onSuccess(data: Any?) {
                if (data != null) {
                    // The first request performs the reset; on success the code is fetched again
                    // without reset, so groupCodeStr is updated by that second call.
                    if (reset) {
                        ToastUtil.showWarn("重置成功！")
                    }
                    getGroupQrCodeUrl(sessionId, false, validPeriod)
                }
            }

            override fun onError(code: Int, error: String?) {
                // Failures are reported only for reset requests, so a plain refresh that fails
                // leaves groupCodeStr unchanged and shows nothing.
                if (reset) {
                    ToastUtil.showWarn(error ?: "重置失败:$code")
                }
            }

        })
    }


}
