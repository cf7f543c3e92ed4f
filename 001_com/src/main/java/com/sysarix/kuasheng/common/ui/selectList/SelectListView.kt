/*
 * A vertical RecyclerView that shows SelectSection rows through its own SelectListViewAdapter and
 * passes row clicks to one OnSelectItemClickListener. Every constructor runs init, which sets up
 * the layout manager, adapter, empty view and click bridge before any data arrives. Callers then
 * feed rows with addSectionItem or setSectionItems and register a listener with setOnItemClick.
 */
package com.sysarix.kuasheng.common.ui.selectList

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sysarix.kuasheng.common.kit.util.RecyclerViewUtil
import com.sysarix.kuasheng.common.ui.R

class SelectListView:RecyclerView {
    private var adapter:SelectListViewAdapter? =null
    //监听item点击
    private var listener:OnSelectItemClickListener? = null
    /**
     * The cast holds because the adapter is typed on SelectSection; when no listener has been set
     * the click is dropped.
     */
    private val onItemClickListener = OnItemClickListener { adapter, _, position ->
        val item = adapter.getItem(position) as SelectSection
        // 类型为1的项不响应点击
        if(item.itemType == 1){
            return@OnItemClickListener
        }
        listener?.onItemClick(item,position)

    }
    constructor(context: Context) : super(context) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }
    /**
     * Shared by all three constructors. The loading layout is the empty view, so an empty list
     * shows as loading until data is added.
     */
    private fun init(context: Context){
        adapter = SelectListViewAdapter()
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        layoutManager = manager
        setAdapter(adapter)
        adapter?.setEmptyView(R.layout.layout_loading_list)
        adapter?.setOnItemClickListener(onItemClickListener)
        RecyclerViewUtil.closeDefaultAnimator(this)
        // With nested scrolling off, the list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        isNestedScrollingEnabled = false
    }


    /**
     * 添加一个选项
     *
     * @param section selectSection
     */
    fun addSectionItem(section:SelectSection){
        adapter?.addData(section)
    }

    /**
     * Replaces the whole data set, while addSectionItem appends one row.
     */
    fun setSectionItems(section:List<SelectSection>){
        adapter?.setList(section)
    }
    /**
     * Rebinds every row, for when SelectSection objects were changed in place.
     */
    fun notifyDataSetChanged(){
        adapter?.notifyDataSetChanged()
    }

    /**
     * 监听选项被点击了
     *
     * @param listener onSelectItemClickListener
     */
    fun setOnItemClick(listener: OnSelectItemClickListener){
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener
    }

}
