/*
 * Supplies its layout resource id through getLayoutId, defaulting to the simultaneous channel
 * screen layout.
 */
package com.tencent.wemeet.module.siminterpret.activity

import androidx.annotation.LayoutRes

import com.tencent.wemeet.module.siminterpret.R
import com.tencent.wemeet.sdk.base.BaseActivity

class SimultaneousChannelActivity(
    @LayoutRes private val layoutId: Int = R.layout.wm_activity_simulateneou_channel
) : BaseActivity() {
    override fun getLayoutId(): Int = layoutId
}
