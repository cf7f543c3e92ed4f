/*
 * An ARouter interceptor that lets every route through at once, except Activity routes raised
 * while the app is in the background. Those are held until ActivityManager reports a front/back
 * change, then continued on the main thread.
 */
package com.sysarix.kuasheng.common.kit.util

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.sysarix.kuasheng.common.kit.log.KyLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 拦截 ARouter 跳转，向 Activity 跳转时需要等到应用程序回到前台
 */
class AppNavigationInterceptor : IInterceptor {
    override fun init(context: Context?) {}

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        KyLog.d("router_interceptor", "AppNavgationInterceptor$postcard")
        // Non-Activity routes, such as services or fragments, are never held, even in the
        // background.
        if (!ActivityManager.instance.front) {
            if (postcard?.type == RouteType.ACTIVITY) {
                KyLog.d("router_interceptor", "background")
                ActivityManager.instance.addFrontBackCallback(object :
                    ActivityManager.FrontBackCallback {
                    // Fires on the first change reported, whatever the value of front; it
                    // unregisters itself first, so each held route continues once.
                    override fun onChanged(front: Boolean) {
                        ActivityManager.instance.removeFrontBackCallback(this)
                        CoroutineScope(Dispatchers.Main).launch {
                            callback?.onContinue(postcard)
                        }
                    }
                })
            } else {
                callback?.onContinue(postcard)
            }
        } else {
            callback?.onContinue(postcard)
        }
    }
}
