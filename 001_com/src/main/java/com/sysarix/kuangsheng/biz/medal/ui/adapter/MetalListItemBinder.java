/*
 * Binds EmployeeMedalItem entries into a MultiType RecyclerView list. onCreateViewHolder inflates
 * metal_list_item, and the ViewHolder keeps that row's data-binding object. onBindViewHolder then
 * writes the medal name and date and has Glide load the medal picture, using the context given to
 * the constructor.
 */
package com.sysarix.kuangsheng.biz.medal.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import com.sysarix.kuangsheng.biz.medal.R;
import com.sysarix.kuangsheng.biz.medal.databinding.MetalListItemBinding;
import com.sysarix.kuasheng.my.model.EmployeeMedalItem;

public class MetalListItemBinder extends ItemViewBinder<EmployeeMedalItem, MetalListItemBinder.ViewHolder> {

    /**
     * Context used for every Glide load in this binder.
     */
    private Context context;

    public MetalListItemBinder(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.metal_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, EmployeeMedalItem metalInfo) {
        // A null item returns early, so a recycled row keeps showing whatever it was last bound
        // to.
        if (metalInfo == null) {
            return;
        }
        holder.mBinding.tvMetalName.setText(metalInfo.getMedalName());
        holder.mBinding.tvMetalTime.setText(metalInfo.getMedalDate());
        Glide.with(context).load(metalInfo.getMedalPic()).into(holder.mBinding.ivMetalImage);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private MetalListItemBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding is resolved once per holder, so each bind reuses the generated view
            // references instead of searching the row again.
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

}
