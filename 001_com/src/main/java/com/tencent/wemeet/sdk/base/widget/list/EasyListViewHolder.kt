package com.tencent.wemeet.sdk.base.widget.list

import android.util.SparseArray
import android.view.View

/**
 * Holds a list decoration's header view ([rootView]) and finds its children by id, keeping each
 * one found.
 */
class EasyListViewHolder(val rootView: View) {
    private val views = SparseArray<View?>()

    fun getView(id: Int): View? {
        val cached = views.get(id)
        if (cached != null) return cached
        val found = rootView.findViewById<View>(id)
        views.put(id, found)
        return found
    }
}
