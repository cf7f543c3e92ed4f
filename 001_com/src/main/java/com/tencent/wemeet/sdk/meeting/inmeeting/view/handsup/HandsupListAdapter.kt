/*
 * Shows a RecyclerView list of users, each given as a Variant map, with a name, an avatar and
 * accept and reject buttons per row. setHandsupList replaces the whole list, and setHandsupVm
 * supplies the view model that button taps are sent to. Click listeners are attached once per
 * holder and look up the row by adapter position at tap time, so a recycled holder acts on the
 * item it currently shows. Accept sends action 1 and reject sends action 2, each with the row's
 * "user_id"; with no view model set, taps are only tracked.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.umeng.analytics.autotrack.ClickTracker

class HandsupListAdapter :
        RecyclerView.Adapter<HandsupListAdapter.HandsupUserViewHolder>() {
    companion object {
        private const val TAG="HandsupListAdapter"
    }

    private var mHandsupVm: StatefulViewModel? = null
    /**
     * Owned by the adapter; addAll copies the caller's elements in, so later changes to the
     * caller's list show only after setHandsupList is called again.
     */
    private val mHandsupList = ArrayList<Variant.Map>()

    fun setHandsupVm(handsupVm: StatefulViewModel) {
        mHandsupVm = handsupVm
    }

    fun setHandsupList(data: List<Variant.Map>) {
        mHandsupList.clear()
        mHandsupList.addAll(data)
        // Full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): HandsupUserViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(
                        R.layout.wm_inmeeting_handsup_list_item,
                        parent,
                        false
                )
        return HandsupUserViewHolder(
                view
        ).apply {
            btnAccept.setOnClickListener {
                // adapterPosition is -1 while a holder is removed or awaiting layout; getOrNull
                // returns null for that or for an index past the end, so the tap is tracked but no
                // action is sent.
                val item = mHandsupList.getOrNull(adapterPosition) ?: run {
                    ClickTracker.trackViewOnClick(it)
                    return@setOnClickListener
                }
                acceptHandsup(item)
                ClickTracker.trackViewOnClick(it)
            }
            btnReject.setOnClickListener {
                val item = mHandsupList.getOrNull(adapterPosition) ?: run {
                    ClickTracker.trackViewOnClick(it)
                    return@setOnClickListener
                }
                rejectHandsup(item)
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    // 拒绝成员开麦申请
    private fun rejectHandsup(item: Variant.Map) {
        // Same message as accept except for action id 2; does nothing if setHandsupVm was never
        // called.
        mHandsupVm?.handle(2, Variant.ofPair("user_id", item["user_id"].asString()))
    }

    // 同意成员开麦申请
    private fun acceptHandsup(item: Variant.Map) {
        mHandsupVm?.handle(1, Variant.ofPair("user_id", item["user_id"].asString()))
    }

    override fun getItemCount(): Int {
        return mHandsupList.size
    }

    override fun onBindViewHolder(
            holder: HandsupUserViewHolder,
            position: Int
    ) {
        val map: Variant.Map = mHandsupList[position]
        holder.userName.text = map["nickname"].asString()
        holder.avatar.load(map)
    }

    /**
     * Looks up the four row views once per inflated row, so binding a row does no view lookups.
     */
    class HandsupUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userName: TextView
        val avatar: AvatarView
        val btnReject: View
        val btnAccept: View

        init {
            userName = itemView.findViewById(R.id.userName)
            avatar = itemView.findViewById(R.id.ivAvatar)
            btnReject = itemView.findViewById(R.id.btnReject)
            btnAccept = itemView.findViewById(R.id.btnAccept)
        }
    }
}
