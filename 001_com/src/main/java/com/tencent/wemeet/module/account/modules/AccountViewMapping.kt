/*
 * Points the "extension:home_mine" layout slot at the account home profile view layout, so the
 * account module supplies that part of the home screen.
 */
package com.tencent.wemeet.module.account.modules

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object AccountViewMapping : ViewMapping() {
    override val viewMapping = mapOf(
        LayoutId.of("extension:home_mine") to R.layout.wm_account_home_profile_view
    )
}
