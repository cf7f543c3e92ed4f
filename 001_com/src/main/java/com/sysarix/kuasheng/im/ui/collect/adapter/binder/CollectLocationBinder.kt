/*
 * Renders the content of a favorited location message inside the shared collect row. It inflates
 * the location layout, then on each bind decodes the item's JSON content into a
 * MessageLocationBean and shows only its description in tvName.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemBinderCollectLocationBinding
import com.sysarix.kuasheng.im.model.MessageLocationBean
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeLocationItem
import com.sysarix.kuasheng.im.ui.collect.listenner.CollectItemClickListener

/**
 * 位置消息收藏Item Binder
 */
class CollectLocationBinder(context: Context, itemClickListener: CollectItemClickListener) :
    CollectBaseBinder<CollectTypeLocationItem, CollectLocationBinder.ViewHolder>(
        context,
        itemClickListener
    ) {

    override fun onCreateContentViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            inflater.inflate(R.layout.item_binder_collect_location, parent, false)
        )
    }

    override fun onBindContentViewHolder(
        holder: ViewHolder,
        baseHolder: CollectBaseViewHolder<ViewHolder>,
        item: CollectTypeLocationItem
    ) {
        // With null content nothing is parsed, and the name is cleared.
        if (item.content != null) {
            // The content is decoded again on every bind and is not cached on the item, so
            // rebinding a row parses the same JSON once more.
            val mLocationBean: MessageLocationBean =
                GsonUtils.fromJson(item.content, MessageLocationBean::class.java)
            holder.mBinding?.tvName?.text = mLocationBean.description
        } else {
            holder.mBinding?.tvName?.text = null
        }
    }

    /**
     * Each holder binds its inflated view once, and that binding is then reused for every row the
     * holder shows.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding = ItemBinderCollectLocationBinding.bind(itemView)

    }
}
