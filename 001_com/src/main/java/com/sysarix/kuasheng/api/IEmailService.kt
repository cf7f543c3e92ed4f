/*
 * Declares the email component's API: opening the home, list and bind screens, and getting,
 * pushing and observing the unread count, with binding status returned through getAccountEmail's
 * result lambda.
 */
package com.sysarix.kuasheng.api

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 邮箱 组件对外提供接口
 */
interface IEmailService : IProvider {

    /**
     * Account and password are passed as plain Strings.
     */
    fun startEmailHomeActivity(context: Context, account: String, password: String)

    /**
     * 根据邮件会话id，打开邮件列表
     */
    fun startNativeEmailListAct(context: Context?, sessionId: Long?)

    fun toBindAct(context: Context)

    /**
     * 未读邮件数量
     */
    fun emailUnreadCount(): Int

    /*邮箱未读消息通知*/
    fun notifyEmailUnreadCount(count: Int)

    /*获取邮件未读消息数量*/
    fun observeEmailUnreadCount(isRegister: Boolean, observer: (Int) -> Unit)

    /**
     * 进入列表界面
     * 没有的时候跳入绑定页
     */
    fun toListAct(context: Context)

    /*判断是否绑定邮箱*/
    fun getAccountEmail(result: (String?) -> Unit, useCache: Boolean = false)
}
