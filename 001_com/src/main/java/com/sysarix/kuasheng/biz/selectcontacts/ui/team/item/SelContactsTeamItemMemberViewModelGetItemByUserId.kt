/*
 * Builds contact items for a list of IM user ids in two stages: a local employee lookup, then a
 * remote user-info query for the ids the local stage could not resolve. The first 300 ids are
 * resolved first and handed to partCallback on the main thread. The remaining ids are then looked
 * up locally and merged in. The returned list holds the local items followed by the remote ones.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.EmployeeSyncItem
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.common.http.api.beJsonArray
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getLong
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal suspend inline fun CoroutineScope.getItemByUserId(
    viewModel: SelContactsTeamItemMemberViewModel,
    longs: MutableList<Long>,
    crossinline partCallback: (MutableList<ContactItem>) -> Unit,
): MutableList<ContactItem> {
    // Accumulates the final result: local items first, with remote items appended at the end.
    val listPart = mutableListOf<ContactItem>()
    var employeeListPart: MutableList<EmployeeSyncItem>?
    val partCount = 300
    // 先查前 partCount 个，并在主线程先回调这一部分结果
    employeeListPart = SelectContactsRepository().getEmployeeListByImIdFromLocal(longs.take(partCount))?.toMutableList()
    // Logs the milliseconds elapsed since viewModel.time; the later log lines record the same
    // measure at each stage.
    KyLog.d("im_sdk_debug", "getGroupMemberListTime:" + (System.currentTimeMillis() - viewModel.time))
    // The early callback only fires when this lookup returns non-null; an empty result still
    // delivers an empty list.
    employeeListPart?.associateBy { it.imUserId }?.run {
        val employeeItemList = mutableListOf<ContactItem>()
        // Iterates longs rather than the records, so the early list follows the id order; a
        // duplicate id yields a duplicate item.
        longs.take(partCount).forEach {
            var contactItem: ContactItem? = null
            this[it]?.let { employeeItem ->
                if (!employeeItem.employeeName.isNullOrEmpty() && !employeeItem.duty.isNullOrEmpty()) {
                    contactItem = ContactItem("${employeeItem.employeeName}-${employeeItem.duty}",
                        imUserId = employeeItem.imUserId,
                        employeeNumber = employeeItem.employeeNumber
                    )
                }
            }
            contactItem?.run {
                employeeItemList.add(this)
            }
        }
        // Suspends until the callback returns on Main, then continues on the caller's dispatcher;
        // the ArrayList copy is passed, not employeeItemList itself.
        withContext(Dispatchers.Main) {
            partCallback(ArrayList(employeeItemList))
        }
    }
    // Example: with 750 ids, this query covers indices 300 to 749 (450 ids), and the first-batch
    // records are inserted at index 0 ahead of them.
    if (longs.size > partCount) {
        val employeeListRest = SelectContactsRepository().getEmployeeListByImIdFromLocal(longs.subList(partCount, longs.size))?.toMutableList() ?: mutableListOf()
        employeeListPart?.let { employeeListRest.addAll(0, it) }
        employeeListPart = employeeListRest
        KyLog.d("im_sdk_debug", "getGroupMemberListTime:" + (System.currentTimeMillis() - viewModel.time))
    }
    // Applies the same name-and-duty filter as the early pass, so records missing either field
    // leave their ids for the remote query.
    listPart.addAll(
        employeeListPart.orEmpty().mapNotNull { employeeItem ->
            if (!employeeItem.employeeName.isNullOrEmpty() && !employeeItem.duty.isNullOrEmpty()) {
                ContactItem("${employeeItem.employeeName}-${employeeItem.duty}",
                    imUserId = employeeItem.imUserId,
                    employeeNumber = employeeItem.employeeNumber
                )
            } else null
        },
    )
    val partImContactItem = listPart.associateBy { it.imUserId }
    val unknownImUid = when {
        partImContactItem.isEmpty() -> longs
        else -> longs.filter { partImContactItem[it] == null } // longs中对应不上的
    }
    // Each branch resumes the continuation exactly once: with null when there are no ids, no
    // service or a non-zero code, otherwise with the parsed list.
    val jobDeferred = async {
        suspendCancellableCoroutine<List<ContactItem>?> { continuation ->
            if (unknownImUid.isNotEmpty()) {
                val imKitService = PluginService.getService(IImKitService::class.java)
                if (imKitService != null) {
                    imKitService.getUserInfoList(unknownImUid, 2) { triple ->
                        when (triple.first) {
                            0 -> {
                                // Every array element becomes an item, even when fields are
                                // absent; missing values stay null in the ContactItem.
                                triple.third.beJsonArray()?.map { jsonEmployee ->
                                    val jsonObject = jsonEmployee.beJsonObject()
                                    val userId = jsonObject?.getLong("userId")
                                    val avatar = jsonObject?.getString("userIcon") //特殊，是 userIcon
                                    val name = jsonObject?.getString("userName") //特殊，是 userName
                                    val workNumber = jsonObject?.getString("accountId") //特殊，是 accountId
                                    ContactItem(
                                        name,
                                        headUrl = avatar,
                                        imUserId = userId,
                                        employeeNumber = workNumber
                                    )
                                }?.run {
                                    continuation.resume(this)
                                } ?: continuation.resume(null)
                            }
                            else -> {
                                continuation.resume(null)
                            }
                        }
                    }
                } else {
                    continuation.resume(null)
                }
            } else {
                continuation.resume(null)
            }
        }
    }
    KyLog.d("im_sdk_debug", "getGroupMemberListTime:" + (System.currentTimeMillis() - viewModel.time))
    // A null remote result leaves listPart holding only the local items.
    val jobList = jobDeferred.await()
    jobList?.let { listPart.addAll(it) }
    KyLog.d("im_sdk_debug", "getGroupMemberListTime:" + (System.currentTimeMillis() - viewModel.time))
    return listPart
}
