/*
 * Deferred task that sends code 0 and the member list as JSON to the observer.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

internal class TeamMemberAllSuccessAction(
    private val callback: Observer<Pair<Int, String?>>?,
    private val data: List<GroupMember>?
) : () -> Unit {
    override fun invoke() {
        if (callback != null) {
            // A null list gives a null string, while an empty list is still serialised.
            callback.onChanged(Pair(0, if (data != null) {
                CommonHelper.toJson(data)
            } else {
                null
            }))
        }
    }
}
