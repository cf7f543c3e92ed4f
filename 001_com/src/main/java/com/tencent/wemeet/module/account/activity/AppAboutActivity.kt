/*
 * Activity that shows the about layout and leaves its header's behaviour to HeaderView's default
 * action, bound to this activity.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView

class AppAboutActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.wm_activity_abouts
    }

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(R.id.aboutHeaderView).setDefaultAction(this)
    }

}
