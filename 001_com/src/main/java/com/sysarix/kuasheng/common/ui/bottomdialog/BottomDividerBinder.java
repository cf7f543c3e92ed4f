/*
 * MultiType binder that draws a BottomDividerItem as a divider row in a RecyclerView. It inflates
 * a data-binding layout, keeps the binding in the holder, and on each bind optionally overrides
 * the row's background color and height from the item.
 */
package com.sysarix.kuasheng.common.ui.bottomdialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.databinding.ItemBottomBinderDividerBinding;

public class BottomDividerBinder extends ItemViewBinder<BottomDividerItem, BottomDividerBinder.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_bottom_binder_divider, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull BottomDividerItem category) {
        //绑定数据
        if (category.getResId() != 0) {
            // The value goes to setBackgroundColor, so it is used as an ARGB color int, not looked
            // up as a resource; 0 keeps the layout's background.
            viewHolder.mBinding.flRoot.setBackgroundColor(category.getResId());
        }
        // Height is in pixels; zero or negative keeps the height from the inflated layout. For
        // example 2 gives a 2px-high, full-width row.
        if (category.getHeight() > 0) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, category.getHeight());
            viewHolder.mBinding.flRoot.setLayoutParams(lp);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemBottomBinderDividerBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // bind only works because the inflated layout is a data-binding layout; the binding
            // gives typed access to flRoot.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
