/*
 * A vertical RecyclerView of selected members, where each row is a SelectedMemberItemView wrapped
 * in a SelectedMemberViewHolder. A delete click travels from a row to this view, which is every
 * row's OnDeleteClickListener, and then to one OnDeleteIconClickListener set from outside. Callers
 * replace the shown list through notifyUserListSetChanged.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.openappshare.viewholder.SelectedMemberViewHolder
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView

@WemeetModule(name = "member")
class SelectedMembersRecyclerView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    style: Int = 0
) : PoolSizeableRecyclerView(context, attributes, style), SelectedMemberItemView.OnDeleteClickListener {

    // region notify data changed
    fun notifyUserListSetChanged(data: ArrayList<Variant>) {
        // Hands the whole new list to the adapter instead of applying item-level changes.
        mAdapter.notifyDataSetChanged(data)
    }
    // endregion

    // region member item click events
    interface OnDeleteIconClickListener {
        fun onDeleteIconClick(data: Variant?)
    }

    /**
     * Passes the row's data on unchanged; the click is dropped if no listener is set.
     */
    override fun onDeleteClick(data: Variant?) {
        mListener?.onDeleteIconClick(data)
    }

    fun setOnDeleteIconClickListenr(listener: OnDeleteIconClickListener) {
        mListener = listener
    }
    // endregion

    private val mAdapter: MultiTypeBindableAdapter<Variant> =
        object : MultiTypeBindableAdapter<Variant>() {
            override fun createViewHolder(
                inflater: SimpleLayoutInflater,
                viewType: Int
            ): BindableViewHolder<Variant> {
                // Every viewType inflates the same layout, and the cast assumes its root is a
                // SelectedMemberItemView; any other root throws ClassCastException.
                val itemView = inflater.inflate(R.layout.wm_open_app_share_selected_member_item_container)
                    .apply {
                        (this as SelectedMemberItemView).setOnDeleteClickListener(this@SelectedMembersRecyclerView)
                    }
                return SelectedMemberViewHolder(itemView as SelectedMemberItemView)
            }
        }

    private var mListener: OnDeleteIconClickListener? = null

    /**
     * Runs after mAdapter and mListener are initialized, so the adapter assigned here is never
     * null. Setting itemAnimator to null turns off the default item-change animations.
     */
    init {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = null
        adapter = mAdapter
    }
}
