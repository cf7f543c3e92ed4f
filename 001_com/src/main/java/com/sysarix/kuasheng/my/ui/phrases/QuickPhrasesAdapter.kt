/*
 * A multi-type list adapter for NoteBean items that registers one provider, for view type 0.
 */
package com.sysarix.kuasheng.my.ui.phrases

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.model.NoteBean

class QuickPhrasesAdapter : BaseProviderMultiAdapter<NoteBean>() {
    init {
        addItemProvider(QuickPhrasesViewHolder(0, R.layout.item_quick_phrases))
    }

    override fun getItemType(data: List<NoteBean>, position: Int): Int {
        // A NoteBean's itemType must match a registered provider's itemViewType, which is only 0
        // here.
        return data[position].itemType
    }
}
