package com.tencent.wemeet.sdk.base.widget.list

import android.util.SparseArray
import android.view.View

/**
 * Holds a list decoration's header view ([rootView]) and finds its children by id, keeping each
 * one found.
 */
class EasyListViewHolder(val rootView: View) {
    private val views = SparseArray<View?>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T? {
        val cached = views.get(id)
        if (cached != null) return cached as T
        val found = rootView.findViewById<View>(id)
        views.put(id, found)
        return found as T?
    }
}
