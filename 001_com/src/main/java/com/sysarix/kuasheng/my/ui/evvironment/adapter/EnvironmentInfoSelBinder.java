/*
 * Binds environment entries in a multitype RecyclerView list. Each row shows the entry's name and
 * a green checked or an unchecked checkbox icon, depending on whether the entry is selected.
 * Tapping a row passes an environment id, the product line and the name to the listener supplied
 * at construction, and the click is recorded for analytics. The binder does not change the item's
 * selected flag itself.
 */
package com.sysarix.kuasheng.my.ui.evvironment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.sysarix.kuasheng.my.R;
import com.sysarix.kuasheng.my.databinding.ItemEnvironmentInfoSelBinding;
import com.sysarix.kuasheng.my.ui.evvironment.net.EnvironmentSubInfoItem;
import com.umeng.analytics.autotrack.ClickTracker;

public class EnvironmentInfoSelBinder extends ItemViewBinder<EnvironmentSubInfoItem, EnvironmentInfoSelBinder.ViewHolder> {

    /**
     * The click handler calls this listener without a null check, so it must be non-null before
     * any row is tapped.
     */
    private ItemClickListener mItemClickListener;

    public EnvironmentInfoSelBinder(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_environment_info_sel, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, EnvironmentSubInfoItem item) {
        holder.mBinding.environName.setText(item.getEnvName());

        holder.mBinding.imgSelIcon.setImageResource(item.isSelected() ? R.mipmap.nim_contact_checkbox_checked_green20 :
                R.mipmap.nim_contact_checkbox_unchecked20);


        holder.mBinding.selItemContent.setOnClickListener(v -> {
            // A click on the selected entry clears the selection
            String isSelEnvId = item.isSelected() ? "" : item.getEnvId();
            // For example, tapping an unselected row sends its own env id, while tapping the
            // selected row sends "" along with the same product line and name.
            mItemClickListener.itemClick(isSelEnvId,item.getProductLine(),item.getEnvName());
            ClickTracker.trackViewOnClick(v);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemEnvironmentInfoSelBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // The generated binding is created once per inflated row and reused every time the
            // holder is rebound.
            mBinding = ItemEnvironmentInfoSelBinding.bind(itemView);
        }
    }

    /**
     * Receives the env id to select, or an empty string to clear the selection, plus the product
     * line and display name of the tapped row.
     */
    public interface ItemClickListener {
        void itemClick(String isSelEnvId, String productLine, String mSelEnvName);
    }
}
