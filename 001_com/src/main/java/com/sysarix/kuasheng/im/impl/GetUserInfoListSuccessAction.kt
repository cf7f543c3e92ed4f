/*
 * Handles one page of a paged user-info fetch. It appends the page's users to a shared list. On
 * the last page it reports the whole list as JSON with flag false; otherwise it starts the next
 * page through getUserInfoListGetItems.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.ext.MainThreadDispatcher

/**
 * 成功时的回调 累加结果并继续分页获取
 */
internal class GetUserInfoListSuccessAction(
    private val data: List<UserInfo>?,
    private val list: MutableList<UserInfo>,
    private val pageIndex: Int,
    private val limit: Int,
    private val noLocalIds: List<Long>,
    private val callback: Observer<Triple<Int, Boolean, String?>>?,
    private val cacheType: Int, private val dispatcher: MainThreadDispatcher
) : () -> Unit {
    override fun invoke() {
        process()
    }

    private fun process() {
        data?.let { newData ->
            list += newData
        }
        // pageIndex is this page's offset into noLocalIds. For example, offset 40, limit 20 and 55
        // ids gives 60 >= 55, so this page is the last.
        if (pageIndex + limit >= noLocalIds.size) {
            callback?.onChanged(Triple(0, false, CommonHelper.toJson(list)))
        } else {
            // Only cacheType 1 also sends each interim total, flagged true.
            if (cacheType == 1) {
                callback?.onChanged(Triple(0, true, CommonHelper.toJson(list)))
            }
            // The same list instance is passed on so users keep accumulating across pages.
            getUserInfoListGetItems(
                noLocalIds, dispatcher, callback,
                list, cacheType, pageIndex + limit
            )
        }
    }
}
