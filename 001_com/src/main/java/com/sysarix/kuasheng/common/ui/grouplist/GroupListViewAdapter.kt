/*
 * Multi-type adapter for GroupListView. It chooses each row's provider from the Section's
 * itemType, and three item providers are registered when the adapter is created.
 */
package com.sysarix.kuasheng.common.ui.grouplist

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.sysarix.kuasheng.common.ui.grouplist.viewholder.NoneSectionViewHolder
import com.sysarix.kuasheng.common.ui.grouplist.viewholder.SplitSectionViewHolder
import com.sysarix.kuasheng.common.ui.grouplist.viewholder.TextCenterSectionViewHolder

class GroupListViewAdapter : BaseProviderMultiAdapter<Section>() {

    init {
        addItemProvider(NoneSectionViewHolder())
        addItemProvider(SplitSectionViewHolder())
        addItemProvider(TextCenterSectionViewHolder())
    }

    override fun getItemType(list: List<Section>, position: Int): Int {
        // The raw itemType is used as the view type, so it must equal the type of one of the
        // registered providers.
        return list[position].itemType
    }
}
