/*
 * Gates ARouter navigation on login. Routes whose extra flags have the lowest bit set continue
 * only when IUserService reports a logged-in user. Otherwise navigation is interrupted and the
 * login screen opens. init must run before process, because the login jump uses the stored
 * context.
 */
package com.sysarix.kuasheng.router.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.sysarix.kuasheng.api.ILoginService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.router.PluginService

class AuthInterceptor : IInterceptor {
    private lateinit var context: Context
    override fun init(context: Context) {
        this.context = context
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // Only bit 1 is tested: an extra of 3 is gated, and an extra of 2 passes straight through.
        if (postcard.extra and 1 != 0) {//设置的需要登录拦截,需要拦截的
            loginIfNecessary(postcard, callback)
        } else {
            callback.onContinue(postcard) //需要放行的
        }
    }

    private fun loginIfNecessary(postcard: Postcard, callback: InterceptorCallback) {
        //如果没有登录，跳转至登陆界面
        if (!PluginService.getService(IUserService::class.java).isLogin) {
            // Interrupts with no exception before opening login. If no ILoginService is found, the
            // route is still blocked.
            callback.onInterrupt(null)
            PluginService.getService(ILoginService::class.java)?.toLogin(context, false)
        } else {
            callback.onContinue(postcard) //login
        }
    }
}
