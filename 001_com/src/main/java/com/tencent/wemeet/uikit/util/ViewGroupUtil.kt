/*
 * Walks a view tree depth-first, applying the visit function to each descendant and then recursing
 * into it if it is a ViewGroup; the root itself is never visited.
 */
package com.tencent.wemeet.uikit.util

import android.view.View
import android.view.ViewGroup

object ViewGroupUtil {
    @JvmStatic
    fun visitAllChildren(viewGroup: ViewGroup, visitMethod: View.() -> Unit) {
        viewGroup.childCount.takeIf { it > 0 }?.let {
            (0 until it).forEach {
                viewGroup.getChildAt(it).run {
                    visitMethod()
                    if (this is ViewGroup) {
                        visitAllChildren(this, visitMethod)
                    }
                }
            }
        }
    }
}
