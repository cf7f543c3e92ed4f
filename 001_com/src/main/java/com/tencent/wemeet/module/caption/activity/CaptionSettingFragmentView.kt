/*
 * Renders the caption settings sheet: a title, a close button and a vertical list of setting rows,
 * all driven by a StatefulViewModel. Data arrives through the VMProperty-annotated methods, which
 * set the title, replace the list contents or dismiss the hosting CaptionSettingFragment. User
 * actions flow back the other way as viewModel.handle calls, one for the close button and one
 * carrying the tapped row's map.
 */
package com.tencent.wemeet.module.caption.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.caption.R
import com.tencent.wemeet.module.caption.databinding.WmCaptionSettingItemBinding
import com.tencent.wemeet.module.caption.databinding.WmLayoutFragmentCaptionSettingBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(
    name = "caption",
)
class CaptionSettingFragmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    private val binding = WmLayoutFragmentCaptionSettingBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int get() = 4

    /**
     * Each view holder is given a callback that forwards the tapped row's map to the view model
     * with event id 1008212.
     */
    var adapter: BindableAdapter<Variant.Map> = BindableAdapter<Variant.Map>(
        { itemView ->
            CaptionSettingViewViewHolder(itemView) {
                viewModel.handle(1008212, it)
            }
        },
        R.layout.wm_caption_setting_item
    )

    init {
        binding.rvCaptionSetting.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvCaptionSetting.adapter = adapter
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onFinishInflate()

        // This listener only notifies the view model; within this view, the sheet is closed by
        // hideCaptionSetting.
        binding.ivCaptionSettingClose.setOnClickListener {
            viewModel.handle(1003030)
        }
    }

    @VMProperty(name = 362097)
    fun onReceiveTitle(data: Variant) {
        binding.tvTitle.text = data.asString()
    }

    @VMProperty(name = 225077)
    fun hideCaptionSetting() {
        // The hosting activity must implement BaseBottomSheetFragment.Host, otherwise this cast
        // throws ClassCastException.
        CaptionSettingFragment.dismiss(activity as BaseBottomSheetFragment.Host)
    }

    @VMProperty(name = 980589)
    fun onReceiveCaptionSetting(settings: Variant.List) {
        // Each list entry is read as a map and passed through copy(), and the adapter's entire
        // data set is replaced in one call rather than updated row by row.
        adapter.notifyDataSetChanged(settings.map { it.asMap().copy() })
    }

    inner class CaptionSettingViewViewHolder(
        itemView: View,
        private val onCaptionItemClickListener: ((Variant.Map) -> Unit)? = null
    ) : BindableViewHolder<Variant.Map>(itemView) {
        private val itemBinding = WmCaptionSettingItemBinding.bind(itemView)

        /**
         * Rows are read by fixed keys: the boolean sets whether the right arrow is visible, and
         * the string becomes the row text.
         */
        override fun onBind(pos: Int, item: Variant.Map) {
            val showArrow = item.getBoolean("CaptionMeetingSettingCaptionSettingInfosFields_kBooleanCaptionSettingInfoShowArrow")
            val showText = item.getString("CaptionMeetingSettingCaptionSettingInfosFields_kStringCaptionSettingInfoText")
            itemBinding.ivRightArrow.setVisible(showArrow)
            itemBinding.tvLine.text = showText
        }

        override fun onSingleTap(pos: Int, item: Variant.Map) {
            super.onSingleTap(pos, item)
            // The base tap handling always runs first; with no listener set, a tap does nothing
            // further.
            if (onCaptionItemClickListener != null) {
                onCaptionItemClickListener.invoke(item)
            }
        }
    }
}
