/*
 * Builds the live record page: it inflates the header, list and empty-state views, then binds them
 * to a view model of type 116. When the view model attaches, the hosting activity's intent extras
 * are forwarded to it, and the list is handed the same view model for its tap events. After that,
 * data flows one way: view model properties annotated with VMProperty push the record list, the
 * empty state and the title into the views.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.databinding.WmLiveRecordViewBinding
import com.tencent.wemeet.sdk.util.DimenUtil

@WemeetModule(name = "app")
class LiveRecordView : ConstraintLayout, MVVMView<StatefulViewModel> {

    val binding: WmLiveRecordViewBinding

    constructor(context: Context) : super(context) {
        // Each constructor inflates into this layout itself, so binding is set whichever
        // constructor the system picks.
        binding = WmLiveRecordViewBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        binding = WmLiveRecordViewBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attr: AttributeSet?, styleAttr: Int) : super(
        context,
        attr,
        styleAttr
    ) {
        binding = WmLiveRecordViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override val viewModelType: Int
        get() = 116

    override fun onFinishInflate() {
        super.onFinishInflate()
        val headView = binding.headView
        headView.setMiddleTextSize(DimenUtil.dp2px(R.dimen.wm_textSize16dp).toFloat())
        headView.setDefaultAction(this.getActivity())
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Copies the extras as a Variant. When the intent has no extras nothing is sent, but the
        // list still receives the view model.
        val params = getActivity().intent.extras?.toVariant()?.copy()
        if (params != null) {
            getViewModel().handle(601357, params)
        }
        binding.liveRecordListView.setViewModel(getViewModel())
    }

    @VMProperty(name = 635507)
    fun onLiveRecordUpdate(newValue: Variant.List) {
        val ret = mutableListOf<Variant.Map>()
        // Each item is copied before conversion to a map, so rows hold their own maps rather than
        // entries of newValue.
        newValue.forEach { ret.add(it.copy().asMap()) }
        binding.liveRecordListView.notifyUserListSetChanged(ret)
    }

    @VMProperty(name = 1009785)
    fun onLiveRecordEmpty(newValue: Variant.Map) {
        val isVisible = newValue.get("LiveRecordListMobileEmptyDataFields_kBooleanIsVisible").asBoolean()
        val title = newValue.get("LiveRecordListMobileEmptyDataFields_kStringText").asString()
        // The empty-state text is set even when its layout is hidden.
        binding.layoutEmptyView.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.tvLiveRecordEmpty.text = title
    }

    @VMProperty(name = 169283)
    fun onSubTitleUpdate(newValue: Variant.Map) {
        val title = newValue.get("LiveRecordListMobileUiDataFields_kStringTitle").asString()
        binding.headView.setMiddleText(title)
    }
}
