/*
 * Hides the popup while the list is dragged. When scrolling stops, it shows the popup again at its
 * anchor, or destroys it if the popup was detached; settling changes nothing.
 */
package com.sysarix.kuasheng.im.widget

import androidx.recyclerview.widget.RecyclerView

class ScrollListener(private val window: ImPopupWindow) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (window.isDetached)
                    window.destroy()
                else
                    window.show(window.anchorView)
            }
            RecyclerView.SCROLL_STATE_DRAGGING,
            -> {
                window.dismiss()
                // Cancels any pending destroy runnable on the anchor, so a drag keeps the window
                // alive.
                window.anchorView.removeCallbacks(window.destroyRunnable)
            }
            else -> Unit
        }
    }
}
