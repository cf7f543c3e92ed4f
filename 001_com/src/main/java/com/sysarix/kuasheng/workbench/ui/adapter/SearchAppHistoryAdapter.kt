/*
 * Binds the search history list: each AppModel row shows its icon, or the default when
 * appNewIconUrl is empty, and its app name. Taps on the row go to onItemClick and taps on the
 * delete area go to onDelClick. Every row uses view type 1 with item_search_history. With no
 * searchAppHistoryListener set, both taps are ignored.
 */
package com.sysarix.kuasheng.workbench.ui.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.workbench.R
import com.sysarix.kuasheng.workbench.listener.OnSearchAppHistoryListener
import com.sysarix.kuasheng.workbench.model.AppModel

class SearchAppHistoryAdapter : BaseDelegateMultiAdapter<AppModel, BaseViewHolder>() {
    var searchAppHistoryListener: OnSearchAppHistoryListener? = null

    init {
        setMultiTypeDelegate(
            object : BaseMultiTypeDelegate<AppModel>() {
                override fun getItemType(data: List<AppModel>, position: Int): Int {
                    return 1
                }
            })
        getMultiTypeDelegate()?.addItemType(1, R.layout.item_search_history)
    }

    override fun convert(holder: BaseViewHolder, item: AppModel) {
        val iconUrl = item.appNewIconUrl
        if (!TextUtils.isEmpty(iconUrl)) {
            holder.getView<ImageView>(R.id.iv_icon).loadUrl(iconUrl!!, com.sysarix.kuasheng.common.res.R.mipmap.ic_workapp_default)
        } else {
            holder.getView<ImageView>(R.id.iv_icon).loadUrl(com.sysarix.kuasheng.common.res.R.mipmap.ic_workapp_default)
        }

        holder.getView<TextView>(R.id.tv_title).text = item.appName

        // The delete area has its own listener, so a tap there is handled by the child view and
        // does not trigger the row click. Only the item is passed, not its position, so the
        // listener must find the item in the data itself.
        holder.getView<ViewGroup>(R.id.layout_del).setOnClickListener {
            if (searchAppHistoryListener != null) {
                searchAppHistoryListener!!.onDelClick(item)
            }
        }

        holder.itemView.setOnClickListener {
            if (searchAppHistoryListener != null) {
                searchAppHistoryListener!!.onItemClick(item)
            }
        }
    }
}
