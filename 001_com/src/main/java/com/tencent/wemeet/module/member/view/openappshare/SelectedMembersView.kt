/*
 * A ConstraintLayout that shows the member list picked for sharing and relays user actions to a
 * StatefulViewModel. Its layout binding is inflated into the view itself at construction. The view
 * model pushes a count label through handSelectedCountInfo and the member list through
 * handleListChanged. Taps on the close label and on a row's delete icon go back through
 * getViewModel().handle. Those listeners are only set in onViewModelAttached, so taps before a
 * view model is attached do nothing.
 */
package com.tencent.wemeet.module.member.view.openappshare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.member.databinding.WmOpenAppShareSelectedMembersViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "member")
class SelectedMembersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
    SelectedMembersRecyclerView.OnDeleteIconClickListener {

    override val viewModelType: Int = 23

    /**
     * Passing this as the parent makes the inflated views children of this layout as soon as the
     * view is constructed.
     */
    private val binding = WmOpenAppShareSelectedMembersViewBinding.inflate(LayoutInflater.from(context), this)

    override fun onStatelessInit(value: Variant.Map) {
        // The "fold" key is optional; when it is absent, the label keeps the text it has from the
        // layout.
        if (value.has("fold")) {
            binding.tvClose.text = value.getString("fold")
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // The qualified super call runs MVVMView's default attach step before the listeners below
        // are installed.
        super<MVVMView>.onViewModelAttached(vm)

        binding.tvClose.setOnClickListener {
            getViewModel().handle(1)
            ClickTracker.trackViewOnClick(it)
        }
        // Delete taps on rows come back into this view through onDeleteIconClick.
        binding.rvSelectedMembers.setOnDeleteIconClickListenr(this)
    }

    @VMProperty(name = 1)
    fun handSelectedCountInfo(countInfo: String) {
        binding.tvTitle.text = countInfo
    }

    @VMProperty(name = 0)
    fun handleListChanged(data: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[android]share open app search result: ${data.sizeDeprecated()}", null, "unknown_file", "unknown_method", 0)
        // A new list is built on every update, so the recycler view always receives the full
        // replacement set. For example, three items with one of a different type give two rows and
        // one logged warning.
        val selectedArea = ArrayList<Variant>()
        for (v in data) {
            // only map items are valid members
            if (v.type() == 8) {
                selectedArea.add(v.copy())
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[android]share open app selected : invalid item", null, "unknown_file", "unknown_method", 0)
            }
        }
        binding.rvSelectedMembers.notifyUserListSetChanged(selectedArea)
    }

    override fun onDeleteIconClick(data: Variant?) {
        // A null payload is dropped without calling the view model.
        data?.let { getViewModel().handle(0, it) }
    }
}
