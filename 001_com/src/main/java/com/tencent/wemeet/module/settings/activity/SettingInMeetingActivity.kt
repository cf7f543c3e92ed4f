/*
 * Shows the in-meeting settings screen as a single list, bound through view binding. The list gets
 * a vertical layout manager that allows scrolling and is refreshed on each resume.
 */
package com.tencent.wemeet.module.settings.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.databinding.WmSettingsActivitySettingInMeetingBinding
import com.tencent.wemeet.sdk.base.BaseActivity

class SettingInMeetingActivity @JvmOverloads constructor(private val layoutId: Int =
    R.layout.wm_settings_activity_setting_in_meeting) :
    BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override var useViewBindingInflate = true

    private lateinit var binding: WmSettingsActivitySettingInMeetingBinding

    override fun initViewBinding() {
        super.initViewBinding()

        // binding is lateinit, and initView and onResume use it, so it must be assigned here
        // first.
        binding = WmSettingsActivitySettingInMeetingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.headerView.setMiddleText(R.string.wm_meeting_setting_title)
        binding.headerView.setDefaultAction(this)

        val normalSettingLinearLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                // Unlike the lists in SettingActivity, this one returns true, so the list scrolls
                // by itself.
                return true
            }
        }
        binding.allSetting.layoutManager = normalSettingLinearLayoutManager

    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume lets the list show changes made while another screen was in
        // front.
        binding.allSetting.updateUI()
    }
}
