/*
 * Hosts the host-key input page: its content comes from the layout id passed to the constructor,
 * the transition animation is turned off on pause, and destruction is logged.
 */
package com.tencent.wemeet.module.member.activity

import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 *
 * 输入主持人密钥页面
 *
 * schema wemeet://page/inmeeting/member/host_key
 *
 */
internal class HostKeyInputActivity(@LayoutRes private val layoutId: Int = R.layout.wm_host_key_input_activity) :
    BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onPause() {
        super.onPause()
        // 关闭退出动画
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Level 6 under the default tag; the file, method and line arguments are fixed
        // placeholders.
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "host_key_event, host key activity dismiss",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
    }

}
