/*
 * Load-more footer that returns a new empty View for the root and for every state. Loading,
 * complete, end and failure therefore show nothing visible.
 */
package com.sysarix.kuasheng.biz.calendar.ui.fragment

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CustomLoadMoreView : BaseLoadMoreView() {
    /**
     * A plain View has no content, so the footer takes up no visible space.
     */
    override fun getRootView(parent: ViewGroup): View {
        return View(parent.context)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return View(holder.itemView.context)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return View(holder.itemView.context)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return View(holder.itemView.context)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return View(holder.itemView.context)
    }
}
