package com.tencent.wemeet.sdk.appcommon.mvvm.internal

import android.view.View

/**
 * Removed MVVM views whose view models are kept (detached) and who keeps them: each view is
 * destroyed with its owner unless it is added back first.
 */
internal class DetachedViews {
    private val ownerOf = HashMap<View, View>()
    private val viewsOf = HashMap<View, LinkedHashSet<View>>()

    fun put(view: View, owner: View) {
        remove(view)
        ownerOf[view] = owner
        viewsOf.getOrPut(owner) { LinkedHashSet() }.add(view)
    }

    fun remove(view: View) {
        val owner = ownerOf.remove(view) ?: return
        viewsOf[owner]?.let {
            it.remove(view)
            if (it.isEmpty()) viewsOf.remove(owner)
        }
    }

    fun hasOwner(owner: View): Boolean = viewsOf.containsKey(owner)

    fun removeByOwner(owner: View): Collection<View>? {
        val views = viewsOf.remove(owner) ?: return null
        views.forEach { ownerOf.remove(it) }
        return views
    }

    fun clear() {
        ownerOf.clear()
        viewsOf.clear()
    }
}
