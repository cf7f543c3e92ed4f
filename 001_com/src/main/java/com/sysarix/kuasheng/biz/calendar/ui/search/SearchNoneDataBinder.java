/*
 * Fills the empty-search row of a recycler list. It shows the item's icon or a default image, and
 * the item's tip text or a default message chosen by the item's type.
 */
package com.sysarix.kuasheng.biz.calendar.ui.search;

import com.sysarix.kuasheng.biz.calendar.R;
import com.sysarix.kuasheng.biz.calendar.databinding.ItemCalendarSearchNoneBinding;
import com.sysarix.kuasheng.biz.calendar.model.SearchNoneDataItem;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder;

public class SearchNoneDataBinder extends BaseItemViewBinder<SearchNoneDataItem, ItemCalendarSearchNoneBinding> {


    @Override
    public void onBindViewHolder(ItemCalendarSearchNoneBinding binding, SearchNoneDataItem item, int position) {

        // A resource id of 0 means the item carries no icon, so the bundled no-data image is used
        // instead.
        if (item.getIconResId() != 0) {
            binding.image.setImageResource(item.getIconResId());
        } else {
            binding.image.setImageResource(R.mipmap.icon_search_no_data);
        }

        // Custom tips take priority over the type; the type only decides the default text when
        // tips are null or empty.
        if (!StringUtils.isNullOrEmpty(item.getTips())) {
            binding.text.setText(item.getTips());
        } else {
            // Type 0 shows the prompt to enter keywords, and any other type shows the no-results
            // message.
            if (item.getType() == 0) {
                binding.text.setText("输入关键词进行搜索");
            } else {
                binding.text.setText("无搜索结果");
            }
        }

    }

}
