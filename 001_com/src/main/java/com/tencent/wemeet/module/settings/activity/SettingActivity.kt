/*
 * Hosts the main settings screen. Its layout is inflated through view binding, and its three
 * settings lists each get a vertical layout manager that refuses to scroll. Each resume refreshes
 * the beta list and passes the current system notification permission to the normal list. When
 * launched with IS_FINISH_NOW set to true, the activity closes right after creation.
 */
package com.tencent.wemeet.module.settings.activity

import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.databinding.WmSettingsActivitySettingBinding
import com.tencent.wemeet.sdk.base.BaseActivity

class SettingActivity @JvmOverloads constructor(private val layoutId: Int = R.layout.wm_settings_activity_setting) :
    BaseActivity() {

    companion object {
        /**
         * Key for an intent extra; when its value is true, onCreateSafely finishes the activity at
         * once.
         */
        const val IS_FINISH_NOW = "is_finish_now"
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override var useViewBindingInflate = true

    private lateinit var binding: WmSettingsActivitySettingBinding

    override fun initViewBinding() {
        super.initViewBinding()

        // initView and onResume read binding, which is lateinit and throws if it is accessed
        // before this assignment.
        binding = WmSettingsActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.headerView.setMiddleText(R.string.wm_meeting_setting_title)
        binding.headerView.setDefaultAction(this)
        // Each list gets its own manager with vertical scrolling disabled, so none of the three
        // lists scrolls by itself.
        val normalSettingLinearLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        val betaSettingLinearLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        val settingLinearLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        binding.ulsrNormalSetting.layoutManager = normalSettingLinearLayoutManager
        binding.lsBetaSetting.layoutManager = betaSettingLinearLayoutManager
        binding.srSetting.layoutManager = settingLinearLayoutManager
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        if (intent.getBooleanExtra(IS_FINISH_NOW, false)) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.lsBetaSetting.updateUI()
        // Notification permission is read again on every resume, so a change made in system
        // settings shows when the user returns.
        binding.ulsrNormalSetting.updateNotificationStates(NotificationManagerCompat.from(this).areNotificationsEnabled())
    }
}
