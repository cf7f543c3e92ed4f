/*
 * Base holder that keeps the item it was last bound to and exposes the hooks BaseBindableAdapter
 * reads: a clickability flag, an optional custom touch listener and empty tap callbacks.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BindableViewHolder<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set only by bind, so reading it before the first bind throws.
     */
    protected lateinit var data: T

    internal fun getContainerView(): View {
        return this.itemView
    }

    fun bind(pos: Int, item: T) {
        this.data = item
        onBind(pos, item)
    }

    protected abstract fun onBind(pos: Int, item: T)

    /**
     * 是否可点击
     */
    open val itemClickable: Boolean
        get() = true

    /**
     * 自定义触摸事件， 如果不定义则使用默认触摸事件
     */
    open fun getTouchListener(): View.OnTouchListener? {
        return null
    }

    open fun onSingleTap(pos: Int, item: T) {
    }

    open fun onDoubleTap(pos: Int, item: T) {
    }

    open fun onSingleLongTap(pos: Int, item: T) {
    }
}
