/*
 * Shows the business card editing screen from its layout. Pressing the header's left button closes
 * the activity and then reports the click to the analytics click tracker.
 */
package com.tencent.wemeet.module.account.activity.businesscard

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.umeng.analytics.autotrack.ClickTracker

class BusinessCardEditActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.wm_activity_business_card_edit

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(R.id.businessCardEditHeaderView).setLeftClickListener { view ->
            finish()
            ClickTracker.trackViewOnClick(view)
        }
    }
}
