/*
 * Shows the lab settings screen. It inflates its layout through view binding and sets it as
 * content, then gives the header a title and a back button that closes the activity.
 */
package com.tencent.wemeet.module.settings.activity

import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.databinding.WmSettingsActivityLabSettingBinding
import com.tencent.wemeet.sdk.base.BaseActivity
import com.umeng.analytics.autotrack.ClickTracker

class LabSettingActivity @JvmOverloads constructor(
    @LayoutRes private val layoutId: Int = R.layout.wm_settings_activity_lab_setting
) : BaseActivity() {

    private lateinit var binding: WmSettingsActivityLabSettingBinding

    override var useViewBindingInflate: Boolean = true

    override fun getLayoutId() = layoutId

    /**
     * initView reads binding, so it depends on this method running first; reading the lateinit
     * field before assignment throws.
     */
    override fun initViewBinding() {
        super.initViewBinding()
        binding = WmSettingsActivityLabSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.headerView.setMiddleText(R.string.wm_meeting_lab_setting_title)
        binding.headerView.setLeftImage(com.tencent.wemeet.module.base.R.drawable.wm_back_normal, com.tencent.wemeet.module.base.R.string.wm_abt_common_back)
        // The back button finishes the activity and then records the click for analytics.
        binding.headerView.setLeftClickListener {
            finish()
            ClickTracker.trackViewOnClick(it)
        }
    }

}
