/*
 * Screen whose only behavior is handing BaseActivity the constructor's layout id, which defaults
 * to the account-selection layout.
 */
package com.tencent.wemeet.module.login.activity

import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 账号选择页面
 **/
class AccountSelectionActivity(private val layoutId: Int = R.layout.wm_activity_account_selection) :
    BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }
}
