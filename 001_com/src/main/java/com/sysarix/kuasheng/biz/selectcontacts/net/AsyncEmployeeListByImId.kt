/*
 * Starts one database lookup per page of IM ids in the receiver scope, and appends each Deferred
 * to the caller's list in page order.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.EmployeeSyncItem
import com.sysarix.kuasheng.common.kit.ext.pageIterator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.asyncEmployeeListByImId(
    ids: List<Long>,
    asyncList: MutableList<Deferred<List<EmployeeSyncItem>>>,
    repository: SelectContactsRepository,
) {
    // Queries the local database in pages of 800 ids, one async job per page
    ids.pageIterator(800).forEach {
        // Nothing is awaited here; the caller must await the collected Deferreds to get the
        // employees.
        asyncList.add(
            async {
                repository.getEmployeeDao().getEmployeeListByImId(it)
            },
        )
    }
}
