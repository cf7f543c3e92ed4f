/*
 * A vertical list of Section items shown through a GroupListViewAdapter that the view creates
 * itself. Every constructor runs init, which sets up the layout manager, the adapter, a loading
 * layout as the empty view and both click bridges, and turns off the default animator and nested
 * scrolling. The bridges ignore items whose itemType is 1 and pass the others to the listeners
 * stored by setOnItemClick and setOnLongItemClick. Those fields are read on each event, so the
 * listeners can be set at any time.
 */
package com.sysarix.kuasheng.common.ui.grouplist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sysarix.kuasheng.common.kit.util.RecyclerViewUtil
import com.sysarix.kuasheng.common.ui.R

class GroupListView : RecyclerView {

    private var adapter: GroupListViewAdapter? = null
    private var listener: OnItemClickListener? = null
    private var longClickListener: OnItemLongClickListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        adapter = GroupListViewAdapter()
        layoutManager = LinearLayoutManager(context).also {
            it.orientation = RecyclerView.VERTICAL
        }
        setAdapter(adapter)
        // The empty view is shown whenever the list has no data, so an empty result also shows the
        // loading layout.
        adapter?.setEmptyView(R.layout.layout_loading_list)
        adapter?.setOnItemClickListener(onItemClickListener)
        adapter?.setOnItemLongClickListener(onItemLongClickListener())
        RecyclerViewUtil.closeDefaultAnimator(this)
        isNestedScrollingEnabled = false
    }

    private fun onItemLongClickListener(): com.chad.library.adapter.base.listener.OnItemLongClickListener {
        return object : com.chad.library.adapter.base.listener.OnItemLongClickListener {
            override fun onItemLongClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {
                // The cast holds because the adapter only holds Section items.
                val data = baseQuickAdapter.getItem(position) as Section
                // 类型为1的项不响应长按
                if (data.itemType == 1) {
                    return false
                }
                if (longClickListener != null) {
                    longClickListener?.onItemLongClick(data, position)
                    // Returning true marks the long press as consumed.
                    return true
                }
                // Returns false when no long-press callback is set, so the long press is not
                // reported as consumed.
                return false
            }
        }
    }
    /**
     * Property initializers run before any secondary constructor body, so this is already set when
     * init passes it to the adapter.
     */
    private val onItemClickListener =
        com.chad.library.adapter.base.listener.OnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as Section
            // 类型为1的项不响应点击
            if (data.itemType == 1) {
                return@OnItemClickListener
            }
            if (listener != null) {
                listener?.onItemClick(data, position)
            }
        }

    fun addSectionItem(section: Section) {
        adapter?.addData(section)
    }

    fun setSectionItems(section: List<Section>) {
        adapter?.setList(section)
    }

    /**
     * Rebinds every row, for example after Section objects have been changed in place.
     */
    fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun setOnItemClick(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setOnLongItemClick(listener: OnItemLongClickListener) {
        longClickListener = listener
    }
}
