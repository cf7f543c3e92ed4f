/*
 * Renders a gray section-title row entirely from its layout. onBindViewHolder reads nothing from
 * the AppClassTitleGray item, so every such row looks the same.
 */
package com.sysarix.kuasheng.workbench.pull.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.sysarix.kuasheng.workbench.R;
import com.sysarix.kuasheng.workbench.databinding.ItemBinderAppClassTitleHomeGrayBinding;
import com.sysarix.kuasheng.workbench.pull.listener.OnWorkListener;
import com.sysarix.kuasheng.workbench.pull.res.AppClassTitleGray;
import com.umeng.analytics.autotrack.ClickTracker;

public class AppClassTitleHomeGrayBinder extends ItemViewBinder<AppClassTitleGray, AppClassTitleHomeGrayBinder.ViewHolder>
        implements View.OnClickListener {
    private OnWorkListener mOnWorkListener;

    public AppClassTitleHomeGrayBinder() {
    }

    public AppClassTitleHomeGrayBinder(OnWorkListener onWorkListener) {
        mOnWorkListener = onWorkListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_binder_app_class_title_home_gray, parent, false);
        return new ViewHolder(root);
    }

    /**
     * The binding has nothing to set, so a recycled holder is shown as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AppClassTitleGray item) {

    }

    /**
     * Only reports the click to the analytics tracker; it does not read mOnWorkListener or start
     * anything.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBinderAppClassTitleHomeGrayBinding mBinding;

        /**
         * The view binding is created once per inflated view and kept in the holder for later
         * binds.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = ItemBinderAppClassTitleHomeGrayBinding.bind(itemView);
        }
    }
}
