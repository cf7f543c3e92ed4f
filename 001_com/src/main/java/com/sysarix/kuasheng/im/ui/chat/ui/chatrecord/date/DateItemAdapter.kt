/*
 * Shows the day cells of one month in the date picker and reports a tapped day to the chat record
 * screen. Each DateBean's solar holds year, 1-based month and day. Cells of type 1 show the day
 * and are clickable; other cells are blank. A tap parses the date to milliseconds and emits it on
 * clickDate of the ChatRecordViewModel scoped to the activity, so any part of that activity
 * sharing the view model receives it.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.date

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemBinderDateBinding
import com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.ChatRecordViewModel
import com.sysarix.kuasheng.im.utils.calendar.DateBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class DateItemAdapter(monthDates: MutableList<DateBean>) :
    BaseQuickAdapter<DateBean, BaseViewHolder>(R.layout.item_binder_date, monthDates) {
    override fun convert(holder: BaseViewHolder, item: DateBean) {
        val itemDateBinding = ItemBinderDateBinding.bind(holder.itemView)
       val solar = item.solar
        if (item.type == 1) {
            itemDateBinding.txtDate.text = item.solar[2].toString()
            itemDateBinding.root.setOnClickListener { v ->
               val data = (solar[0].toString() + "-" + solar[1] + "-" + solar[2])
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                try {
                    val date = sdf.parse(data)
                    KyLog.et(TAG, arrayOf("convert: $date"))
                    // emit suspends, so it runs in a coroutine launched from context. The view
                    // model is looked up through the activity, so context must resolve to a
                    // ComponentActivity.
                    context.launch {
                        val activity = context.asLifecycleOwner as ComponentActivity
                        val chatRecordViewModel = activity.viewModels<ChatRecordViewModel>()
                        chatRecordViewModel.value.clickDate.emit(date.time)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        } else {
            itemDateBinding.txtDate.text = ""
            // Holders are recycled and may still carry a type 1 listener, so it is cleared here.
            itemDateBinding.root.setOnClickListener(null)
        }
        val c = Calendar.getInstance()
       val currentYear = c[Calendar.YEAR]
       val currentMonth = c[Calendar.MONTH]
        val currentDay = c[Calendar.DAY_OF_MONTH]
        // solar[1] is 1-based while Calendar.MONTH is 0-based, hence the +1. The today check runs
        // for every cell type. Both branches reset background, colour and tip, so recycled cells
        // do not keep today's look.
        if (solar[0] == currentYear && solar[1] == currentMonth + 1 && solar[2] == currentDay) {
            itemDateBinding.txtDate.background =
                context.getDrawable(R.drawable.bg_date)
            itemDateBinding.txtDate.setTextColor( context.resources.getColor(com.sysarix.kuasheng.common.ui.R.color.white))
            itemDateBinding.tvTip.visibility = View.VISIBLE
        } else {
            itemDateBinding.txtDate.background = null
            itemDateBinding.txtDate.setTextColor(context.resources.getColor(com.sysarix.kuasheng.common.ui.R.color.color_333))
            itemDateBinding.tvTip.visibility = View.GONE
        }
    }

    companion object {
        private const val TAG = "DateItemAdapter"
    }
}
