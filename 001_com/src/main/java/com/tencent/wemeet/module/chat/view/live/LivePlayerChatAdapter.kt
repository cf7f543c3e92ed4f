/*
 * A RecyclerView adapter that shows live chat entries newest first. Each row is one text view
 * holding the sender name, two spaces, then the message's content pieces joined in order. Normal
 * messages get a drawable background and a name coloured by whether they are the user's own. Every
 * other type is drawn as faint text on a transparent background. updateList replaces the list with
 * the controller's shared chat list and redraws all rows.
 */
package com.tencent.wemeet.module.chat.view.live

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
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.live.LiveChatBean
import com.tencent.wemeet.sdk.live.LivePlayerController

class LivePlayerChatAdapter(var list: ArrayList<LiveChatBean>, var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Compared with LiveChatBean.type. Any type other than NORMAL falls into the same
         * non-normal styling, so SYSTEM has no branch of its own.
         */
        val NORMAL = 0
        val SYSTEM = 1
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * All rows share one layout, whatever the viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.wm_item_live_player_chat, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Items are shown in reverse order, the newest message first
        val index = itemCount - position
        var indexInt = index - 1
        // Only possible if position is at or beyond itemCount. In that case the row is left as it
        // was bound before.
        if (indexInt < 0) {
            return
        }
        val chatBean = list[indexInt]
        val spannableString = SpannableStringBuilder(chatBean.name)
        spannableString.append("  ")
        for (content in chatBean.contentBeanList) {
            spannableString.append(content.content)
        }

        val chatContentTV = viewHolder.itemView.findViewById<TextView>(R.id.chatContent)

        // Each branch sets both the text colour and the background, so a recycled row never keeps
        // the other branch's look.
        if (chatBean.type == NORMAL) {
            chatContentTV.setTextColor(context.resources.getColor(R.color.wm_white))
            chatContentTV.background =
                context.resources.getDrawable(R.drawable.wm_bg_live_playing_icon)
            var colorSpan = if (chatBean.isSelf) {
                ForegroundColorSpan(context.resources.getColor(R.color.wm_live_chat_item_name))
            } else {
                ForegroundColorSpan(context.resources.getColor(R.color.wm_live_chat_item_other_name))
            }
            // The colour span covers exactly the name characters, 0 up to the name's length. It is
            // applied only when the name is non-empty and the built text is longer than the name.
            if (chatBean.name.isNotEmpty() && list[indexInt].name.length > 0 && spannableString.length > list[indexInt].name.length) {
                spannableString.setSpan(
                    colorSpan,
                    0,
                    list[indexInt].name.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        } else {
            chatContentTV.setBackgroundColor(viewHolder.itemView.getColor(R.color.wm_white_trans0))
            chatContentTV.setTextColor(context.resources.getColor(R.color.wm_white_trans40))
        }
        chatContentTV.text = spannableString
    }

    fun updateList()  {
        // Takes the controller's list object itself, so later appends by the receiver view show up
        // after the next refresh.
        list = LivePlayerController.chatList
        notifyDataSetChanged()
    }
}
