/*
 * Shows calendar accounts as a checkable list in which a row's check icon is visible only while
 * its bean's isCheck is true. Each inflated view gets its own click listener. The listener reads
 * the row index from the view tag, reports the bean to the caller and flips its check state in
 * place. The caller's list is therefore mutated by the adapter itself.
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

internal class CalendarAccountAdapter(var list: ArrayList<CalendarAccountBean>, var context: Context, private val onItemClick:(CalendarAccountBean)->Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // parent is passed with attachToRoot false so RecyclerView can attach the row itself while
        // the row still gets the parent's layout params.
        val view: View = LayoutInflater.from(context).inflate(R.layout.wm_settings_item_calendar_acount, parent, false)
        view.setOnClickListener {
            // the tag holds the adapter position set in onBindViewHolder
            val tag = it.tag
            if (tag is Int){
                if (tag in 0 until list.size){
                    onItemClick.invoke(list[tag])
                    // This toggle happens after onItemClick, so the callback sees the state before
                    // the flip.
                    list[tag].isCheck = !list[tag].isCheck
                }
                // Runs for any Int tag, even one outside the list, and redraws every row so the
                // flipped icon shows.
                notifyDataSetChanged()
            }
        }
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val data = list[position]
        val binding = WmSettingsItemCalendarAcountBinding.bind(viewHolder.itemView)
        binding.calendarAccountName.text = data.accountName

        if (data.isCheck)
            binding.calendarIcon.visibility = View.VISIBLE
        else
            binding.calendarIcon.visibility = View.GONE

        viewHolder.itemView.tag = position

    }
    fun updateList(){
        notifyDataSetChanged()
    }



    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
