/*
 * When invoked, appends any new groups to the shared list, then sends the whole accumulated list
 * as JSON with code 0 and false.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kimlib.sdk.models.GroupInfo
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

class ImKitServiceImplGetGroupInfoList1OnSuccess1(
    private val data: List<GroupInfo>?,
    private val list: MutableList<GroupInfo>,
    private val callback: Observer<Triple<Int, Boolean, String?>>?,
) : Function0<Unit> {
    override fun invoke() {
        data?.let {
            list.addAll(it)
        }
        // For example, 2 groups already held plus 3 in data sends all 5; null data resends the
        // list as it is.
        callback?.onChanged(Triple(0, false, CommonHelper.toJson(list)))
    }
}
