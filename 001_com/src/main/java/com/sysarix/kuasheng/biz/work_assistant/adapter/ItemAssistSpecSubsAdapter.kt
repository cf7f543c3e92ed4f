/*
 * RecyclerView adapter that shows a list of untyped items, binding only TemplateStatus entries to
 * rows. Each row is an ItemAssistSpecSubsRvViewHolder inflated from item_assist_spec_subs and
 * given the adapter's context, type and listener. Items are replaced as a whole through
 * submitList, which triggers a full redraw. Binding passes the holder both the item and the one
 * before it, so a row can depend on its neighbour.
 */
package com.sysarix.kuasheng.biz.work_assistant.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.biz.work_assistant.R
import com.sysarix.kuasheng.biz.work_assistant.bean.TemplateStatus
import com.sysarix.kuasheng.biz.work_assistant.interf.OnAssistSpecSubsListener
import com.sysarix.kuasheng.biz.work_assistant.viewholder.ItemAssistSpecSubsRvViewHolder

open class ItemAssistSpecSubsAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var differ: MutableList<Any>? = ArrayList()
    var context: Context? = null
    var type: Int = 0
    var listener: OnAssistSpecSubsListener? = null

    /**
     * Only this constructor fills context, type and listener; with the empty constructor they stay
     * null and 0 and are handed to holders that way.
     */
    constructor(context: Context, type: Int, listener: OnAssistSpecSubsListener) : this() {
        this.context = context
        this.type = type
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //使用获得的布局创建一个viewholder
        return ItemAssistSpecSubsRvViewHolder(
            context,
            type,
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_assist_spec_subs, parent, false),
            listener
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {//每次列表显示时，自动调用onBindViewHolder方法
        // The first row has no predecessor, so it gets null; row 3 gets item 2.
        val prevItem = if (position > 0) differ?.get(position - 1) else null
        val item = differ?.get(position)
        // Items of any other type leave the recycled holder showing whatever it was last bound to.
        when (item) {
            is TemplateStatus -> (holder as ItemAssistSpecSubsRvViewHolder).bind(prevItem, item)
            else -> {}
        }
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount() = differ?.size ?: 0

    fun submitList(list: List<Any>?, commitCallback: (() -> Unit)?) {
        // The cast keeps the caller's own list object, so later edits to it show up on the next
        // bind.
        differ = list as MutableList<Any>?
        notifyDataSetChanged()
        // The callback runs right after the redraw request, in the same call.
        commitCallback?.invoke()
    }

    val currentList: List<Any>?
        get() = differ
}
