/*
 * Account module runtime built from the account config. When the object first loads, it registers
 * the pay info card view with its layout.
 */
package com.tencent.wemeet.module.account.modules

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.view.AccountPayInfoView
import com.tencent.wemeet.module.base.ModuleViewRegister
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object AccountModuleRuntime : ModuleRuntime(AccountModuleConfig) {
    /**
     * Runs once, on first access to the object, for example through getCurrent(), so the
     * registration happens before any use that goes through this runtime.
     */
    init {
        ModuleViewRegister.register(
            AccountPayInfoView::class.java, R.layout.wm_account_card_view
        )
    }
}
