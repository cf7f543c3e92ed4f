/*
 * Starts one database lookup per page of number strings in the receiver scope, and appends each
 * Deferred to the caller's list in page order.
 */
package com.sysarix.kuasheng.biz.selectcontacts.net

import com.sysarix.kuasheng.biz.selectcontacts.data.bean.EmployeeSyncItem
import com.sysarix.kuasheng.common.kit.ext.pageIterator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.asyncEmployeeListByNumber(
    numbers: List<String>,
    asyncList: MutableList<Deferred<List<EmployeeSyncItem>>>,
    repository: SelectContactsRepository,
) {
    // Queries the local database in pages of 800 numbers, one async job per page
    numbers.pageIterator(800).forEach {
        // The jobs run concurrently, and this function returns before they finish, so results are
        // reachable only through the added Deferreds.
        asyncList.add(
            async {
                repository.getEmployeeDao().getEmployeeListByNumber(it)
            },
        )
    }
}
