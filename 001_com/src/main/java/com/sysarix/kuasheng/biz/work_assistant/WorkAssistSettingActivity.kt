/*
 * Shows pin-to-top and notification switches for the conversation with one special account, plus
 * two rows that open a management screen. The target IM user id is looked up through
 * ISpecialAccountService on each load or toggle. onCreate registers listeners and then calls
 * initData. initData assigns imKitService, reads the conversation config and updates the switches
 * on the main thread. Toggling a switch sends the new state through imKitService and then sets the
 * switch again once the callback fires.
 */
package com.sysarix.kuasheng.biz.work_assistant

import android.os.Bundle
import android.view.View
import com.sysarix.kuasheng.api.ISpecialAccountService
import com.sysarix.kuasheng.biz.work_assistant.bean.ConverConfigInfo
import com.sysarix.kuasheng.biz.work_assistant.databinding.ActivityAssistSettingBinding
import com.sysarix.kuasheng.common.http.api.parseObj
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.common.ui.widget.SwitchButton
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

class WorkAssistSettingActivity : BaseActivity(), View.OnClickListener,
    SwitchButton.OnChangedListener {

    lateinit var binding: ActivityAssistSettingBinding
    /**
     * Assigned only in initData. onChanged uses it, so onChanged must not run before onCreate
     * finishes.
     */
    private lateinit var imKitService: IImKitService
    var sessionId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssistSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        initData()
    }

    private fun initViews() {
        binding.sbMessageTop.setOnChangedListener(this)
        binding.sbMessageTip.setOnChangedListener(this)
        binding.specialManager.setOnClickListener(this)
        binding.subscribeManager.setOnClickListener(this)
        WaterMarkHelper.setWaterMark(binding.llSwitch)
        WaterMarkHelper.setWaterMark(binding.llManager)
    }

    private fun initData() {
        imKitService = PluginService.getService(IImKitService::class.java)
        // If the special account service is unavailable, nothing is loaded and both switches keep
        // their layout defaults.
        PluginService.getService(ISpecialAccountService::class.java)?.let {
            val targetId = it.getImUserId("V60021")

            // A null result skips the update, so the switches stay as they are.
            imKitService.getConverConfigData(targetId, 0) { s ->
                if (s != null) {
                    val data = parseObj(s, ConverConfigInfo::class.java)
                    CommonHelper.launchOnMain {
                        binding.sbMessageTop.setCheck(data.topStatus)
                        // The switch is inverted relative to the flag: disturbStatus 0 shows as
                        // checked (notifications on), and 1 shows as unchecked.
                        binding.sbMessageTip.setCheck(data.disturbStatus == 0)
                    }
                }
            }
        }

    }

    override fun onChanged(v: View, checkState: Boolean) {
        when (v) {
            binding.sbMessageTop -> {
                PluginService.getService(ISpecialAccountService::class.java)?.let {
                    val targetId = it.getImUserId("V60021")

                    // The callback's result is ignored, and the switch is set back to the
                    // requested state whatever the call returned.
                    imKitService.setConversationTop(targetId, 0, checkState) { top ->
                        CommonHelper.launchOnMain {
                            binding.sbMessageTop.setCheck(checkState)
                        }
                    }
                }
            }
            binding.sbMessageTip -> {
                PluginService.getService(ISpecialAccountService::class.java)?.let {
                    val targetId = it.getImUserId("V60021")

                    // switch on means notifications enabled, i.e. disturb flag 0
                    imKitService.setConversationDisturb(targetId, 0, if (checkState) 0 else 1) { disturb ->
                        CommonHelper.launchOnMain {
                            binding.sbMessageTip.setCheck(checkState)
                        }
                    }
                }
            }

        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.specialManager -> {
                // Both rows open the same screen and differ only in the mode argument: 1 for the
                // special manager and 2 for the subscribe manager.
                RouterManager.jumpWorkAssistSpecialSubScribeActivity(1)
            }
            binding.subscribeManager -> {
                RouterManager.jumpWorkAssistSpecialSubScribeActivity(2)
            }
        }
        // Runs for every click passed here, including views matched by neither branch.
        ClickTracker.trackViewOnClick(v)
    }
}
