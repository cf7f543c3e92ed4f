/*
 * Wheel-style list binder for the search bottom-tip row; its bind step reads nothing from the
 * item, so the row shows only what its layout already holds.
 */
package com.sysarix.kuasheng.biz.calendar.ui.search;

import com.sysarix.kuasheng.biz.calendar.databinding.ItemCalendarSearchBottomTipBinding;
import com.sysarix.kuasheng.biz.calendar.model.CreateGroupSearchBottomTipItem;
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder;

public class SearchBottomTipBinder extends BaseItemViewBinder<CreateGroupSearchBottomTipItem, ItemCalendarSearchBottomTipBinding> {
    /**
     * The bind step is empty, so changes to the item's fields have no effect on the view.
     */
    @Override
    public void onBindViewHolder(ItemCalendarSearchBottomTipBinding binding, CreateGroupSearchBottomTipItem item, int position) {

    }
}
