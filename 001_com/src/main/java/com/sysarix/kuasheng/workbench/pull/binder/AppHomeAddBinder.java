/*
 * Renders the add tile in a MultiType list without reading anything from the AppAddInfo item.
 * Tapping the tile calls toWorkApps(true) on the OnWorkListener, then reports the tap to
 * ClickTracker.
 */
package com.sysarix.kuasheng.workbench.pull.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.sysarix.kuasheng.workbench.R;
import com.sysarix.kuasheng.workbench.databinding.ItemBinderAppHomeAddBinding;
import com.sysarix.kuasheng.workbench.pull.listener.OnWorkListener;
import com.sysarix.kuasheng.workbench.pull.res.AppAddInfo;
import com.umeng.analytics.autotrack.ClickTracker;

public class AppHomeAddBinder extends ItemViewBinder<AppAddInfo, AppHomeAddBinder.ViewHolder> {

    private OnWorkListener mOnWorkListener;

    public AppHomeAddBinder(OnWorkListener onWorkListener) {
        mOnWorkListener = onWorkListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_binder_app_home_add, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AppAddInfo item) {
        // A new lambda is set on each bind and replaces the one from any earlier bind of a reused
        // holder. It captures only the binder's listener, so it acts the same for every item.
        holder.mBinding.layoutAppsAdd.setOnClickListener((v) -> {
            //to Works
            if (mOnWorkListener != null) {
                mOnWorkListener.toWorkApps(true);
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBinderAppHomeAddBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = ItemBinderAppHomeAddBinding.bind(itemView);
        }
    }
}
