/*
 * Shows the email authentication screen from its layout. Pressing the header's left button closes
 * the activity and then reports the click to the analytics click tracker.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.umeng.analytics.autotrack.ClickTracker

class ProfileEmailAuthenticationActivity :BaseActivity(){
    override fun getLayoutId(): Int = R.layout.wm_activity_profile_email_authentication

    override fun initView() {
        super.initView()
        // This reuses the header ID from the profile authentication screen, so the email
        // authentication layout must declare that same ID.
        findViewById<HeaderView>(R.id.profileAuthHeaderView).setLeftClickListener { view ->
            finish()
            ClickTracker.trackViewOnClick(view)
        }
    }
}
