/*
 * Linear layout manager that asks RecyclerView to lay out one extra screen height of items beyond
 * the visible area.
 */
package com.sysarix.kuasheng.im.ui.conversation

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kuasheng.common.ui.widget.xpopup.util.ScreenUtil

class ConversationLinearManager(val context: Context) : LinearLayoutManager(context) {
    override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
        return ScreenUtil.getScreenHeight(context)
    }
}
