/*
 * MultiType binder that draws a BottomLabelItem as a clickable text row. onBindViewHolder applies
 * the item's optional height, text color, text size and background, treating 0 as "keep the
 * layout's value", and routes row taps to the BottomLabelItemListener passed to the constructor,
 * then to the click tracker.
 */
package com.sysarix.kuasheng.common.ui.bottomdialog;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.databinding.ItemBottomBinderLabelBinding;
import com.umeng.analytics.autotrack.ClickTracker;

public class BottomLabelBinder extends ItemViewBinder<BottomLabelItem, BottomLabelBinder.ViewHolder> {
    /**
     * Called on every row tap; the constructor does not check it for null.
     */
    private BottomLabelItemListener onItemClickListener;

    public BottomLabelBinder(BottomLabelItemListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_bottom_binder_label, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull BottomLabelItem category) {
        //绑定数据
        if (category.getItemHeight() != 0) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, category.getItemHeight());
            viewHolder.mBinding.getRoot().setLayoutParams(lp);
        }
        viewHolder.mBinding.tvLabel.setText(category.getTitle());
        // A new listener replaces the old one on each bind. The position is read when the tap
        // happens, so it follows later moves; getAdapterPosition can be RecyclerView.NO_POSITION
        // (-1) if the item is removed before layout.
        viewHolder.mBinding.getRoot().setOnClickListener(v -> {
            onItemClickListener.onItemClick(v, category, viewHolder.getAdapterPosition());
            // Tracking runs after the listener returns, so it also runs when the listener
            // dismisses the dialog.
            ClickTracker.trackViewOnClick(v);
        });
        if (category.getTitleColorRes() != 0) {
            // Passed to setTextColor, so the field holds a color int, not a resource id.
            viewHolder.mBinding.tvLabel.setTextColor(category.getTitleColorRes());
        }
        if (category.getTitleTextSize() != 0) {
            // Size is in sp; for example 16 sets 16sp.
            viewHolder.mBinding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, category.getTitleTextSize());
        }
        if (category.getItemBkRes() != 0) {
            // Unlike the color fields, this one is a resource id, since it goes through
            // setBackgroundResource.
            viewHolder.mBinding.getRoot().setBackgroundResource(category.getItemBkRes());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBottomBinderLabelBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
