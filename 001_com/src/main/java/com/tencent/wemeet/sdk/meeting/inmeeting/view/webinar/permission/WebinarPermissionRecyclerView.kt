/*
 * Shows a vertical list of permission requests. Each item is a Variant map whose fields fill the
 * nickname, role, description, avatar and two button labels. The accept and reject buttons report
 * the request's id and the choice to a handler supplied from outside. notifyDataChange replaces
 * the whole list at once. setPermissionHandler must be called before any button is tapped, because
 * the handler is lateinit.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmWebinarPermissionItemViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.umeng.analytics.autotrack.ClickTracker

internal class WebinarPermissionRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context)
        // With no item animator, replacing every item at once redraws without change animations.
        itemAnimator = null
    }

    /**
     * Starts from an empty list, so no rows appear until notifyDataChange is called.
     */
    private val mAdapter: BindableAdapter<Variant> =
            BindableAdapter(
                    viewHolderCreator = ::PermissionHolder,
                    layoutId = R.layout.wm_webinar_permission_item_view,
                    data = Variant.newList().toMutableList()
            )

    /**
     * Init blocks and property initializers run in declaration order, so this block must come
     * after mAdapter; placed above it, it would read a not-yet-set field.
     */
    init {
        adapter = mAdapter
    }

    interface PermissionHandler {
        fun handlePermission(id: String, accept: Boolean)
    }

    /**
     * Replaces all items and redraws the whole list; there is no per-item diffing.
     */
    fun notifyDataChange(list: Variant.List) {
        mAdapter.notifyDataSetChanged(list.toMutableList())
    }

    /**
     * Reading this before setPermissionHandler throws UninitializedPropertyAccessException, which
     * would happen on the first button tap.
     */
    private lateinit var mPermissionHandler: PermissionHandler

    fun setPermissionHandler(handler: PermissionHandler) {
        mPermissionHandler = handler
    }

    inner class PermissionHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {
        private val binding = WmWebinarPermissionItemViewBinding.bind(itemView)
        override fun onBind(pos: Int, item: Variant) {
            // Filled from the item's map below and captured by both click listeners.
            var permissionId = ""

            item.asMap().let {
                binding.tvNick.text = it.getString("ApplyPermissionListListUIFields_kStringApplyPermissionInfoNickName")
                binding.tvRole.text = it.getString("ApplyPermissionListListUIFields_kStringApplyPermissionInfoRole")
                binding.btnReject.text = it.getString("ApplyPermissionListListUIFields_kStringApplyPermissionInfoRejectButtonTitle")
                binding.btnAccept.text = it.getString("ApplyPermissionListListUIFields_kStringApplyPermissionInfoConfirmButtonTitle")
                binding.permissionDesc.text = it.getString("ApplyPermissionListListUIFields_kStringApplyPermissionInfoPermissionDesc")
                binding.ivAvatar.load(it)

                permissionId = it.getString("ApplyPermissionListListUIFields_kStringApplyPermissionInfoPermissionId")
            }

            // Listeners are reset on every bind, so a recycled row reports the id of the item it
            // currently shows, not an earlier one.
            binding.btnAccept.setOnClickListener {
                mPermissionHandler.handlePermission(permissionId, true)
                ClickTracker.trackViewOnClick(it)
            }
            binding.btnReject.setOnClickListener {
                mPermissionHandler.handlePermission(permissionId, false)
                ClickTracker.trackViewOnClick(it)
            }
        }
    }
}
