/*
 * Fills the placeholder row that a list shows when it has no data, using an EmptyItem. The icon's
 * visibility is always set. Tip text, image and top margin change only when the item supplies
 * them; otherwise the layout's own values stay.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder;
import com.sysarix.kuasheng.im.databinding.ItemEmptyDataBinding;
import com.sysarix.kuasheng.im.ui.collect.adapter.item.EmptyItem;

public class EmptyBinder extends BaseItemViewBinder<EmptyItem, ItemEmptyDataBinding> {

    @Override
    public void onBindViewHolder(ItemEmptyDataBinding binding, EmptyItem emptyItem, int position) {
        // Null or empty tips keep whatever text the layout or a recycled row already shows.
        if (!TextUtils.isEmpty(emptyItem.getTips())) {
            binding.tvTips.setText(emptyItem.getTips());
        }
        if (emptyItem.isNoIcon) {
            binding.ivEmpty.setVisibility(View.GONE);
        } else {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            // A res of 0 means no image was given, so the layout's default image stays.
            if (emptyItem.getRes() != 0) {
                binding.ivEmpty.setImageResource(emptyItem.getRes());
            }
            // marginTop is in dp, so a value of 20 becomes dp2px(20) pixels. The cast requires the
            // icon's parent to be a LinearLayout.
            if (emptyItem.marginTop != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivEmpty.getLayoutParams();
                layoutParams.topMargin = KyDisplayUtil.dp2px(emptyItem.marginTop);
                binding.ivEmpty.setLayoutParams(layoutParams);
            }
        }
    }
}
