/*
 * Shows the list of raised hands in a meeting, driven by a view model. After inflation the view
 * binds its children, sets up the header, the reject-all button and an empty list adapter. When
 * the view model attaches, it is passed to that adapter. The VMProperty callbacks then push in the
 * placeholder tip, the header text and the list entries.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.databinding.WmActivityInmeetingHandsupListBinding
import com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup.HandsupListAdapter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class HandsUpContainer: LinearLayout , MVVMView<StatefulViewModel> {
    companion object {
        private const val TAG = "HandsUpContainer"
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)
    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle)

    private lateinit var binding: WmActivityInmeetingHandsupListBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding needs the inflated children, so it happens here; binding is lateinit, so
        // initView and every property callback depend on this having run first.
        binding = WmActivityInmeetingHandsupListBinding.bind(this)
        initView()
    }

    fun initView() {
        binding.headerView.apply {
            setDefaultAction(activity)
            // Int.MAX_VALUE takes away any width cap on the header's middle text.
            setMiddleTextMaxWidth(Int.MAX_VALUE)
        }
        binding.btnRejectAll.setOnClickListener {
            // action 3: reject all raised hands
            viewModel.handle(3)
            ClickTracker.trackViewOnClick(it)
        }

        binding.handsupList.layoutManager = LinearLayoutManager(activity)
        // The adapter starts without a view model and only gets one in initViewWithViewModel,
        // after the view model attaches.
        binding.handsupList.adapter = HandsupListAdapter()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        initViewWithViewModel()
    }

    fun initViewWithViewModel() {
        (binding.handsupList.adapter as? HandsupListAdapter)?.apply {
            setHandsupVm(viewModel)
        }
    }

    override val viewModelType: Int get() = 21


    @VMProperty(name = 240706)
    fun onNobodyHandsupTips(tips: Variant) {
        val tipsStr = tips.asString()
        // A null or empty tip hides the placeholder and leaves its old text in place. A non-empty
        // tip shows the placeholder with that text.
        binding.listPlaceholder.visibility = if (TextUtils.isEmpty(tipsStr)) View.GONE else View.VISIBLE
        if (binding.listPlaceholder.visibility == View.VISIBLE) {
            binding.listPlaceholder.text = tipsStr
        }
    }

    @VMProperty(240704)
    fun onHandsupChange(message: String) {
        binding.headerView.setMiddleText(message)
    }

    @VMProperty(240701)
    fun onHandsupListChanged(list: Variant.List) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "handsup_list = $list", null, "unknown_file", "unknown_method", 0)
        (binding.handsupList.adapter as? HandsupListAdapter)?.apply {
            // Each entry is turned into a map, and a copy of that map is what the adapter
            // receives.
            setHandsupList(list.map { it.asMap().copy() })
        }
        // Reject-all is enabled only while someone has a hand raised; an empty list of 0 entries
        // disables it.
        binding.btnRejectAll.isEnabled = list.isNotEmpty()
    }
}
