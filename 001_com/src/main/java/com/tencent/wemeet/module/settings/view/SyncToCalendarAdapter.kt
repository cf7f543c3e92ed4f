/*
 * Shows a list of calendar accounts in a RecyclerView, one row per CalendarAccountBean with its
 * account name and an icon shown only while that bean's isCheck is true. Binding stores each row's
 * adapter position in the item view's tag. The click listener installed at view creation reads
 * that tag to find the bean, passes the bean to onItemClick and then rewrites the isCheck flags
 * across the whole list.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.databinding.WmSettingsItemCalendarAcountBinding
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarAccountBean
import com.umeng.analytics.autotrack.ClickTracker

class SyncToCalendarAdapter(
    var list: ArrayList<CalendarAccountBean>,
    var context: Context, private val onItemClick: (CalendarAccountBean) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.wm_settings_item_calendar_acount, parent, false)
        // One listener per created view is enough, because the position it acts on is read from
        // the tag at click time rather than fixed when the view is created.
        view.setOnClickListener {
            // the item view's tag holds its adapter position, set in onBindViewHolder
            val index = it.tag as? Int
            // A missing tag or a position outside the current list skips the selection logic, but
            // the click is still tracked below.
            if (index != null && index in 0 until list.size) {
                val check = list[index].isCheck
                // onItemClick sees the bean before its isCheck flag is changed by the loop that
                // follows.
                onItemClick(list[index])
                list.size.takeIf { it > 0 }?.run {
                    (0 until this).forEach {
                        // The clicked bean takes the inverse of its old flag and every other bean
                        // takes that old flag; e.g. with all flags false, clicking row 1 leaves
                        // only row 1 checked.
                        list[it].isCheck = if (it == index) !check else check
                    }
                }
            }
            ClickTracker.trackViewOnClick(it)
        }
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        list[position].let { calenderBean ->
            WmSettingsItemCalendarAcountBinding.bind(viewHolder.itemView).also {
                it.calendarAccountName.text = calenderBean.accountName
                if (calenderBean.isCheck) {
                    it.calendarIcon.visibility = View.VISIBLE
                } else {
                    it.calendarIcon.visibility = View.GONE
                }

            }
            viewHolder.itemView.tag = position
        }
    }

}
