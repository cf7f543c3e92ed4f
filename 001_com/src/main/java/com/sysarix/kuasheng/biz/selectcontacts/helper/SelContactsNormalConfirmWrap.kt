/*
 * Handles a confirm press on the contact picker by merging the members of the selected departments
 * with the contacts picked one by one, then passing the merged list as JSON to the registered
 * confirm handler. The isProcessing flag blocks repeat presses while a confirm runs. It is cleared
 * on each failure path, and on success it stays set while the recorded pages close. The caller's
 * callback gets loading before the work starts and completed once both merges finish.
 */
package com.sysarix.kuasheng.biz.selectcontacts.helper

import android.content.Context
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.item.SelAction
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.common.kit.ext.scope
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.showWarnMsg

class SelContactsNormalConfirmWrap : SelContactsConfirmWrap() {

    override fun onConfirm(
        context: Context,
        onPressedCallback: (SelContactsConfirmWrap.Status) -> Unit
    ) {
        // Checked before the busy flag is set, so an offline press leaves the flag clear and a
        // later press can still go ahead.
        if (!NetworkUtils.isAvailable(AppGlobals.get())) {
            ToastUtil.showWarn("网络异常，请稍候重试")
            return
        }

        // A press that arrives while an earlier one is still running is dropped without any
        // callback.
        if (isProcessing) {
            return
        }
        isProcessing = true
        context.scope.launch {
            onPressedCallback(SelContactsConfirmWrap.Status.loading)
            val contactMap: MutableMap<String, ContactItem> = mutableMapOf()
            val getLocDeptsMemAsync = async {
                // With no departments selected there is nothing to fetch, so this counts as
                // success and adds no one.
                val map = if (SelectContactsManager.departments.isEmpty()) {
                    true
                } else {
                    val response = SelectContactsRepository().getPermUsersByDeptIds(
                        SelectContactsManager.departments.mapNotNull { it.value.departmentId }
                    )
                    // A failed request shows the server's warning and yields false, which later
                    // clears the busy flag and skips the confirm.
                    if (!response.success) {
                        response.showWarnMsg()
                        false
                    } else {
                        response.data?.let { result: List<ContactItem> ->
                            //过滤员工号非法的
                            val filterCons =
                                result.filter {
                                    // Drops members with a blank employee number and members
                                    // already picked one by one, so each person appears only once.
                                    // associateBy keeps the last entry when two members share an
                                    // employee number.
                                    !it.employeeNumber.isNullOrBlank() &&
                                        SelectContactsManager.contacts.values.none { c -> c.employeeNumber == it.employeeNumber }
                                }
                            //将部门数据和联系人相关信息根据联系人员工号关联起来
                            val collect =
                                filterCons.associateBy { it.employeeNumber!! }
                            collect.forEach {
                                // The department value is moved into departmentName and department
                                // is cleared on each fetched member.
                                it.value.departmentName = it.value.department
                                it.value.department = null
                            }
                            //添加部门数据到选人集合中
                            contactMap.putAll(collect)
                        }
                        true
                    }
                }
                map
            }
            /**获取已选人的信息*/
            val getContactsAsync = async {
                // Contacts picked one by one are merged under the keys they already have in
                // SelectContactsManager.contacts.
                val collect = SelectContactsManager.contacts
                contactMap.putAll(collect)
            }
            // Both merges must finish before completed is sent and before the limit is checked, or
            // contactMap could still be partly filled.
            val locDeptsMemSuc = getLocDeptsMemAsync.await()
            getContactsAsync.await()
            onPressedCallback(SelContactsConfirmWrap.Status.completed)
            if (!locDeptsMemSuc) isProcessing = false
            if (locDeptsMemSuc) {
                //对选人进行限制判断
                if (contactMap.size > SelectContactsManager.option.selectLimit) {
                    ToastUtil.showWarn("人数超出限制")
                    isProcessing = false
                    return@launch
                }
                //成员的openId取自imUserId
                withContext(Dispatchers.IO) {
                    (contactMap.values).forEach {
                        // openId stays null for a member without an imUserId.
                        it.openId = it.imUserId?.toString()
                    }
                }
                val action =
                    SelectContactsManager.actionMap[SelAction.ConfirmBtnClick] as SelectContactsConfirmBtnClick?
                if (action == null) isProcessing = false
                action?.let { it ->
                    val toJson = GsonUtils.toJson(contactMap.values.toList())
                    it.invoke(
                        context,
                        toJson,
                    ) { boolean ->
                        if (boolean) {
                            //倒序关闭已记录的页面
                            SelectContactsManager.navigations.values.reversed().forEach { ref ->
                                ref.get()?.finish()
                            }
                        } else {
                            // A refused confirmation clears the busy flag so the user can
                            // retry; on success the pages close and the flag stays set.
                            isProcessing = false
                        }
                    }
                }
            }
        }
    }

}
