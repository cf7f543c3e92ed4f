/*
 * Sends the join request for a scanned group through ImSdkManager and reports back to the fragment
 * through two LiveData fields. inviteGroup turns loading on before the call, and both callback
 * paths turn it off again.
 */
package com.sysarix.kuasheng.im.ui.team.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback

class GroupScanEnterGroupViewModel : ViewModel() {
    /**
     * Only ever receives true, both on success and on error code 70015.
     */
    val inviterSuc by lazy { MutableLiveData<Boolean>() }

    val showLoading by lazy { MutableLiveData<Boolean>() }

    fun inviteGroup(groupId: Long, userIds: LongArray, inviterId: Int) {
        // postValue is used so the update is safe from whichever thread calls this.
        showLoading.postValue(true)
        ImSdkManager.inviteUserToGroup(
            groupId,
            userIds,
            7,
            1,
            inviterId,
            object : RequestCallback {
                override fun onSuccess(param: Any?) {
                    launchOnMain {
                        inviterSuc.postValue(true)
                        showLoading.postValue(false)
                    }
                }

                override fun onError(code: Int, error: String?) {
                    launchOnMain {
                        showLoading.postValue(false)
                        // This error code is treated like a success, so the fragment still opens
                        // the group session.
                        if (code == 70015) {
                            inviterSuc.postValue(true)
                        } else {
                            // When the SDK gives no error text, the toast shows the numeric code
                            // instead.
                            ToastUtil.showWarn(error ?: ("扫码进群失败:$code"))
                        }

                    }
                }

            })
    }
}
