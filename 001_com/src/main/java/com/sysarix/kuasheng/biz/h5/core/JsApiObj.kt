/*
 * Routes calls from web page JavaScript to native JsAction objects. registerJsApi hands
 * jsApiHandler to JsApi, messages then arrive on that handler, and handlerJsApi builds and runs
 * one action per message. Actions that ask for lifecycle callbacks stay in jsActions until destroy
 * notifies and drops them, and only then is JsApi itself destroyed.
 */
package com.sysarix.kuasheng.biz.h5.core

import android.app.Activity
import android.os.Handler
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.router.PluginService
import com.tencent.smtt.sdk.WebView

class JsApiObj(val activity: Activity?) {
    private val TAG = "JsApiObj"

    // js方法
    private val mJsApi: JsApi = JsApi()

    // 需要生命周期回调的jsAction
    private val jsActions: MutableList<JsAction> = mutableListOf()

    val jsApi: JsApi
        get() = mJsApi

    /**
     * Calls getLoginWorkUserInfo before reading isWorkLogin, and the first call's return value is
     * discarded.
     */
    val isWorkLogin: Boolean
        get() {
            PluginService.getService(IUserService::class.java).getLoginWorkUserInfo()
            return PluginService.getService(IUserService::class.java).isWorkLogin()
        }

    // 处理js调用
    private val jsApiHandler = Handler(Handler.Callback { msg ->
        if (msg.what == 0) {
            handlerJsApi(msg.obj as JSMessage)
        } else {
            activity?.finish()
        }
        false
    })

    // 处理js调用
    private fun handlerJsApi(message: JSMessage) {
        try {
            // 若被登录中，部分action需要过滤掉并弹窗警告
            if (isWorkLogin && JsActionManager.getBlackJsActionClass(message.methodName) != null) {
                if (!PluginService.getService(IUserService::class.java).loginWorkUserIsBoss()) {
                    ToastUtil.showWarn("被登录时不支持此操作")
                    return
                }
            }

            val actionClass = JsActionManager.getJsActionClass(message.methodName)
            // The action is built even when actionClass is null, so the factory receives the null
            // class and only the log line differs.
            val action: JsAction = JsActionFactory.createAction(mJsApi, actionClass, activity, message)
            if (actionClass == null) {
                KyLog.it(TAG, "H5调用原生方法==>" + message.methodName + "：该方法不支持")
            } else {
                KyLog.it(TAG, "H5调用原生方法==>" + message.methodName + "，参数==>" + message.params)
            }
            // 需要生命周期回调的action，添加到列表中
            if (action.needLifecycleCallbacks()) {
                jsActions.add(action)
            }
            action.execute()
        }catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 注册作为javascript含钩对象
     */
    fun registerJsApi(webView: WebView?) {
        mJsApi.registerJsApi(jsApiHandler, webView)
    }

    /**
     * 销毁
     */
    fun destroy() {
        for (action in jsActions) {
            action.onDestroy()
        }
        jsActions.clear()
        mJsApi.destroy()
    }
}
