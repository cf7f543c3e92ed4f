package com.sysarix.kuasheng.common.ui.recyclerview.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A holder that keeps the item's view binding; its root is the item view.
 */
class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
