/*
 * Renders the content of a favorited link message. The item's JSON content is decoded into a
 * MessageLinkBean, and its data fills a highlighted title, a highlighted description and a
 * thumbnail loaded with Glide. mShareUrl is a binder-level field that every bind overwrites, so it
 * holds the last bound item's link data and is null after a row with no data.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemBinderCollectLinkBinding
import com.sysarix.kuasheng.im.model.MessageLinkBean
import com.sysarix.kuasheng.im.model.MessageLinkInfoBean
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeLinkItem
import com.sysarix.kuasheng.im.ui.collect.listenner.CollectItemClickListener
import com.sysarix.kuasheng.my.utils.KeyWordUtil

/**
 * 链接消息收藏Item Binder
 */
class CollectLinkBinder(
    context: Context,
    itemClickListener: CollectItemClickListener
) : CollectBaseBinder<CollectTypeLinkItem, CollectLinkBinder.ViewHolder>(context, itemClickListener) {

    override fun onCreateContentViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.item_binder_collect_link, parent, false
            )
        )
    }

    private var mShareUrl: MessageLinkInfoBean? = null
    override fun onBindContentViewHolder(
        holder: ViewHolder,
        baseHolder: CollectBaseViewHolder<ViewHolder>,
        item: CollectTypeLinkItem
    ) {
        var messageLinkBean: MessageLinkBean?
        messageLinkBean = try {
            GsonUtils.fromJson(
                item.content,
                MessageLinkBean::class.java
            )
        } catch (e: Throwable) {
            null
        }
        // Missing or unparsable data clears the row and shows the default url icon.
        if (messageLinkBean?.data == null) {
            mShareUrl = null
            holder.mBinding?.tvName?.text = ""
            holder.mBinding?.tvBottomName?.text = ""
            // Clearing first cancels any thumbnail request still pending for this recycled view,
            // so that request cannot overwrite the default icon set next.
            holder.mBinding?.ivIcon?.let {
                Glide.with(context!!).clear(it)
                it.setImageResource(R.mipmap.collect_list_item_url)
            }
            return
        }
        mShareUrl = messageLinkBean?.data
        // The title and description both go through KeyWordUtil.matcherSearchTitle with the same
        // highlight color and searchKey. A null title or desc is passed along unchanged.
        holder.mBinding?.tvName?.let {
            it.text = KeyWordUtil.matcherSearchTitle(
                ContextCompat.getColor(context!!, R.color.text_highlight_color),
                mShareUrl?.title, item.searchKey
            )
        }
        holder.mBinding?.tvBottomName?.let {
            it.text = KeyWordUtil.matcherSearchTitle(
                ContextCompat.getColor(context!!, R.color.text_highlight_color),
                mShareUrl?.desc, item.searchKey
            )
        }
        // Each bind starts a new load into ivIcon, which replaces any earlier request on that
        // view. The image is center-cropped, and a failed load shows the default url icon.
        holder.mBinding?.ivIcon?.let {
            Glide.with(context!!)
                .load(mShareUrl?.img)
                .centerCrop()
                .apply(RequestOptions().error(R.mipmap.collect_list_item_url))
                .into(it)
        }
    }

    class ViewHolder : RecyclerView.ViewHolder {
        var mBinding: ItemBinderCollectLinkBinding? = null

        /**
         * The only constructor binds the inflated view once, and each later bind reuses that
         * binding.
         */
        constructor(itemView: View) : super(itemView) {
            mBinding = ItemBinderCollectLinkBinding.bind(itemView)
        }

    }
}
