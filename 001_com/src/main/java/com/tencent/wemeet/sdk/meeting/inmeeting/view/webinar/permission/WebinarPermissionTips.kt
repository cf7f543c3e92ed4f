/*
 * Shows a tip bound to the same view model type as WebinarPermissionBanner. It displays the same
 * description, content and object texts, with its own button title. Its button sends an action to
 * the view model. When the view model asks to open the list, it launches the in-meeting activity
 * with an extra naming the permissions page instead of calling a controller.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.databinding.WmWebinarPermissionTipsBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

internal class WebinarPermissionTips @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                               defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    override val viewModelType = 196

    private val binding = WmWebinarPermissionTipsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * onFinishInflate runs only when this view is inflated from a layout, so the button listener
     * is attached only in that case.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Only the button is clickable here, unlike the banner, which responds to taps anywhere on
        // it.
        binding.webinarPermissionBtn.setOnClickListener {
            viewModel.handle(371074)
            ClickTracker.trackViewOnClick(it)
        }
    }

    @VMProperty(name = 282914)
    fun onTipsVisible(isVisible: Boolean) {
        // Unlike the banner, this does not notify any containing list about the change.
        setVisible(isVisible)
    }

    //刷新文本
    @VMProperty(name = 505729)
    fun onUIUpdate(info: Variant.Map) {
        binding.webinarPermissionDesc.text = info.getString("ApplyPermissionTipsTipsUIFields_kStringDesc")
        binding.webinarPermissionContent.text = info.getString("ApplyPermissionTipsTipsUIFields_kStringApplyPermissionContent")
        binding.webinarPermissionObject.text = info.getString("ApplyPermissionTipsTipsUIFields_kStringApplyPermissionObject")
        // Uses the tips-specific button title key rather than the banner's.
        binding.webinarPermissionBtn.text = info.getString("ApplyPermissionTipsTipsUIFields_kStringTipsCheckButtonTitle")
    }

    /**
     * Takes no parameter, whereas the banner's handler for the same property receives the pushed
     * value.
     */
    @VMProperty(name = 605337)
    fun onOpenList() {
        val intent = Intent(context, ModuleBase.inMeetingActivityClass)
        // The extra's value tells the launched activity which child page to show.
        intent.putExtra("child_view_page", "permissions")
        // Null options launch the activity with default behaviour.
        ContextCompat.startActivity(context, intent, null)
    }
}
