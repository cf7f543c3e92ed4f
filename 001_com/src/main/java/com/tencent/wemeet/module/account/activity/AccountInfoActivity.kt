/*
 * Activity that shows the account info layout, with a header whose left button closes the screen.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.umeng.analytics.autotrack.ClickTracker

class AccountInfoActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.wm_activity_account_info
    }

    override fun initView() {
        super.initView()

        findViewById<HeaderView>(R.id.accountInfoHeaderView).setLeftClickListener { view ->
            finish()
            // Reports the click to the analytics tracker after finish is requested.
            ClickTracker.trackViewOnClick(view)
        }
    }
}
