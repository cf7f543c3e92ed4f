/*
 * Drives a RecyclerView from a mutable item list and turns touches on each row into item events.
 * When a holder is created, the adapter installs either the holder's own touch listener or a
 * gesture-detector listener, and it replaces the accessibility click action. Each gesture reads
 * the holder's current position, checks it against the list, and goes to the registered
 * OnItemClickListener if there is one, or else to the holder's own hooks. The notify methods
 * change data first and then report the change.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * The list passed in is kept as is, not copied, so the in-place notify methods below also change
 * the caller's list; only the diff overload swaps in a new list.
 */
sealed class BaseBindableAdapter<T : Any>(
    var data: MutableList<T>
) : RecyclerView.Adapter<BindableViewHolder<T>>() {
    private var mOnItemClickListener: OnItemClickListener<T>? = null

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        this.mOnItemClickListener = listener
    }

    abstract fun createViewHolderInternal(parent: ViewGroup, viewType: Int): BindableViewHolder<T>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<T> {
        val holder = createViewHolderInternal(parent, viewType)

        // A holder's own listener replaces all of the gesture routing below, though the
        // accessibility click further down is still installed.
        val listener = holder.getTouchListener() ?: object : View.OnTouchListener {
            //手势处理
            val gd = GestureDetector(
                parent.context,
                object : GestureDetector.SimpleOnGestureListener() {
                    // Every callback here returns false, so onTouch never reports events as
                    // consumed and the item view's own touch handling still runs.
                    override fun onDown(e: MotionEvent): Boolean {
                        LoggerHolder.log(7, LogTag.DEFAULT.name, "onDown", null, "unknown_file", "unknown_method", 0)
                        return false
                    }

                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        LoggerHolder.log(7, LogTag.DEFAULT.name, "onSingleTapUp", null, "unknown_file", "unknown_method", 0)
                        // This fires on the first finger-up, before any double tap is known, so a
                        // double tap also produces one item click first.
                        performItemClick(holder)
                        return false
                    }

                    override fun onLongPress(e: MotionEvent) {
                        super.onLongPress(e)
                        performItemLongClick(holder)
                    }

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        LoggerHolder.log(7, LogTag.DEFAULT.name, "onItemDoubleClick", null, "unknown_file", "unknown_method", 0)
                        // Double taps go only to the holder, never to OnItemClickListener; the
                        // position is read at gesture time because the holder may have been
                        // rebound since creation.
                        val pos = holder.adapterPosition
                        if (RecyclerView.NO_POSITION == pos) {
                            LoggerHolder.log(3, LogTag.DEFAULT.name, "pos is RecyclerView.NO_POSITION", null, "unknown_file", "unknown_method", 0)
                            return false
                        }
                        if (pos in 0 until itemCount) {
                            holder.onDoubleTap(pos, getItem(pos))
                        }
                        return false
                    }

                    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                        LoggerHolder.log(7, LogTag.DEFAULT.name, "onDoubleTapEvent", null, "unknown_file", "unknown_method", 0)
                        return false
                    }
                })

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return gd.onTouchEvent(event)
            }
        }
        holder.itemView.apply {
            setOnTouchListener(listener)
            // The default listener never consumes ACTION_DOWN, so a clickable view is what claims
            // the gesture and lets later events reach the detector.
            isClickable = holder.itemClickable
        }

        // 可以通过这个接口方法来处理来自 talkback 的回调事件，仅用于处理辅助功能，相当于直接调用了 performClick()
        ViewCompat.replaceAccessibilityAction(
            holder.itemView,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            null
        ) { view, _ ->
            // 如果 view 自身设置了点击事件，优先交给它处理
            if (view.hasOnClickListeners()) {
                view.performClick()
                true
            } else {
                // Yields false only when the holder has no position, per performItemClick.
                performItemClick(holder)
            }
        }
        return holder
    }

    /**
     * A registered listener takes precedence over the holder's onSingleLongTap; nothing runs when
     * the position is missing or outside the list.
     */
    private fun performItemLongClick(viewHolder: BindableViewHolder<T>) {
        val pos = viewHolder.adapterPosition
        if (RecyclerView.NO_POSITION == pos) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "pos is RecyclerView.NO_POSITION", null, "unknown_file", "unknown_method", 0)
            return
        }
        if (pos in 0 until itemCount) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemLongClick(pos, getItem(pos))
            } else {
                viewHolder.onSingleLongTap(pos, getItem(pos))
            }
        }
    }

    /**
     * The result only feeds the accessibility action: false for NO_POSITION, true otherwise, even
     * when an out-of-range position means nothing was called.
     */
    private fun performItemClick(viewHolder: BindableViewHolder<T>): Boolean {
        val pos = viewHolder.adapterPosition
        if (RecyclerView.NO_POSITION == pos) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "pos is RecyclerView.NO_POSITION", null, "unknown_file", "unknown_method", 0)
            return false
        }
        if (pos in 0 until itemCount) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemClick(pos, getItem(pos))
            } else {
                viewHolder.onSingleTap(pos, getItem(pos))
            }
        }
        return true
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Every item read in this class goes through this, so an override changes binding and click
     * items alike; positions outside data throw.
     */
    open fun getItem(position: Int): T {
        return data[position]
    }

    override fun onBindViewHolder(holder: BindableViewHolder<T>, position: Int) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "holder = $holder, position = $position", null, "unknown_file", "unknown_method", 0)
        holder.bind(position, getItem(position))
    }

    /**
     * Refills the same list object, so passing data itself would clear it before copying and leave
     * it empty.
     */
    fun notifyDataSetChanged(list: List<T>) {
        data.run {
            clear()
            addAll(list)
        }
        notifyDataSetChanged()
    }

    fun notifyDataSetCleared() {
        data.run {
            clear()
        }
        notifyDataSetChanged()
    }

    /**
     * Example: with 3 items and a 2-item list, front = false appends and reports positions 3..4;
     * front = true prepends and reports 0..1, shifting the old items to 2..4.
     */
    fun notifyItemRangeInserted(list: List<T>, front: Boolean) {
        if (front) {
            data.addAll(0, list)
            notifyItemRangeInserted(0, list.size)
        } else {
            val originSize = data.size
            data.addAll(list)
            notifyItemRangeInserted(originSize, list.size)
        }
    }

    /**
     * The new item goes out as the change payload; since the payload overload of onBindViewHolder
     * is not overridden, the holder is simply rebound. An out-of-range position throws.
     */
    fun notifyDataSetItemReplaced(postion: Int, item: T) {
        data.removeAt(postion)
        data.add(postion, item)
        notifyItemChanged(postion, item)
    }

    fun notifyDataSetItemDeleted(position: Int) {
        data.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Removes every element equal to one in list, duplicates included, then refreshes the whole
     * list.
     */
    fun notifyItemRangeDeleted(list: List<T>) {
        data.removeAll(list)
        notifyDataSetChanged()
    }

    /**
     * The diff runs synchronously against the current data, without move detection; data must be
     * replaced before dispatchUpdatesTo so the RecyclerView sees the new items while applying
     * updates.
     */
    fun notifyDataSetChanged(newList: List<T>, diffCallback: DiffCallback<T>) {
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return data.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return diffCallback.areItemsTheSame(
                    data[oldItemPosition],
                    newList[newItemPosition]
                )
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return diffCallback.areContentsTheSame(
                    data[oldItemPosition],
                    newList[newItemPosition]
                )
            }
        }, false)
        // A copy is stored, so later in-place changes through this adapter leave newList
        // untouched.
        this.data = newList.toMutableList()
        result.dispatchUpdatesTo(this)
    }

    interface OnItemClickListener<T> {
        fun onItemClick(pos: Int, item: T) {

        }

        fun onItemLongClick(pos: Int, item: T) {

        }
    }

    interface DiffCallback<T> {
        fun areItemsTheSame(oldItem: T, newItem: T): Boolean
        fun areContentsTheSame(oldItem: T, newItem: T): Boolean
    }

    companion object {
        private const val TAG = "BindableAdapter"
    }
}
