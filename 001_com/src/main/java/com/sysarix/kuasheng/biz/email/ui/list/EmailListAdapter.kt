/*
 * Multi-type email list adapter that starts empty and supports up-fetch; every item, whatever its
 * class, maps to view type 0.
 */
package com.sysarix.kuasheng.biz.email.ui.list

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.sysarix.kuasheng.biz.email.bean.EmailSearchListItem

class EmailListAdapter : BaseProviderMultiAdapter<Any>(ArrayList()), UpFetchModule {

    override fun getItemType(data: List<Any>, position: Int): Int {
        return when (data.getOrNull(position)) {
            is EmailSearchListItem -> 0
            else -> 0
        }
    }

}
