/*
 * Binds the search-entry row of the drawer's app list for the MultiType adapter. Creating a holder
 * inflates the drawer search layout and attaches its view binding. Each bind sets a click listener
 * on the search area that opens the app search screen and records the click for analytics. The
 * AppSearchInfo item carries no data, so binding depends only on the holder.
 */
package com.sysarix.kuasheng.workbench.pull.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.sysarix.kuasheng.router.navigation.RouterManager;
import com.sysarix.kuasheng.workbench.R;
import com.sysarix.kuasheng.workbench.databinding.ViewHomeDrawerAppSearchBinding;
import com.sysarix.kuasheng.workbench.pull.res.AppSearchInfo;
import com.umeng.analytics.autotrack.ClickTracker;

public class AppHomeSearchBinder extends ItemViewBinder<AppSearchInfo, AppHomeSearchBinder.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.view_home_drawer_app_search, parent, false);
        return new AppHomeSearchBinder.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, AppSearchInfo o) {
        // The listener is set again on every bind, so a recycled holder always gets a current one;
        // it passes 1 to the router, using the item view's context.
        holder.mBinding.layoutDrawerSearch.setOnClickListener(v -> {
            RouterManager.jumpSearchAppAct(holder.itemView.getContext(), 1);
            ClickTracker.trackViewOnClick(v);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ViewHomeDrawerAppSearchBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = ViewHomeDrawerAppSearchBinding.bind(itemView);
        }
    }
}
