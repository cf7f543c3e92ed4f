/*
 * Deferred task that reduces the member records to their user ids and reports code 0 with null
 * error text.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.models.GroupMember

internal class TeamMemberIdsSuccessAction(
    private val callback: Observer<Triple<Int, String?, List<Long>?>>?,
    private val data: List<GroupMember>?
) : () -> Unit {
    override fun invoke() {
        if (callback != null) {
            // Ids keep the list's order, a null list yields null, and an empty list yields an
            // empty list.
            callback.onChanged(
                Triple(
                    0,
                    null,
                    data?.map { it.userId }
                )
            )
        }
    }
}
