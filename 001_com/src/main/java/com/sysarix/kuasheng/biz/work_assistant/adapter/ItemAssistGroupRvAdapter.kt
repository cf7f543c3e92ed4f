/*
 * Shows date headers and message groups together in a RecyclerView, with list changes worked out
 * by an AsyncListDiffer. Callers pass a whole new list to submitList, and the differ compares it
 * with the current one through itemCallback. It then tells the adapter which rows were added,
 * removed, moved or changed. getItemViewType and both bind methods read the same currentList: type
 * 0 is a TimeItem header and type 1 is anything else. Changed group rows carry a payload and are
 * refreshed through bindPartial rather than a full bind, and every group view holder receives
 * status, isSubs and binderCallback.
 */
package com.sysarix.kuasheng.biz.work_assistant.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kuasheng.biz.work_assistant.R
import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistantGroup
import com.sysarix.kuasheng.biz.work_assistant.bean.TimeItem
import com.sysarix.kuasheng.biz.work_assistant.interf.BinderCallback
import com.sysarix.kuasheng.biz.work_assistant.viewholder.ItemAssistGroupRvViewHolder
import com.sysarix.kuasheng.biz.work_assistant.viewholder.TimeViewHolder

open class ItemAssistGroupRvAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by the four-argument constructor. Every list read here goes through it.
     */
    var differ: AsyncListDiffer<Any>? = null

    var context: Context? = null
    /**
     * Read when a group view holder is created and again on each group bind. Changing it through
     * update affects only binds that happen later.
     */
    var status: Int = 0
    var isSubs: Boolean = false
    var binderCallback: BinderCallback? = null

    constructor(
        context: Context?,
        status: Int,
        isSubs: Boolean,
        binderCallback: BinderCallback?,
    ) : this() {
        this.context = context
        this.status = status
        this.isSubs = isSubs
        this.binderCallback = binderCallback
        // itemCallback is already set at this point, because property initializers run in the
        // primary constructor before this body.
        this.differ = AsyncListDiffer(this, itemCallback)
    }

    private val itemCallback = object : DiffUtil.ItemCallback<Any>() {
        // A group is matched by messageTypeId. Two TimeItems count as the same item only when they
        // are equal, so a header that now stands for another date is removed and added.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is ItemAssistantGroup && newItem is ItemAssistantGroup -> {
                oldItem.messageTypeId == newItem.messageTypeId
            }

            else -> oldItem is TimeItem && newItem is TimeItem && oldItem == newItem
        }

        // DiffUtil calls this only after areItemsTheSame returned true, so both items have the
        // same type. TimeItems never need a rebind, and a group is unchanged only if every
        // compared field and messageVoSame agree.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            when (oldItem) {
                is TimeItem -> true

                else -> {
                    val oldItemVo = oldItem as ItemAssistantGroup
                    val newItemVo = (newItem as ItemAssistantGroup)
                    !((oldItemVo.messageNumber != newItemVo.messageNumber)
                            || (oldItemVo.messageDate != newItemVo.messageDate)
                            || (oldItemVo.noReadMessageDate != newItemVo.noReadMessageDate)
                            || (oldItemVo.messageTypeColor != newItemVo.messageTypeColor)
                            || (oldItemVo.doneNumber != newItemVo.doneNumber)
                            || (oldItemVo.messageNumber != newItemVo.messageNumber)
                            || !(TextUtils.equals(oldItemVo.messageTitle, newItemVo.messageTitle))
                            || !(TextUtils.equals(oldItemVo.form, newItemVo.form))
                            || !TextUtils.equals(oldItemVo.messageType, newItemVo.messageType)
                            || !(TextUtils.equals(
                        oldItemVo.messageTypeIcon,
                        newItemVo.messageTypeIcon
                    ))
                            || !messageVoSame(
                        oldItemVo,
                        newItemVo
                    ))
                }
            }

        // Because && binds tighter than ||, this is true when the two messages are equal, which
        // includes both being null. It is also true when both are present and every listed field
        // matches, while one null and one present gives false.
        fun messageVoSame(
            oldItemVo: ItemAssistantGroup,
            newItemVo: ItemAssistantGroup
        ): Boolean {
            val oldMessageVo: ItemAssistant? = oldItemVo.messageVo
            val newMessageVo: ItemAssistant? = newItemVo.messageVo

            return (oldMessageVo == newMessageVo)
                    || (oldMessageVo != null && newMessageVo != null)
                    && ((oldMessageVo!!.messageId == newMessageVo!!.messageId)
                    && (oldMessageVo.isShowTime == newMessageVo.isShowTime)
                    && (oldMessageVo.messageDate == newMessageVo.messageDate)
                    && (oldMessageVo.readStatus == newMessageVo.readStatus)
                    && (oldMessageVo.handleStatus == newMessageVo.handleStatus)
                    && (oldMessageVo.userUnsubscribeStatus == newMessageVo.userUnsubscribeStatus)
                    && (oldMessageVo.unsubscribeStatus == newMessageVo.unsubscribeStatus)
                    && (oldMessageVo.attentionStatus == newMessageVo.attentionStatus)
                    && (oldMessageVo.readType == newMessageVo.readType))
        }

        // DiffUtil asks for a payload only for the same item with changed contents. TimeItems
        // never reach here, since their contents always compare equal, so the cast to
        // ItemAssistantGroup holds.
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? = let {
            val newItem = newItem as ItemAssistantGroup
            Bundle().apply {
                putLong("messageDate", newItem.messageDate)
                putLong("messageNumber", newItem.messageNumber)
                putInt("messageTypeColor", newItem.messageTypeColor)
                putString("title", newItem.messageTitle)
                putString("messageType", newItem.messageType)
                putString("messageTypeIcon", newItem.messageTypeIcon)
            }

        }
    }

    /**
     * Does not notify the list, so rows already on screen show the new status only when they are
     * next bound.
     */
    fun update(status: Int) {
        this.status = status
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
            ItemAssistGroupRvViewHolder(
                context,
                LayoutInflater.from(context)
                    .inflate(R.layout.item_assist_group, parent, false),
                status,
                isSubs,
                binderCallback
            )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewType = getItemViewType(position)
        // The item comes from the same currentList that getItemViewType read, so the holder type
        // and the item class agree.
        val item = differ?.currentList?.get(position)

        when (viewType) {
            // The type checks guard the casts, so a holder whose item has an unexpected class is
            // left as it was.
            0 -> if (item is TimeItem) (holder as TimeViewHolder).bind(item)
            else -> if (item is ItemAssistantGroup) (holder as ItemAssistGroupRvViewHolder).bind(
                item,
                status
            )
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
            // Headers are always fully rebound, whether or not payloads came.
            0 -> if (item is TimeItem) {
                (holder as TimeViewHolder).bind(item)
            }

            else -> {
                // An empty payload list means a full bind. Otherwise the Bundle values are not
                // read, and bindPartial refreshes the row from the current item and status.
                if (payloads.isEmpty()) {
                    onBindViewHolder(holder, position)
                } else {
                    if (item is ItemAssistantGroup) {
                        (holder as ItemAssistGroupRvViewHolder).bindPartial(
                            item,
                            status
                        )
                    }
                }
            }
        }
    }

    /**
     * The list is empty before the first submitList. The !! needs differ to have been set by the
     * four-argument constructor.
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
     * The diff runs in the background, and callback runs once the new list has become current. A
     * null list clears every row.
     */
    fun submitList(list: List<Any>?, callback: () -> Unit) {
        differ?.submitList(list) {
            callback()
        }
    }

    /**
     * The rows being shown now. It changes only when a submitted list is committed.
     */
    val currentList: MutableList<Any>?
        get() = differ?.currentList
}
