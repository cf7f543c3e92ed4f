/*
 * Routed service that answers boolean checks on IM user and session ids, and maps an account
 * string to a Long id.
 */
package com.sysarix.kuasheng.api

import com.alibaba.android.arouter.facade.template.IProvider

interface ISpecialAccountService : IProvider {
    fun initSpecialAccounts() //初始化特殊账号

    fun isSpecialAccounts(imUserId: Long): Boolean //是否为特殊账号

    fun getImUserId(account: String): Long //通过员工号获取账号id

    fun isKyeAccount(imUserId: Long): Boolean

    fun isWorkAssistant(sessionId: Long): Boolean
}
