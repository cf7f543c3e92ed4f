/*
 * Shows the invite list: a header, a confirm button and a RecyclerView whose rows are driven by
 * the view model rather than by local data. The view model pushes the row count, and the adapter
 * creates that many rows with Unit items. Each row only passes its position to its inner invite
 * item view, which resolves its own content. After every count change the view asks the view model
 * to rebind indexes 0 to count. Header texts, confirm enablement and the confirm click also travel
 * through the view model.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsInviteItemBinding
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsInviteViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "company_contacts")
class InviteView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(4)

    /**
     * Passing this as parent attaches the inflated layout to this ConstraintLayout, and because
     * the property is declared before init, binding is ready when init runs.
     */
    private val binding = WmCompanyContactsInviteViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * No backing list: getItem returns Unit and the size comes from itemCount, so the list changes
     * only when onInviteListCountChanged updates that field and notifies.
     */
    private val adapter = object : MultiTypeBindableAdapter<Unit>() {
        override fun getItem(position: Int) {}

        override fun createViewHolder(inflater: SimpleLayoutInflater, viewType: Int): BindableViewHolder<Unit> {
            // Every row uses the same layout whatever viewType is passed.
            return ItemViewHolder(inflater.inflate(R.layout.wm_company_contacts_invite_item))
        }

        override fun getItemCount(): Int {
            return this@InviteView.itemCount
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The throttled listener keeps rapid taps from sending a burst of confirm events.
        binding.tvConfirm.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            viewModel.handle(655219)
        }
    }

    init {
        binding.rvInviteListView.adapter = adapter
        binding.rvInviteListView.layoutManager = LinearLayoutManager(context)
        binding.rvInviteListView.setHasFixedSize(true)
        // Without an item animator, the full refreshes from notifyDataSetChanged redraw with no
        // change animations.
        binding.rvInviteListView.itemAnimator = null
    }

    /**
     * The host must call onStart and onStop from its own lifecycle; they only forward to the
     * embedded contacts safety view.
     */
    fun onStart() {
        binding.contactsSafetyView.onStart()
    }

    fun onStop() {
        binding.contactsSafetyView.onStop()
    }

    @VMProperty(704978)
    fun onUiUpdate(data: Variant.Map) {
        // The header shows the count text supplied by the view model, not a value built from
        // itemCount.
        binding.tvHeadTitle.text = data.getString("InviteListUiUpdateFields_kStringCountText")
        binding.tvConfirm.text = data.getString("InviteListUiUpdateFields_kStringFoldUpBtnText")
    }

    @VMProperty(1028646)
    fun onConfirmBtnStatedChanged(enable: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enable = $enable", null, "unknown_file", "unknown_method", 0)
        binding.tvConfirm.isEnabled = enable
    }

    /**
     * Row count as last pushed by the view model; it is 0 until the first push, so the list starts
     * empty.
     */
    private var itemCount: Int = 0
    @VMProperty(420484)
    fun onInviteListCountChanged(count: Long) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "count = $count", null, "unknown_file", "unknown_method", 0)
        // The view model sends a Long, and toInt keeps only the low 32 bits for counts above the
        // Int range.
        itemCount = count.toInt()
        adapter.notifyDataSetChanged()
        // Asks for rebinding across the whole new range, for example count 5 sends begin 0 and end
        // 5.
        viewModel.handle(
            929589,
            Variant.ofMap().apply {
                set("InviteListResetInviteItemBindIndexsFields_kIntegerBegin", 0)
                set("InviteListResetInviteItemBindIndexsFields_kIntegerEnd", count)
            }
        )
    }

    private inner class ItemViewHolder(itemView: View) : BindableViewHolder<Unit>(itemView) {
        private val binding = WmCompanyContactsInviteItemBinding.bind(itemView)
        override fun onBind(pos: Int, item: Unit) {
            // Only the adapter position reaches the row; the item view decides what to show for
            // that index.
            binding.inviteItemView.updateItem(pos)
        }
    }
}
