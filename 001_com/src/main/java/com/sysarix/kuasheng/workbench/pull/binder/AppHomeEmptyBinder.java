/*
 * Renders the empty-state row in a MultiType list without reading anything from the AppEmptyInfo
 * item. Tapping layoutToWorks calls toWorkApps(true) on the OnWorkListener, then reports the tap
 * to ClickTracker.
 */
package com.sysarix.kuasheng.workbench.pull.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.sysarix.kuasheng.workbench.R;
import com.sysarix.kuasheng.workbench.databinding.ItemBinderAppHomeEmptyBinding;
import com.sysarix.kuasheng.workbench.pull.listener.OnWorkListener;
import com.sysarix.kuasheng.workbench.pull.res.AppEmptyInfo;
import com.umeng.analytics.autotrack.ClickTracker;

public class AppHomeEmptyBinder extends ItemViewBinder<AppEmptyInfo, AppHomeEmptyBinder.ViewHolder> {
    private OnWorkListener mOnWorkListener;

    public AppHomeEmptyBinder(OnWorkListener onWorkListener) {
        mOnWorkListener = onWorkListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_binder_app_home_empty, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AppEmptyInfo item) {
        // The listener is set on every bind, so a reused holder always has a handler. The lambda
        // holds the binder's listener rather than the item, so all empty-state rows act the same.
        holder.mBinding.layoutToWorks.setOnClickListener((v) -> {
            //to Works
            if (mOnWorkListener != null) {
                mOnWorkListener.toWorkApps(true);
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBinderAppHomeEmptyBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = ItemBinderAppHomeEmptyBinding.bind(itemView);
        }
    }
}
