/*
 * Suspending fetch of one page of a group's members through a new ImRepository. The result goes to
 * the optional observer as a code and text pair. Success gives code 0 with the page data as JSON,
 * and failure gives the response code and its message.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.im.model.GroupMemberExtBean
import com.sysarix.kuasheng.im.net.ImRepository
import unnamed.needHandle

suspend fun requestTeamMemberList(
    groupId: Long,
    memberRole: Int?,
    page: Int,
    pageSize: Int,
    callback: Observer<Pair<Int, String?>>?
) {
    val imRepository = ImRepository()
    val response = imRepository.getTeamMemberList(groupId, memberRole, page, pageSize)
    val success = response.success
    // When needHandle() returns false, or there is no observer, nothing is reported.
    if (response.needHandle() && callback != null) {
        callback.onChanged(
            Pair(
                if (success) {
                    0
                } else {
                    // A failed response without a code is reported as -1.
                    response.code ?: -1
                }, if (success) {
                    val data: GroupMemberExtBean? = response.data
                    if (data != null) {
                        CommonHelper.toJson(data)
                    } else {
                        // Success with no data still reports code 0, with a null string.
                        null
                    }
                } else {
                    response.msg
                }
            )
        )
    }
}
