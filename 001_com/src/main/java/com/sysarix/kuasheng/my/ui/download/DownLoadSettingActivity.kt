/*
 * Lets the user pick between two download network modes kept on the update service from
 * PluginService. On creation it inflates the layout, reads downloadType and shows one of two check
 * icons. Clicking either row swaps the icons and writes 0 or 1 back to the service, ignoring
 * repeat clicks within 500 ms.
 */
package com.sysarix.kuasheng.my.ui.download

import android.os.Bundle
import android.view.View
import com.sysarix.kuasheng.api.IUpdateService
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.my.databinding.ActivityAutoDownloadSettingBinding
import com.sysarix.kuasheng.router.PluginService

class DownLoadSettingActivity : BaseActivity() {

    /**
     * Null until onCreate inflates it, so every access uses safe calls.
     */
    private var mBinding: ActivityAutoDownloadSettingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAutoDownloadSettingBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)
        initData()
    }

    fun initData() {

        // Both click listeners capture this same service instance, so their writes go to it.
        val service = PluginService.getService(IUpdateService::class.java)
        val downloadType = service.downloadType
        // Only 0 selects the first row; any other value, such as 2, shows the second.
        if (downloadType == 0) {
            mBinding?.apply {
                ivWifiAndFlow.visibility = View.VISIBLE
                ivWifi.visibility = View.GONE
            }
        } else {
            mBinding?.apply {
                ivWifiAndFlow.visibility = View.GONE
                ivWifi.visibility = View.VISIBLE
            }
        }

        // 监听无线和蜂窝网络
        mBinding?.rlWifiAndFlow?.setOnClickListener {
            run {
                if (ViewClickUtil.isFastDoubleClick(it, 500)) {
                    return@setOnClickListener
                }
                mBinding?.apply {
                    ivWifiAndFlow.visibility = View.VISIBLE
                    ivWifi.visibility = View.GONE
                }
                service.downloadType = 0
            }
        }

        mBinding?.rlWifi?.setOnClickListener {
            run {
                if (ViewClickUtil.isFastDoubleClick(it, 500)) {
                    return@setOnClickListener
                }
                mBinding?.apply {
                    ivWifiAndFlow.visibility = View.GONE
                    ivWifi.visibility = View.VISIBLE
                }
                // Storing 1 falls in the startup else branch, so ivWifi is shown on the next
                // visit.
                service.downloadType = 1
            }
        }
    }
}
