/*
 * Hand-raise tips banner for the webinar member list, inflated into this RelativeLayout when it is
 * built. Three view-model callbacks drive it: one toggles visibility, one sets the tip text and
 * color, and one sets the check button text and color. Any visibility change makes the enclosing
 * WebinarBannerList recompute which separators show.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wemeet.module.base.databinding.WmWebinarHandsupTipsLayoutBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible

class WebinarMembersListHandupTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0): RelativeLayout(context, attrs, style), MVVMView<StatefulViewModel>, WebinarBanner {

    private val binding: WmWebinarHandsupTipsLayoutBinding = WmWebinarHandsupTipsLayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Overrides the null default, so this banner always has a separator to show or hide.
     */
    override val bottomSeparator: View
        get() = binding.handupBottomSeparator
    /**
     * Assigned by WebinarBannerList.onViewAdded. It is null until then, and separators are not
     * updated while it is null.
     */
    override var bannerList: WebinarBannerList? = null

    @VMProperty(name = 572769)
    fun onTipsVisibleChanged(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "show = $show", null, "unknown_file", "unknown_method", 0)
        // Visibility has to change first, because onChildVisibleChange filters children by their
        // current visibility.
        visible = show
        bannerList?.onChildVisibleChange()
    }

    @VMProperty(name = 936272)
    fun onBindTipsContent(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "unknown_file", "unknown_method", 0)
        val tipsString = data.getString("MembersListRaiseHandTipsTipsContentFields_kStringMainText")
        // setTextColor takes an ARGB int, so a value with alpha 0 would make the text invisible.
        val color = data.getInt("MembersListRaiseHandTipsTipsContentFields_kIntegerMainTextColor")
        binding.webinarListHandupTipsText.text = tipsString
        binding.webinarListHandupTipsText.setTextColor(color)

    }

    @VMProperty(name = 348191)
    fun onBindTipsButton(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "unknown_file", "unknown_method", 0)
        val btnString = data.getString("MembersListRaiseHandTipsCheckButtonUIFields_kStringMainText")
        // Uses the same shape as the content fields, with text and color read from the button's
        // own keys.
        val color = data.getInt("MembersListRaiseHandTipsCheckButtonUIFields_kIntegerMainTextColor")
        binding.webinarListHandupTipsQuery.text = btnString
        binding.webinarListHandupTipsQuery.setTextColor(color)
    }

    override val viewModelType: Int get() {
        return 201
    }
}
