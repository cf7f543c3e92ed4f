/*
 * Renders the edit row in a MultiType list: it shows the item's edit text, and tapping that text
 * calls toWorkApps(true) on the OnWorkListener, then reports the tap to ClickTracker.
 */
package com.sysarix.kuasheng.workbench.pull.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.sysarix.kuasheng.workbench.R;
import com.sysarix.kuasheng.workbench.databinding.ItemBinderAppHomeMoreBinding;
import com.sysarix.kuasheng.workbench.pull.listener.OnWorkListener;
import com.sysarix.kuasheng.workbench.pull.res.AppEditInfo;
import com.umeng.analytics.autotrack.ClickTracker;

public class AppHomeMoreBinder extends ItemViewBinder<AppEditInfo, AppHomeMoreBinder.ViewHolder> {

    private OnWorkListener mOnWorkListener;

    public AppHomeMoreBinder(OnWorkListener onWorkListener) {
        mOnWorkListener = onWorkListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_binder_app_home_more, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AppEditInfo item) {
        // The text comes straight from AppEditInfo.getEdit(); a null value reaches setText
        // unchanged and the TextView shows it as empty.
        holder.mBinding.edit.setText(item.getEdit());
        // The listener is replaced on every bind and uses only the binder's listener, so every row
        // bound here behaves the same whatever its text.
        holder.mBinding.edit.setOnClickListener((v) -> {
            //to Works
            if (mOnWorkListener != null) {
                mOnWorkListener.toWorkApps(true);
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBinderAppHomeMoreBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = ItemBinderAppHomeMoreBinding.bind(itemView);
        }
    }
}
