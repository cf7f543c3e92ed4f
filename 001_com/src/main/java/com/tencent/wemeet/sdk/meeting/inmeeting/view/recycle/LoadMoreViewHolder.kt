/*
 * Base holder for the load-more adapter; bind forwards each item to the subclass's onBind.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.recycle

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LoadMoreViewHolder<T : Any>(itemView: View) : BaseViewHolder(itemView) {

    fun bind(item: T) {
        onBind(item)
    }

    protected abstract fun onBind(item: T)
}
