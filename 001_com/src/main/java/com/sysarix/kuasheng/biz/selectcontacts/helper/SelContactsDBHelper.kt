/*
 * Keeps a local employee table in step with the server by paging through records changed since a
 * saved timestamp, then reports the outcome to waiting callbacks. sync() uses the shared status to
 * refuse overlapping runs, runs syncEmployee on the IO dispatcher, and sets status to Complete or
 * back to None. It then hands that status once to each registered observer. The saved timestamp
 * moves forward only after a paging run that ends on a successful page.
 */
package com.sysarix.kuasheng.biz.selectcontacts.helper

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.EmployeeSyncItem
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.log.KyLog
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SelContactsDBHelper {

    internal val repository: SelectContactsRepository = SelectContactsRepository()

    /**
     * One-shot callbacks: sync() removes each after calling it, so a caller must register again to
     * hear about later runs.
     */
    internal val observes = CopyOnWriteArrayList<((status: SyncStatus) -> Unit)>()

    /**
     * Written from sync() and read from any thread, hence volatile.
     */
    @Volatile
    var status: SyncStatus = SyncStatus.None
        private set

    @Synchronized
    fun sync() {
        // A call made during a run does nothing; its caller learns the result through
        // observeSyncComplete.
        if (status == SyncStatus.Syncing) {
            return
        }
        status = SyncStatus.Syncing
        CoroutineScope(Dispatchers.Main).launch {
            val syncResult = async {
                syncEmployee()
            }.await()

            status = if (syncResult) {
                SyncStatus.Complete
            } else {
                SyncStatus.None
            }

            runCatching {
                // Taking a snapshot means callbacks added while notifying wait for the next run.
                // If one callback throws, the rest of the snapshot go uncalled and none are
                // removed.
                val notified = observes.toList()
                notified.forEach { it.invoke(status) }
                observes.removeAll(notified)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    internal suspend fun syncEmployee(): Boolean = withContext(Dispatchers.IO) {
        val addTime = KvSelContactsUtil.getDBSyncEmployeeTime()
        var endTime: Long? = null
        var lastId: String? = null
        var hasMore = false
        var hasNext = false
        var i = 0
        val errorSyncData = arrayListOf<EmployeeSyncItem>()
        // No saved time means a full download, so local rows are cleared first.
        if (addTime <= 0) {
            repository.delAllEmployeeSync()
        }
        var queryResult = repository.getEmployeesSync(
            startTimestamp = addTime,
            endTimestamp = endTime,
            lastId = lastId
        )
        while (true) {
            if (queryResult.success) {
                endTime = queryResult.data?.endTimestamp
                hasMore = queryResult.data?.hasMore ?: false
                lastId = queryResult.data?.lastId
                repository.insertSyncEmployee(queryResult.data?.lists)
                i += queryResult.data?.lists?.size ?: 0
                // True whenever a successful page reported hasMore with either value; a failed
                // page sets it false and ends the loop.
                hasNext = queryResult.data?.hasMore != null
            } else {
                hasNext = false
                hasMore = false
            }
            // Collect items missing required fields for error logging
            queryResult.data?.lists
                ?.filter {
                    it.imUserId == null || it.departmentCode.isNullOrEmpty() ||
                        it.employeeNumber.isNullOrEmpty()
                }
                ?.let {
                    errorSyncData.addAll(it)
                }
            if (!hasMore) {
                break
            }
            queryResult = repository.getEmployeesSync(
                startTimestamp = addTime,
                endTimestamp = endTime,
                lastId = lastId
            )
        }
        kotlin.runCatching {
            if (errorSyncData.isNotEmpty()) {
                KyLog.e("sel_contacts_db_sync_err", errorSyncData.toJson(), true)
                KyLog.e("sel_contacts_db_sync_err_1",
                    errorSyncData.map { it.employeeNumber }.toJson()
                )
            } else {
                KyLog.e("sel_contacts_db_sync_err", "no_error_data")
            }

        }
        KyLog.d("sel_contacts_debug", "sync:$i")
        // Example: two pages where the last reports endTime 500 and hasMore false store 500 as the
        // next start. If the second page fails, nothing is stored, but rows from page one stay
        // inserted.
        if (hasNext && endTime != null) {
            KvSelContactsUtil.setDBSyncEmployeeTime(endTime)
        }
        hasNext
    }

    /**
     * Same paging scheme as syncEmployee but for departments, without clearing rows or logging.
     */
    private suspend fun syncDept() {
        val addTime = KvSelContactsUtil.getDBSyncDeptTime()
        var endTime: Long? = null
        var lastId: String? = null
        var hasMore = false
        var hasNext = false
        var queryResult = repository.getDeptListSync(
            startTimestamp = addTime, endTimestamp = endTime, lastId = lastId
        )
        while (true) {
            if (queryResult.success) {
                endTime = queryResult.data?.endTimestamp
                hasMore = queryResult.data?.hasMore ?: false
                lastId = queryResult.data?.lastId
                repository.insertSyncDept(queryResult.data?.lists)
                hasNext = queryResult.data?.hasMore != null
            } else {
                hasNext = false
                hasMore = false
            }
            if (!hasMore) {
                break
            }
            queryResult = repository.getDeptListSync(
                startTimestamp = addTime, endTimestamp = endTime, lastId = lastId
            )
        }
        if (hasNext && endTime != null) {
            KvSelContactsUtil.setDBSyncDeptTime(endTime)
        }
    }

    private suspend fun syncAuth(): List<Long>? {
        val result = repository.getAuthorityDepartmentIdsSync()
        // On failure, null is returned and the saved list is left untouched.
        return if (result.success) {
            KvSelContactsUtil.setDeptAuthList(result.data)
            result.data
        } else {
            null
        }

    }

    fun observeSyncComplete(callback: ((status: SyncStatus) -> Unit)) {
        // A callback sees Complete at once only after a finished run; otherwise it may later
        // receive None when the run fails.
        if (status == SyncStatus.Complete) {
            callback.invoke(status)
            return
        }
        observes += callback
    }

    enum class SyncStatus {
        None,
        Syncing,
        Complete,
    }
}
