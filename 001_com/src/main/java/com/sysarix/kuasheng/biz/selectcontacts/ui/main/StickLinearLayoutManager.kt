package com.sysarix.kuasheng.biz.selectcontacts.ui.main

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list with a sticky header: the stick view (laid over the list by the screen) shows
 * once the row at the stick position has scrolled to the top or past it, and hides again before.
 * No stick view, or a negative position, means nothing sticks.
 */
class StickLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    private var stickView: View? = null
    private var stickPosition = -1

    fun setStickView(view: View?) {
        stickView = view
        updateStickView()
    }

    fun setStickPosition(position: Int) {
        stickPosition = position
        updateStickView()
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        updateStickView()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        updateStickView()
        return scrolled
    }

    private fun updateStickView() {
        val view = stickView ?: return
        val first = findFirstVisibleItemPosition()
        view.visibility = if (stickPosition >= 0 && first != RecyclerView.NO_POSITION && first >= stickPosition) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
