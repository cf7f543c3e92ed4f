package com.sysarix.kuasheng.my.ui.phrases

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the phrase list, which initView hides until the list is set up (posted with a delay).
 */
class QuickPhrasesDelayedRunnable(private val recyclerView: RecyclerView) : Runnable {
    override fun run() {
        recyclerView.visibility = View.VISIBLE
    }
}
