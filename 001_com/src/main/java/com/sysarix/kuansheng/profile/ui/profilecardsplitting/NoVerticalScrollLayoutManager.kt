/*
 * LinearLayoutManager with vertical scrolling turned off, so a RecyclerView using it doesn't
 * scroll itself.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class NoVerticalScrollLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false //禁止滑动
    }
}
