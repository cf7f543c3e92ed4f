/*
 * Submits a friend request to the employee with the given number. The request carries the current
 * user's employee number, name and avatar URL, fetched from IUserService via PluginService, plus
 * the optional message.
 */
package com.sysarix.kuasheng.contacts.ui.friend.apply.opt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.contacts.net.api.ContactRepository
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class ContactsFriendApplyViewModel : ViewModel() {

    fun apply(
        employeeNumber: String?,
        applyMsg: String?,
        callback: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            val userService = PluginService.getService(IUserService::class.java)
            val data = ContactRepository().addFriend(
                employeeNumber,
                userService.getEmployeeNumber(),
                userService.getEmployeeName(),
                userService.getHeadUrl(),
                applyMsg

            )
            // The callback receives false before the warning is shown, with "申请失败" as the message
            // text. On success a completion toast precedes callback(true).
            if (!data.success) {
                callback(false)
                data.showWarnMsg("申请失败")
                return@launch
            }
            ToastUtil.showComplete("申请成功")
            callback(true)
        }
    }


    fun initData() {}

}
