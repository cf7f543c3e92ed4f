/*
 * A multi-type adapter that picks each row's provider from the SelectSection's itemType. The three
 * providers registered in init supply the row views.
 */
package com.sysarix.kuasheng.common.ui.selectList

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.sysarix.kuasheng.common.ui.selectList.viewholder.SelectNoneSectionViewHolder
import com.sysarix.kuasheng.common.ui.selectList.viewholder.SelectSplitSectionViewHolder
import com.sysarix.kuasheng.common.ui.selectList.viewholder.SelectTextCenterSectionViewHolder

class SelectListViewAdapter: BaseProviderMultiAdapter<SelectSection>(){
    init {
        addItemProvider(SelectNoneSectionViewHolder())//none select
        addItemProvider(SelectSplitSectionViewHolder())//select split
        addItemProvider(SelectTextCenterSectionViewHolder())//select text center
    }

    /**
     * The returned itemType is used to find the registered provider for that row, so each itemType
     * in the data needs a matching provider.
     */
    override fun getItemType(list: List<SelectSection>, position: Int): Int {
        return list[position].itemType
    }


}
