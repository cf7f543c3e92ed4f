/*
 * Shows live chat messages in a landscape list with the newest message at the top, by reading the
 * backing list in reverse. Each row becomes one styled string: the sender name, two spaces, then
 * every content piece of the message. Normal messages get a bubble background and a coloured name,
 * and other messages get muted plain text. updateList takes the shared chat list from
 * LivePlayerController and redraws every row.
 */
package com.tencent.wemeet.module.meetinglive.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.meetinglive.R
import com.tencent.wemeet.sdk.live.LiveChatBean
import com.tencent.wemeet.sdk.live.LivePlayerController

class LivePlayerLandChatAdapter(var list: ArrayList<LiveChatBean>, var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.wm_item_live_player_land_chat, parent, false)
        return Holder(view)
    }



    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // newest messages are shown first
        val newPosition: Int = (itemCount - 1) - position
        if (newPosition < 0 ) {
            return
        }
        var userName = list[newPosition].name
        // An empty content list leaves just the name plus two spaces, so the string is always
        // longer than the name.
        val style = SpannableStringBuilder(userName).apply {
            append("  ")
            val chatContentList = list[newPosition].contentBeanList
            for (item in chatContentList) {
                val url = item.content
                append(url)
            }
        }

        holder.itemView.apply {
            val tvChatLand = findViewById<TextView>(R.id.landChatContent)
            val adapterContext = this@LivePlayerLandChatAdapter.context
            // Any type other than NORMAL, such as SYSTEM, falls to the else branch. Rows are
            // recycled, so each branch sets both background and text colour to clear styling left
            // by the other branch.
            if (list[newPosition].type == NORMAL) {
                tvChatLand.setTextColor(adapterContext.resources.getColor(R.color.wm_white_trans60))
                tvChatLand.background = adapterContext.resources.getDrawable(R.drawable.wm_bg_land_chat_item)
                // Your own name and other senders' names get different colours.
                val nameSpan = if (list[newPosition].isSelf) {
                    ForegroundColorSpan(adapterContext.resources.getColor(R.color.wm_live_chat_item_name))
                } else {
                    ForegroundColorSpan(adapterContext.resources.getColor(R.color.wm_live_chat_item_other_name))

                }
                if (list[newPosition].name.isNotEmpty()) {
                    val nameLength = list[newPosition].name.length
                    // The span covers only the name. For example, name "Ann" in "Ann  hi" colours
                    // characters 0 to 3.
                    if (nameLength > 0 &&  style.length > nameLength) {
                        style.setSpan(nameSpan, 0, nameLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                }
            } else {
                tvChatLand.setBackgroundColor(getColor(R.color.wm_white_trans0))
                tvChatLand.setTextColor(adapterContext.resources.getColor(R.color.wm_white_trans40))
            }
            tvChatLand.text = style
        }

    }

    fun updateList() {
        // This swaps the reference to the controller's list instead of copying it.
        // notifyDataSetChanged then rebinds every visible row.
        list = LivePlayerController.chatList
        notifyDataSetChanged()
    }

    /**
     * These are the values compared against LiveChatBean.type.
     */
    companion object {
        val NORMAL = 0
        val SYSTEM = 1
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
