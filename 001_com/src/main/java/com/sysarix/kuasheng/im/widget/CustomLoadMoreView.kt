/*
 * Supplies a load-more footer that draws nothing. The root and every state view are new empty
 * Views, built from the parent's or holder's context.
 */
package com.sysarix.kuasheng.im.widget

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CustomLoadMoreView : BaseLoadMoreView() {

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return View(holder.itemView.context)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return View(holder.itemView.context)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return View(holder.itemView.context)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return View(holder.itemView.context)
    }

    override fun getRootView(parent: ViewGroup) = View(parent.context)

}
