/*
 * Shows a vertical list of PSTN dial-in numbers and reports which one was tapped. updateList turns
 * each Variant map into a PstnItem and hands the whole list to the adapter. Each row's VH shows
 * pstnNumber, and a tap passes that row's switchboard, wrapped as a Variant map, to clickListener.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.umeng.analytics.autotrack.ClickTracker

class PstnRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    companion object {
        private const val TAG = "PstnRecyclerView"
    }

    private val mAdapter: BindableAdapter<PstnItem>
    var clickListener: ((Variant) -> Unit)? = null

    data class PstnItem(var pstnNumber: String, var switchboard: String) {
        /**
         * Only the switchboard goes into the map, so a listener gets the switchboard and not the
         * displayed number.
         */
        fun toVariantMap(): Variant.Map = Variant.ofMap("switchboard" to switchboard)
    }

    init {
        mAdapter = BindableAdapter({ itemView -> VH(itemView) }, R.layout.wm_item_pstn_number)
        adapter = mAdapter
        this.layoutManager = LinearLayoutManager(context)
    }

    private inner class VH(itemView: View) : BindableViewHolder<PstnItem>(itemView) {

        val mPstnPhoneNumber: TextView = itemView.findViewById(R.id.pstnPhoneNumber)

        init {
            mPstnPhoneNumber.setOnClickListener { view ->
                // Disable briefly to swallow repeated taps
                view.isEnabled = false
                // With no clickListener set, the tap does nothing else, but the view is still
                // disabled and re-enabled below.
                clickListener?.invoke(data.toVariantMap().variant)
                // This is posted on the outer RecyclerView rather than the row, and runs 1000 ms
                // later to turn the row back on.
                postDelayed({
                    view.isEnabled = true
                }, 1000)
                ClickTracker.trackViewOnClick(view)
            }
        }

        override fun onBind(pos: Int, item: PstnItem) {
            mPstnPhoneNumber.text = item.pstnNumber
        }
    }

    fun updateList(data: Variant.List) {
        // Replaces the whole list each time, so an empty Variant.List clears all rows.
        mAdapter.notifyDataSetChanged(data.map {
            val map = it.asMap()
            PstnItem(
                map.getString("phone_number_display"),
                map.getString("switchboard")
            )
        }.toList())
    }
}
