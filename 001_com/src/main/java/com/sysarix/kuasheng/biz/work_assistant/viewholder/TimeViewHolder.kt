/*
 * Shows a time-group label by writing TimeItem.text into the item view. The item view must itself
 * be a TextView, or the cast in bind throws.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kuasheng.biz.work_assistant.bean.TimeItem

open class TimeViewHolder : RecyclerView.ViewHolder {

    constructor(view: View) : super(view)

    fun bind(timeItem: TimeItem) {
        (itemView as TextView).text = timeItem.text
    }
}
