/*
 * Fills the empty-state list item from an EmptyItem by setting the tip text, hiding or showing the
 * icon, and applying an optional image and top margin.
 */
package com.sysarix.android.app.site.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.sysarix.android.app.site.R;
import com.sysarix.android.app.site.databinding.ItemEmptyDataBinding;
import com.sysarix.android.app.site.model.EmptyItem;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder;

public class EmptyBinder extends BaseItemViewBinder<EmptyItem, ItemEmptyDataBinding> {

    @Override
    public int layoutResId() {
        return R.layout.item_empty_data;
    }

    @Override
    public void onBindViewHolder(ItemEmptyDataBinding binding, EmptyItem emptyItem, int position) {
        // Null or empty tips leave whatever text the view already holds, including text from an
        // earlier bind of a reused view.
        if (!TextUtils.isEmpty(emptyItem.getTips())) {
            binding.tvTips.setText(emptyItem.getTips());
        }
        if (emptyItem.isNoIcon) {
            binding.ivEmpty.setVisibility(View.GONE);
        } else {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            // A value of 0 means no image is given, so the layout's current drawable stays.
            if(emptyItem.getRes()!=0){
                binding.ivEmpty.setImageResource(emptyItem.getRes());
            }
            // marginTop is in dp and is converted to pixels; the cast needs the icon's layout
            // params to be LinearLayout params, or it throws.
            if(emptyItem.marginTop!=0){
                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) binding.ivEmpty.getLayoutParams();
                linearParams.topMargin= KyDisplayUtil.dp2px(emptyItem.marginTop);
                binding.ivEmpty.setLayoutParams(linearParams);
            }
        }
    }
}
