/*
 * Hosts the personal meeting settings screen, inflating its layout through view binding and
 * passing back presses and move-to-front events to the root view.
 */
package com.tencent.wemeet.module.settings.activity

import android.os.Bundle

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.databinding.WmSettingsActivityPersonalMeetingSettingBinding
import com.tencent.wemeet.sdk.base.BaseActivity

class PersonalMeetingSettingActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.wm_settings_activity_personal_meeting_setting

    private lateinit var binding: WmSettingsActivityPersonalMeetingSettingBinding

    override var useViewBindingInflate: Boolean = true

    /**
     * binding is created here; onBackPressed and moveToFront rely on it being set first.
     */
    override fun initViewBinding() {
        super.initViewBinding()

        binding = WmSettingsActivityPersonalMeetingSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The root view gets the back press first; if it returns true the press is consumed, otherwise
     * the base activity handles it.
     */
    override fun onBackPressed() {
        if (binding.rootView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun moveToFront(extras: Bundle?) {
        super.moveToFront(extras)
        binding.rootView.onMoveToFront(extras)
    }
}
