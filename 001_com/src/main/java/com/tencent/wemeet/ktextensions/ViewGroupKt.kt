/*
 * Extensions for counting visible children, visiting or iterating children, and listing a view's
 * ancestors from the outermost down.
 */
package com.tencent.wemeet.ktextensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import java.util.LinkedList

val ViewGroup.visibleChildCount: Int get() {
    var visibleChildCount = 0

    for (i in 0 until childCount) {
        // Only VISIBLE counts. INVISIBLE and GONE children are skipped.
        if (getChildAt(i).visibility == View.VISIBLE) visibleChildCount += 1
    }

    return visibleChildCount
}

fun ViewGroup.forEachChild(cb: (View) -> Unit) {
    for (i in 0 until childCount)
        getChildAt(i)?.let(cb)
}

val ViewGroup.children: Iterable<View>
    get() = object : Iterable<View> {
        override fun iterator(): Iterator<View> = ViewGroupChildrenIterator(this@children)
    }

val View.parents: List<ViewParent> get() {
    val parents = LinkedList<ViewParent>()
    var parent: ViewParent? = this.parent
    while (parent != null) {
        // Prepending puts the outermost parent first and the direct parent last.
        parents.addFirst(parent)
        parent = parent.parent
    }
    return parents
}

/**
 * Parents that are not views are dropped, and the order is kept.
 */
val View.viewParents: List<View> get() = parents.mapNotNull { it as? View }
