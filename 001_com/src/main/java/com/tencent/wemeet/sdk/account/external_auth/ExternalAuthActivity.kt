/*
 * Activity whose only customisation is the layout it reports, by default the external auth layout.
 */
package com.tencent.wemeet.sdk.account.external_auth

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class ExternalAuthActivity(private val layoutId: Int = R.layout.wm_activity_exter_auth) : BaseActivity(
) {
    override fun getLayoutId(): Int {
        return layoutId
    }
}
