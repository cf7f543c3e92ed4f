/*
 * A load-more-capable adapter for multi-type list items: view holders come from a factory function
 * passed in at construction, and each item is drawn by handing it to its holder's bind method.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.recycle

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule

class LoadMoreAdapter<T : MultiItemEntity>(
    private val viewHolderCreator: (parent: ViewGroup, viewType: Int) -> LoadMoreViewHolder<T>,
    data: MutableList<T>? = null,
) : BaseMultiItemQuickAdapter<T, LoadMoreViewHolder<T>>(data), LoadMoreModule {

    override fun convert(holder: LoadMoreViewHolder<T>, item: T) {
        holder.bind(item)
    }

    /**
     * Every view type goes through the same supplied factory, so it must handle each type the
     * items report.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): LoadMoreViewHolder<T> {
        return viewHolderCreator(parent, viewType)
    }
}
