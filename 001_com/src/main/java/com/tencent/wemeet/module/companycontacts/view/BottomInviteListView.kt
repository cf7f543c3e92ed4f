/*
 * Shows the current invite selection as a horizontal strip and keeps it in step with a view model.
 * The view model pushes button and count text, whether confirm is enabled, and the invite count.
 * The count decides between a scrolling row (10 or fewer) and a plain count label (more than 10).
 * Rows carry no data of their own: each row view is updated by its position. Before the rows are
 * redrawn, the view model is asked to reset item bindings for the new range.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsBottomInviteItemBinding
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsBottomInviteListViewBinding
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
class BottomInviteListView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMStatefulView {

    /**
     * Row count reported by the adapter; starts at 0, so the strip stays empty until
     * onInviteListChanged sets it.
     */
    private var itemCount = 0

    private val binding = WmCompanyContactsBottomInviteListViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * The bound item is Unit, so only the position reaches the row view, which fills itself by
     * index.
     */
    private inner class ItemViewHolder(itemView: View) : BindableViewHolder<Unit>(itemView) {

        private val binding = WmCompanyContactsBottomInviteItemBinding.bind(itemView)

        override fun onBind(pos: Int, item: Unit) {
            binding.inviteItemView.updateItem(pos)
        }

    }

    private val adapter = object : MultiTypeBindableAdapter<Unit>() {
        // Returns Unit: the adapter keeps only a count, never item objects.
        override fun getItem(position: Int) {
        }

        override fun getItemCount(): Int {
            return this@BottomInviteListView.itemCount
        }

        override fun createViewHolder(
            inflater: SimpleLayoutInflater,
            viewType: Int,
        ): BindableViewHolder<Unit> {
            val itemView = inflater.inflate(R.layout.wm_company_contacts_bottom_invite_item)
            return ItemViewHolder(itemView)
        }

    }.apply {
        // Attaches the adapter while the property initializes, which needs binding, so binding
        // must stay declared above this property.
        binding.rvInviteListView.adapter = this
    }

    init {
        //禁用动画
        binding.rvInviteListView.itemAnimator = null
        // Horizontal, so selected invitees sit side by side in one row.
        binding.rvInviteListView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(4)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Listeners are set here, after inflation; throttled clicks keep rapid taps from sending
        // the event repeatedly.
        binding.tvConfirm.setOnThrottleClickListener(
        ) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            viewModel.handle(409572)
        }
        binding.tvSelectedCount.setOnThrottleClickListener(
        ) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            viewModel.handle(1056362)
        }
    }

    @VMProperty(name = 704978)
    fun onUIUpdate(data: Variant.Map) {
        // Confirm text comes ready-made from the view model, count included.
        val schedulePanelConfirmBtnText = data.getString(
            "InviteListUiUpdateFields_kStringOkBtnTextWithCount"
        )
        binding.tvConfirm.text = schedulePanelConfirmBtnText
        binding.tvSelectedCount.text = data.getString(
            "InviteListUiUpdateFields_kStringCountText"
        )
    }

    @VMProperty(name = 1028646)
    fun onConfirmBtnEnableChanged(enable: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enable = $enable", null, "unknown_file", "unknown_method", 0)
        // Only enablement changes here; the button text is set in onUIUpdate.
        binding.tvConfirm.isEnabled = enable
    }

    @VMProperty(name = 420484)
    fun onInviteListChanged(count: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "count = $count", null, "unknown_file", "unknown_method", 0)
        // The reset range runs from 0 to count, e.g. count 3 sends begin 0 and end 3, and it is
        // sent before itemCount changes and the rows rebind.
        val data = Variant.ofMap()
        data.set("InviteListResetInviteItemBindIndexsFields_kIntegerBegin", 0)
        data.set("InviteListResetInviteItemBindIndexsFields_kIntegerEnd", count)
        viewModel.handle(929589, data)
        // Threshold at 10: count 10 shows the row, count 11 shows only the label; itemCount is
        // still updated while the row is hidden.
        binding.tvSelectedCount.isVisible = count > 10
        binding.rvInviteListView.isVisible = count <= 10
        itemCount = count
        // Full refresh, since rows have no identity to diff against.
        adapter.notifyDataSetChanged()
    }
}
