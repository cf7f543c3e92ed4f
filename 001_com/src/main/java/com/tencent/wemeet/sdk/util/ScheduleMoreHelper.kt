package com.tencent.wemeet.sdk.util

import android.view.View
import java.util.WeakHashMap

object ScheduleMoreHelper {

    private val wanted = WeakHashMap<View, Boolean>()
    private var expanded = false

    fun add(view: View) {
        expanded = false
        wanted[view] = view.visibility == View.VISIBLE
        view.visibility = View.GONE
    }

    fun onMoreClick() {
        expanded = true
        wanted.forEach { (view, visible) -> view.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    fun onViewVisibleChanged(view: View, visible: Boolean) {
        wanted[view] = visible
        view.visibility = if (visible && expanded) View.VISIBLE else View.GONE
    }
}
