/*
 * Supplies a list adapter over NoteBean rows with one registered provider, AutoResponseViewHolder,
 * bound to view type 0, the item_auto_response layout and the given click listener.
 */
package com.sysarix.kuasheng.my.ui.status.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.model.NoteBean
import com.sysarix.kuasheng.my.ui.status.viewholder.AutoResponseItemClickListener
import com.sysarix.kuasheng.my.ui.status.viewholder.AutoResponseViewHolder

class AutoResponseAdapter(var clickListener: AutoResponseItemClickListener) :
    BaseProviderMultiAdapter<NoteBean>() {

    init {
        addItemProvider(
            AutoResponseViewHolder(
                0,
                R.layout.item_auto_response, clickListener
            )
        )
    }


    /**
     * Rows pick a provider by their own itemType, and only type 0 is registered.
     */
    override fun getItemType(data: List<NoteBean>, position: Int): Int {
        return data[position].itemType
    }
}
