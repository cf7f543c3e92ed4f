/*
 * Shows a vertical list of rooms driven by a stateful view model: the list property handler turns
 * each incoming entry into a map and replaces the adapter's whole data set, while the title
 * property handler sets the header text. The list and its adapter are wired in onFinishInflate, so
 * mAdapter exists only after inflation finishes, and a list update arriving earlier would throw on
 * the uninitialized lateinit. Each row holder reads a room name and id from its map, shows the
 * name and hands the id to the row view when that view is a BreakoutRoomItemView.
 */
package com.tencent.wemeet.module.breakoutroom.view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.breakoutroom.R
import com.tencent.wemeet.module.breakoutroom.databinding.WmFragmentBreakoutRoomListBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.drawable.SizedColorDrawable
import com.tencent.wemeet.sdk.ktextensions.dp

@WemeetModule(name = "breakout_room")
class BreakoutRoomListView : LinearLayout, MVVMView<StatefulViewModel> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    /**
     * Because attachToRoot is true, the layout's views become children of this LinearLayout as
     * soon as the instance is constructed.
     */
    private val binding = WmFragmentBreakoutRoomListBinding.inflate(LayoutInflater.from(context), this, true)

    override val viewModelType: Int
        get() = 3

    private lateinit var mAdapter: BindableAdapter<Variant.Map>

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    @VMProperty(name = 584299)
    fun onBindListUpdate(data: Variant.List){
        // Each entry goes through copy() before asMap(), so the adapter holds what copy() returns
        // rather than the incoming list's elements.
        notifyUserListSetChanged(data = data.map {
            it.copy().asMap()
        })
    }

    @VMProperty(name = 778674)
    fun onBindTitleUpdate(data: String){

       binding.tvBreakOutRoomTitle.text = data

    }


    private fun initView() {
        binding.breakOutRoomDiscussRV.layoutManager = LinearLayoutManager(context)

        // Every row inflates the same container layout, and the inflated view is passed to a new
        // BreakOutRoomListAdapter holder.
        mAdapter = BindableAdapter<Variant.Map>({ BreakOutRoomListAdapter(it) }, R.layout.wm_break_out_room_discuss_container)
        binding.breakOutRoomDiscussRV.setAdapter(mAdapter)
        // The divider drawable is 0 wide and half a dp tall in wm_k3; at density 3, 0.5.dp is 1.5
        // and toInt() truncates it to 1 pixel.
        binding.breakOutRoomDiscussRV.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(
                    SizedColorDrawable(
                            Size(0, 0.5.dp.toInt()),
                            context.getColorCompat(R.color.wm_k3)
                    )
            )
        })
    }

    /**
     * 更新userList列表
     */
    private fun notifyUserListSetChanged(data: List<Variant.Map>) {
        // The same list is cleared and refilled before a full data-set change is signalled, so an
        // empty input leaves an empty list.
        mAdapter.data.clear()
        mAdapter.data.addAll(data)
        mAdapter.notifyDataSetChanged()
    }

    inner class BreakOutRoomListAdapter(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {
        override fun onBind(pos: Int, item: Variant.Map) {
            val tempView = itemView
            // The id is used only when the row view is a BreakoutRoomItemView; other row views
            // just show the name.
            val roomId = item.getInteger("BreakoutRoomAssignmentRoomListFields_kIntegerRoomId")
            itemView.findViewById<TextView>(R.id.breakOutRoomItemTv).text = item.getString("BreakoutRoomAssignmentRoomListFields_kStringRoomName")
            (tempView as? BreakoutRoomItemView)?.setInitRoomParams(roomId)
        }
    }
}
