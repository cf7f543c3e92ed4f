/*
 * Shows the profile screen from its layout and hands this activity to the header view's default
 * action once the base view setup has finished.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView

class ProfileActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.wm_account_layout_profile

    override fun initView() {
        super.initView()
        // The header's ID must exist in the profile layout, or the typed lookup fails.
        findViewById<HeaderView>(R.id.profileHeaderView).setDefaultAction(this)
    }

}
