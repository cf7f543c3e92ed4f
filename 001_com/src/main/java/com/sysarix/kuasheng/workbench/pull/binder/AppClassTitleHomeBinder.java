/*
 * Renders a section-title row in a MultiType list: it shows the item's title and, only when the
 * item's more text is non-empty, a clickable more label. One binder instance is the click listener
 * for every row, so onClick tells clicks apart by view id. A click on more calls toWorkApps(true)
 * on the OnWorkListener, and every click is reported to ClickTracker.
 */
package com.sysarix.kuasheng.workbench.pull.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.sysarix.kuasheng.workbench.R;
import com.sysarix.kuasheng.workbench.databinding.ItemBinderAppClassTitleHomeBinding;
import com.sysarix.kuasheng.workbench.pull.listener.OnWorkListener;
import com.sysarix.kuasheng.workbench.pull.res.AppClassTitle;
import com.umeng.analytics.autotrack.ClickTracker;

public class AppClassTitleHomeBinder extends ItemViewBinder<AppClassTitle, AppClassTitleHomeBinder.ViewHolder>
        implements View.OnClickListener {

    private OnWorkListener mOnWorkListener;

    /**
     * With this constructor the listener stays null, so a click on more is only tracked.
     */
    public AppClassTitleHomeBinder() {
    }

    public AppClassTitleHomeBinder(OnWorkListener onWorkListener) {
        mOnWorkListener = onWorkListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_binder_app_class_title_home, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AppClassTitle item) {
        holder.mBinding.title.setText(item.getTitle());

        // Both branches set visibility and the listener because RecyclerView reuses holders.
        // Without the else branch, a row with no more text could keep the label and click handler
        // from a row bound earlier.
        if (!TextUtils.isEmpty(item.getMore())) {
            holder.mBinding.more.setVisibility(View.VISIBLE);
            holder.mBinding.more.setText(item.getMore());
            holder.mBinding.more.setOnClickListener(this);
        } else {
            holder.mBinding.more.setOnClickListener(null);
            holder.mBinding.more.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.more) {
            //to Works
            if (mOnWorkListener != null) {
                mOnWorkListener.toWorkApps(true);
            }
        }
        // Runs for every click passed here, including views other than more.
        ClickTracker.trackViewOnClick(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBinderAppClassTitleHomeBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = ItemBinderAppClassTitleHomeBinding.bind(itemView);
        }
    }
}
