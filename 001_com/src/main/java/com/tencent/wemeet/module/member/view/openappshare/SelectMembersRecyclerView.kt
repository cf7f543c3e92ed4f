/*
 * Lists selectable members in a vertical RecyclerView whose adapter wraps each Variant in a
 * SelectMemberViewHolder around a SelectMemberItemView. Callers push a new list with
 * notifyUserListSetChanged and get taps through setOnItemClickListener. Both calls forward to the
 * single adapter built in init.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.openappshare.viewholder.SelectMemberViewHolder
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView

@WemeetModule(name = "member")
class SelectMembersRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PoolSizeableRecyclerView(context, attrs, defStyleAttr) {

    private val mAdapter: MultiTypeBindableAdapter<Variant>

    init {
        layoutManager = LinearLayoutManager(context)
        // With the item animator removed, full list refreshes swap rows without animation.
        itemAnimator = null
        mAdapter = object : MultiTypeBindableAdapter<Variant>() {
            override fun createViewHolder(
                inflater: MultiTypeBindableAdapter.SimpleLayoutInflater, viewType: Int
            ): BindableViewHolder<Variant> {
                // Every view type inflates the same container layout. The cast requires its root
                // to be a SelectMemberItemView; any other root throws ClassCastException.
                val view = inflater.inflate(R.layout.wm_open_app_share_select_member_item_container)
                return SelectMemberViewHolder(view as SelectMemberItemView)
            }
        }
        adapter = mAdapter
    }

    fun notifyUserListSetChanged(data: ArrayList<Variant>) {
        mAdapter.notifyDataSetChanged(data)
    }

    fun setOnItemClickListener(listener: BaseBindableAdapter.OnItemClickListener<Variant>) {
        mAdapter.setOnItemClickListener(listener)
    }

}
