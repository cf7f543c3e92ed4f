/*
 * Shows the WeChat unbinding screen from its layout alone, with no extra view wiring.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity

class ProfileUnbindWeChatActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.wm_activity_unbind_wechat
}
