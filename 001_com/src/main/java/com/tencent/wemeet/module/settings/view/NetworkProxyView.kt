/*
 * A settings row for a network proxy entry that forwards taps to its view model. The view model
 * pushes a map under property 102300, and onBindUIData applies it to the row. The map sets the
 * row's visibility and its title. It also sets a description whose color depends on the "open"
 * flag. Tapping the row sends action 0 to the view model and then reports the click to the click
 * tracker.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.databinding.WmSettingNetworkProxyViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "settings")
class NetworkProxyView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Inflated with this layout as parent, so the child views exist from construction onward.
     */
    val binding = WmSettingNetworkProxyViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    override val viewModelType: Int get() = 25

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The listener is on the whole layout, so any tap inside the row that a child doesn't
        // consume reaches onClick.
        setOnClickListener(this)
    }

    @VMProperty(name = 102300)
    fun onBindUIData(item: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, item.toString(), null, "unknown_file", "unknown_method", 0)
        visible = item.getBoolean("visible")
        binding.tvSettingNetworkProxyText.text = item.getString("name")
        // If "open" is true the description uses wm_selector_blue_text, otherwise wm_k6.
        binding.tvSettingNetworkProxyItem.setTextColor(
            if (item.getBoolean("open")) context.getColorCompat(R.color.wm_selector_blue_text
            ) else context.getColorCompat(R.color.wm_k6)
        )
        // The description text is only refreshed while the row is visible, so a hidden row keeps
        // whatever text it last had.
        if (visible) {
            binding.tvSettingNetworkProxyItem.text = item.getString("desc")
        }
    }

    override fun onClick(v: View) {
        viewModel.handle(0)
        ClickTracker.trackViewOnClick(v)
    }
}
