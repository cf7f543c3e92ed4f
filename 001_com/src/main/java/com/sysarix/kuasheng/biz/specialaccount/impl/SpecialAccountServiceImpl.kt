/*
 * Implements ISpecialAccountService by forwarding each call to the SpecialAccountManager
 * singleton. Because init(context) does nothing, loading only starts through initSpecialAccounts
 * or when a manager lookup finds its id list empty.
 */
package com.sysarix.kuasheng.biz.specialaccount.impl

import android.content.Context
import com.sysarix.kuasheng.api.ISpecialAccountService
import com.sysarix.kuasheng.biz.specialaccount.manager.SpecialAccountManager

class SpecialAccountServiceImpl : ISpecialAccountService {

    override fun init(context: Context) {
    }

    override fun initSpecialAccounts() = SpecialAccountManager.init()

    override fun isSpecialAccounts(imUserId: Long): Boolean = SpecialAccountManager.isSpecialAccounts(imUserId)

    override fun getImUserId(account: String): Long = SpecialAccountManager.getImUserId(account)

    override fun isKyeAccount(imUserId: Long): Boolean = SpecialAccountManager.isKyeAccount(imUserId)

    override fun isWorkAssistant(imUserId: Long): Boolean = SpecialAccountManager.isWorkAssistant(imUserId)
}
