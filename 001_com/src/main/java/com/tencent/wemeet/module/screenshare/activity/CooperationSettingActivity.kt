/*
 * A settings screen with two cooperation checkboxes. It seeds them from intent extras, reports
 * each toggle to the CooperationSettingView's view model under that box's own action number, then
 * records the click for analytics.
 */
package com.tencent.wemeet.module.screenshare.activity

import androidx.annotation.LayoutRes

import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.databinding.WmActivityCooperationSettingBinding
import com.tencent.wemeet.module.screenshare.view.CooperationSettingView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.umeng.analytics.autotrack.ClickTracker

/**
 * The platform creates activities through the no-argument constructor, so the default layout is
 * the one used.
 */
class CooperationSettingActivity(
    @LayoutRes
    private val layoutId: Int = R.layout.wm_activity_cooperation_setting
) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        super.initView()

        // Binds onto the CooperationSettingView found in the inflated layout, making that view the
        // binding's root.
        val binding = WmActivityCooperationSettingBinding.bind(findViewById<CooperationSettingView>(R.id.cooperationSettingView))

        // Absent extras leave both boxes unchecked.
        binding.cbAllowAddCooperate.isChecked = intent.getBooleanExtra("allow_other_cooperation", false)
        binding.cbShowCooperatorName.isChecked = intent.getBooleanExtra("show_cooperation_name", false)

        // Listeners are attached after the initial isChecked values, so seeding from the intent
        // sends nothing to the view model.
        binding.cbAllowAddCooperate.setOnCheckedChangeListener { button, isChecked ->
            binding.cooperationSettingView.getViewModel().handle(199345, Variant.ofBoolean(isChecked))
            ClickTracker.trackViewOnClick(button)
        }

        binding.cbShowCooperatorName.setOnCheckedChangeListener { button, isChecked ->
            binding.cooperationSettingView.getViewModel().handle(704687, Variant.ofBoolean(isChecked))
            ClickTracker.trackViewOnClick(button)
        }

        binding.headerView.setMiddleText(R.string.wm_cooperation_setting_title)
        binding.headerView.setDefaultAction(this)
    }
}
