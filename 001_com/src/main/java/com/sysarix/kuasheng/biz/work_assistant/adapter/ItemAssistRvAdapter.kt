/*
 * Shows single messages and date headers in a RecyclerView, with list differences worked out by an
 * AsyncListDiffer and applied as row inserts, removals, moves and changes. submitList hands a new
 * list to the differ, and every bind and type lookup reads its currentList. Type 0 is a TimeItem
 * header and type 1 is anything else. Changed message rows carry a Bundle payload and go through
 * bindPartial, while headers are always fully rebound. Each message view holder receives the
 * status, type color, isSubs and binderCallback values when it is created.
 */
package com.sysarix.kuasheng.biz.work_assistant.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kuasheng.biz.work_assistant.R
import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.bean.TimeItem
import com.sysarix.kuasheng.biz.work_assistant.interf.BinderCallback
import com.sysarix.kuasheng.biz.work_assistant.viewholder.ItemAssistRvViewHolder
import com.sysarix.kuasheng.biz.work_assistant.viewholder.TimeViewHolder

class ItemAssistRvAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by the five-argument constructor, which runs after the primary constructor has
     * initialized itemCallback.
     */
    var differ: AsyncListDiffer<Any>? = null

    var context: Context? = null
    /**
     * Read only in onCreateViewHolder, so changing it, or messageTypeColor or isSubs, affects only
     * holders created afterwards.
     */
    var messageStatus: Int = 0
    var messageTypeColor: Int = 0
    var isSubs = false
    var binderCallback: BinderCallback? = null

    constructor(
        context: Context?,
        messageStatus: Int,
        messageTypeColor: Int,
        isSubs: Boolean,
        binderCallback: BinderCallback?,
    ) : this() {
        this.context = context
        this.messageStatus = messageStatus
        this.messageTypeColor = messageTypeColor
        this.isSubs = isSubs
        this.binderCallback = binderCallback

        differ = AsyncListDiffer(this, itemCallback)
    }

    private val itemCallback = object : DiffUtil.ItemCallback<Any>() {
        // Messages match by messageId, and any two TimeItems count as the same item. A header row
        // is therefore kept in place of being removed and added, even when it stands for another
        // date.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is ItemAssistant && newItem is ItemAssistant -> {
                oldItem.messageId == newItem.messageId
            }

            else -> oldItem is TimeItem && newItem is TimeItem
        }

        // TimeItems always report equal contents, so no header is marked changed by a diff. A
        // message is unchanged only when every listed status and date field matches.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return try {
                when (oldItem) {
                    is TimeItem -> {
                        true
                    }

                    else -> {
                        val oldItemVo = oldItem as ItemAssistant
                        val newItemVo = newItem as ItemAssistant

                        (oldItemVo.isShowTime == newItemVo.isShowTime)
                                && (oldItemVo.readStatus == newItemVo.readStatus)
                                && (oldItemVo.handleStatus == newItemVo.handleStatus)
                                && (oldItemVo.messageDate == newItemVo.messageDate)
                                && (oldItemVo.userUnsubscribeStatus == newItemVo.userUnsubscribeStatus)
                                && (oldItemVo.unsubscribeStatus == newItemVo.unsubscribeStatus)
                                && (oldItemVo.attentionStatus == newItemVo.attentionStatus)
                                && (oldItemVo.readType == newItemVo.readType)
                    }
                }
            } catch (e: Exception) {
                // Any exception, such as a failed cast, is printed and reported as changed
                // content, so that row is rebound.
                e.printStackTrace()
                return false
            }
        }

        // The safe cast gives null for anything but an ItemAssistant, and then an empty Bundle is
        // returned. Either way the payload list is not empty, so the partial path is chosen.
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? = let {
            val newItem = newItem as? ItemAssistant
            Bundle().apply {
                newItem?.run {
                    putBoolean("showTime", isShowTime)
                    putLong("readStatus", readStatus)
                    putLong("handleStatus", handleStatus)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        0 -> // Time header
            TimeViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_time, parent, false)
            )

        else -> // Regular item
            ItemAssistRvViewHolder(
                context,
                LayoutInflater.from(context)
                    .inflate(R.layout.item_assist, parent, false),
                messageStatus,
                messageTypeColor,
                isSubs,
                binderCallback
            )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewType = getItemViewType(position)
        val item = differ?.currentList?.get(position)

        when (viewType) {
            0 -> if (item is TimeItem) (holder as TimeViewHolder).bind(item)
            else -> if (item is ItemAssistant) (holder as ItemAssistRvViewHolder).bind(item)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val viewType = getItemViewType(position)
        val item = differ?.currentList?.get(position)

        when (viewType) {
            0 -> if (item is TimeItem) {
                (holder as TimeViewHolder).bind(item)
            }

            else -> {
                // A full bind happens only when no payload came. The Bundle values are not read,
                // and bindPartial takes the current item.
                if (payloads.isEmpty()) {
                    onBindViewHolder(holder, position)
                } else {
                    if (item is ItemAssistant) {
                        (holder as ItemAssistRvViewHolder).bindPartial(item)
                    }
                }

            }
        }
    }

    /**
     * The list is empty before the first submitList. The !! needs differ to have been set by the
     * five-argument constructor.
     */
    override fun getItemCount(): Int = differ?.currentList?.size!!

    override fun getItemViewType(position: Int): Int {
        val item = differ?.currentList?.get(position)
        return when (item) {
            is TimeItem -> 0
            else -> 1
        }
    }

    /**
     * A null list is ignored: the rows stay and callback is never called. Otherwise callback runs
     * once the differ has made the new list current.
     */
    fun submitList(list: List<Any>?, callback: () -> Unit) {
        list?.let {
            differ?.submitList(it) {
                callback()
            }
        }
    }

    val currentList: MutableList<Any>?
        get() = differ?.currentList
}
