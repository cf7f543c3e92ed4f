/*
 * Shows the account email screen from its layout and hands this activity to the header view's
 * default action after the base view setup.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView

class ProfileEmailActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.wm_activity_account_email

    override fun initView() {
        super.initView()
        // The header's ID must exist in the email layout, or the typed lookup fails.
        findViewById<HeaderView>(R.id.profileEmailHeaderView).setDefaultAction(this)
    }
}
