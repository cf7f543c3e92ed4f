/*
 * A settings row for a network detection entry. The view model pushes a list under property
 * 100000. The row reads only the first map in it, becomes visible, and shows that map's name and
 * item text. Tapping opens SettingNetworkDetectorActivity directly, without the view model, and
 * then reports the click.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.settings.activity.SettingNetworkDetectorActivity
import com.tencent.wemeet.module.settings.databinding.WmSettingNetworkDetectorViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "settings")
class SettingNetworkDetectorView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>, View.OnClickListener {

    val binding = WmSettingNetworkDetectorViewBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int get() = 6

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener(this)
    }

    @VMProperty(name = 100000)
    fun onBindUIData(data: Variant.List) {
        // Entries after the first one in the list are ignored.
        data.get(0).asMap().let {
            // Every bind makes the row visible, whatever its earlier state was.
            setVisibility(VISIBLE)
            binding.tvSettingNetworkDetectorText.text = it.getString("name")
            // A missing item_text key gives an empty string, so text from an earlier bind is
            // cleared rather than kept.
            binding.tvSettingNetworkDetectorItem.text = if(it.has("item_text")){it.getString("item_text")}else{""}
        }
    }

    override fun onClick(v: View) {
        // The activity is started from the view's own context.
        context.startActivity(Intent(context, SettingNetworkDetectorActivity::class.java))
        ClickTracker.trackViewOnClick(v)
    }
}
