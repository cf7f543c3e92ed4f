/*
 * Renders collected entries whose type is not recognised, as CollectTypeUnknownItem rows. The base
 * binder creates the inner content view through onCreateContentViewHolder and then calls
 * onBindContentViewHolder with the item. The content here is a fixed layout, so binding fills in
 * nothing from the item.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.databinding.ItemBinderCollectUnknownBinding;
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeUnknownItem;
import com.sysarix.kuasheng.im.ui.collect.listenner.CollectItemClickListener;

/**
 * 未知消息类型绑定
 */

public class CollectUnknownBinder extends CollectBaseBinder<CollectTypeUnknownItem,CollectUnknownBinder.ViewHolder> {

    /**
     * Passes the click listener straight to the base binder.
     */
    public CollectUnknownBinder(CollectItemClickListener listener) {
        super(listener);
    }

    @Override
    protected ViewHolder onCreateContentViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row view itself; passing true would
        // attach it to parent too early.
        View view=inflater.inflate(R.layout.item_binder_collect_unknown,parent,false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindContentViewHolder(ViewHolder holder, CollectBaseViewHolder<ViewHolder> collectBaseViewHolder, CollectTypeUnknownItem item) {

    }


    /**
     * Holds the inflated unknown-type layout and its view binding.
     */
    public static  class ViewHolder extends RecyclerView.ViewHolder{
        private ItemBinderCollectUnknownBinding mBinding;
        public ViewHolder(View itemView) {
            super(itemView);
            mBinding=ItemBinderCollectUnknownBinding.bind(itemView);
        }
    }
}
