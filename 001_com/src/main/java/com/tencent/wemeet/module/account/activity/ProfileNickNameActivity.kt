/*
 * Shows the nickname screen from its layout. Pressing the header's left button closes the
 * activity, and the click is then reported to the analytics click tracker, in that order.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.umeng.analytics.autotrack.ClickTracker

class ProfileNickNameActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.wm_activity_account_name

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(R.id.profileNickNameHeaderView).setLeftClickListener { view ->
            finish()
            ClickTracker.trackViewOnClick(view)
        }
    }
}
