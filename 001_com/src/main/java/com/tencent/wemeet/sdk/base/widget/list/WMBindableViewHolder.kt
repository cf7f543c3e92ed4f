/*
 * Gives subclasses the bound itemView already typed as V, through an unchecked cast.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.view.View

/**
 * 持有指定类型itemView的ViewHolder
 */
abstract class WMBindableViewHolder<T : Any, V : View>(itemView: View) : BindableViewHolder<T>(itemView) {
    val wmItemView: V = itemView as V
}
