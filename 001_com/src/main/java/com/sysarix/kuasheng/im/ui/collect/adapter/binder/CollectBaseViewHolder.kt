/*
 * Holds the shared collect row frame: it binds the frame layout and, on creation, adds the content
 * holder's view into the frame's container, keeping that holder in sh for later binds.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kuasheng.im.databinding.ItemBinderCollectBaseBinding

class CollectBaseViewHolder<VH : RecyclerView.ViewHolder>(
    itemView: View,
    var sh: VH?
) : RecyclerView.ViewHolder(itemView) {
    var mBinding: ItemBinderCollectBaseBinding = ItemBinderCollectBaseBinding.bind(itemView)

    init {
        mBinding.container.addView(sh?.itemView)
    }
}
