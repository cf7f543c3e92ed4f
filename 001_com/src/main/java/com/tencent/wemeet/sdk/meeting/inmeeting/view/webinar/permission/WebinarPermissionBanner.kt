/*
 * Shows a clickable banner that summarizes pending permission requests, driven by a stateful view
 * model. The view model pushes visibility, four text fields and a red-dot flag into the annotated
 * methods. A tap anywhere on the banner sends one action back to it. When the view model asks to
 * open the list, the banner asks the webinar members controller to show the permission panel. Each
 * visibility change is also reported to the containing banner list, so the list can react to which
 * children are shown.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.module.base.databinding.WmWebinarPermissionBannerBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarBanner
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarBannerList
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersControllerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

internal class WebinarPermissionBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                                 defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, WebinarMembersControllerHolder,
        WebinarBanner {
    /**
     * Set by the owning banner list and null until then; while it is null, visibility changes are
     * not reported to anyone.
     */
    override var bannerList: WebinarBannerList? = null

    /**
     * Same value as in WebinarPermissionTips, so both views bind to the same kind of view model.
     */
    override val viewModelType = 196

    /**
     * Inflates the layout's views into this ConstraintLayout itself, using it as the parent.
     */
    private val binding = WmWebinarPermissionBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The listener sits on the whole banner rather than on its button, so a tap anywhere sends
        // the action.
        setOnClickListener {
            viewModel.handle(585916)
            ClickTracker.trackViewOnClick(it)
        }
    }

    @VMProperty(name = 676709)
    fun onBannerVisible(isVisible: Boolean) {
        setVisible(isVisible)
        // Runs after setVisible, so the list sees the banner's new visibility when it is notified.
        bannerList?.onChildVisibleChange()
    }

    @VMProperty(name = 505729)
    fun onUIUpdate(info: Variant.Map) {
        binding.webinarPermissionDesc.text = info.getString("ApplyPermissionTipsTipsUIFields_kStringDesc")
        binding.webinarPermissionContent.text = info.getString("ApplyPermissionTipsTipsUIFields_kStringApplyPermissionContent")
        binding.webinarPermissionObject.text = info.getString("ApplyPermissionTipsTipsUIFields_kStringApplyPermissionObject")
        // The banner reads the banner-specific button title key; the tips view reads a different
        // one.
        binding.webinarPermissionBtn.text = info.getString("ApplyPermissionTipsTipsUIFields_kStringBannerCheckButtonTitle")
    }

    @VMProperty(name = 605337)
    fun onOpenList(newValue: Variant) {
        // The pushed value is ignored; only the fact that the property changed matters here.
        controller.navigateToPermissionPanel()
    }

    @VMProperty(name = 510589)
    fun onRedShow(shouldShow: Boolean) {
        // Toggles only the red-dot child, independent of the banner's own visibility.
        binding.webinarPermissionRed.setVisible(shouldShow)
    }
}
