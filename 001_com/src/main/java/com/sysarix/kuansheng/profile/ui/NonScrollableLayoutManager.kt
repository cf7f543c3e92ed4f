/*
 * A vertical LinearLayoutManager that refuses vertical scrolling, so the RecyclerView never
 * scrolls itself.
 */
package com.sysarix.kuansheng.profile.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollableLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
