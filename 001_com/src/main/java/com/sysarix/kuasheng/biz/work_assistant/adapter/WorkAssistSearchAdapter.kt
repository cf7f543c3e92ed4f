/*
 * RecyclerView adapter for search results, rendering each WorkAssistSearchType through a
 * WorkAssistSearchViewHolder inflated from item_search_work_assist_sort. The overloaded
 * notifyDataSetChanged copies in the new results, builds a WorkAssistTextQuery from the search key
 * and then refreshes the rows. Each bind hands the holder its item together with that shared
 * query.
 */
package com.sysarix.kuasheng.biz.work_assistant.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.biz.work_assistant.R
import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistSearchType
import com.sysarix.kuasheng.biz.work_assistant.interf.OnWorkAssistSearchListener
import com.sysarix.kuasheng.biz.work_assistant.search.WorkAssistTextQuery
import com.sysarix.kuasheng.biz.work_assistant.viewholder.WorkAssistSearchViewHolder

class WorkAssistSearchAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var query: WorkAssistTextQuery? = null
    var list = mutableListOf<WorkAssistSearchType>()
    var context: Context? = null
    var listener: OnWorkAssistSearchListener? = null

    constructor(
        context: Context?,
        listener: OnWorkAssistSearchListener?
    ) : this() {
        this.context = context
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WorkAssistSearchViewHolder(
            context,
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_work_assist_sort, parent, false),
            listener
        )
    }


    fun notifyDataSetChanged(datas: List<WorkAssistSearchType>, key: String) {
        // Clearing and then adding copies the elements into this adapter's own list, so later
        // changes to the caller's list do not affect the rows.
        list.clear()
        list.addAll(datas)
        // The query is set before the refresh, so every row bound afterwards sees the new key.
        query = WorkAssistTextQuery(key)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WorkAssistSearchViewHolder) {
            // If the position is past the end of the list, nothing is bound.
            if (list.size > position) {
                holder.bind(list[position], query)
            }
        }
    }
}
