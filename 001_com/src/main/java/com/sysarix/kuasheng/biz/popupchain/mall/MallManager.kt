/*
 * Shows a mall popup dialog in three guarded stages: read the global config value, read the user's
 * employee number, then fetch popup content from the server. Control passes from the config
 * callback to the request success handler and then to showShoppingMallDialog, and each stage logs
 * and stops when its data is missing. The isShowing flag on this singleton rejects a new dialog
 * while an earlier one is still undismissed. requestToQueryMessageState sends the same employee
 * request to a second endpoint and only reports failures.
 */
package com.sysarix.kuasheng.biz.popupchain.mall

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.popupchain.mall.model.MallBean
import com.sysarix.kuasheng.biz.popupchain.mall.model.MallReqInfo
import com.sysarix.kuasheng.biz.popupchain.net.ApiRepository
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker
import org.json.JSONObject

object MallManager {

    const val TAG = "MallManager"

    /**
     * 是否正在展示弹窗。
     */
    private var isShowing = false

    /**
     * 根据全局配置请求并展示商城弹窗。
     * 全局开关：b_mall_popups
     */
    fun requestShoppingMallDialog(activity: Activity) {
        // 1.查询全局配置
        PluginService.getService(IConfigService::class.java)
            .getGlobalConfig("b_mall_popups") { mallValue ->
                if (mallValue == null) {
                    KyLog.e(TAG, "requestShoppingMallDialog mallValue is empty", true)
                    return@getGlobalConfig
                }

                // 用户信息
                val employeeNumber = PluginService.getService(IUserService::class.java)?.employeeNumber ?: ""

                // A missing user service and a blank employee number both end here, because the
                // elvis turns a missing service into an empty string.
                if (TextUtils.isEmpty(employeeNumber)) {
                    KyLog.e(TAG, "requestShoppingMallDialog employeeNumber is empty", true)
                    return@getGlobalConfig
                }

                // 2.查询商城弹窗信息
                request({
                    ApiRepository().kuashengTips(MallReqInfo(employeeNumber))
                }, {
                    onSuccess = {
                        showShoppingMallDialog(activity, it, mallValue)
                    }
                    onFailed = { code, msg ->
                        KyLog.e(TAG, "requestShoppingMallDialog onFailed code:$code, msg:$msg", true)
                    }
                })
            }
    }

    /**
     * All three conditions must pass before anything is built: a bean marked for push with
     * non-empty content, a live activity, and no dialog already shown.
     */
    private fun showShoppingMallDialog(activity: Activity?, bean: MallBean?, type: String) {
        // 3.展示弹窗
        if (bean == null || !bean.isPush || TextUtils.isEmpty(bean.content)) {
            KyLog.e(TAG, "showShoppingMallDialog bean is empty", true)
            return
        }

        if (activity == null || activity.isFinishing) {
            KyLog.e(TAG, "showShoppingMallDialog activity isFinishing", true)
            return
        }

        // isShowing is set while a dialog is on screen and cleared when it is dismissed, so this
        // guard blocks a second dialog.
        if (isShowing) {
            KyLog.e(TAG, "showShoppingMallDialog dialog isShowing", true)
            return
        }

        // 快生的id
        val kuashengModuleId = "165c853113934e61a6ca2f571f178ea8"

        // The click always starts the same fixed module. A null moduleId skips let, so startResult
        // is null and the fallback below starts the module without parameters. An empty moduleId
        // also starts it without parameters.
        val listener = View.OnClickListener {
            val startResult = bean.moduleId?.let { moduleId ->
                if (TextUtils.isEmpty(moduleId)) {
                    with(bean) {
                        PluginService.getService(IWorkService::class.java)?.startWorkApp(kuashengModuleId)

                    }
                } else {
                    // A non-empty moduleId sends only the url, nested under bizParam; for example,
                    // url "u" becomes {"bizParam":{"url":"u"}}.
                    val jsonObject = JSONObject()
                    val jsonObject2 = JSONObject()
                    jsonObject2.put("url", bean.url)
                    jsonObject.put("bizParam", jsonObject2)
                    with(bean) {
                        PluginService.getService(IWorkService::class.java)
                            ?.startWorkApp(kuashengModuleId, jsonObject.toString())
                    }
                }
            }

            // startResult is also null when the service lookup or the launch call itself yields
            // null.
            if (startResult == null) {
                PluginService.getService(IWorkService::class.java)?.startWorkApp(kuashengModuleId)
            }

            ClickTracker.trackViewOnClick(it)
        }

        val mallDialog = MallDialog(activity, listener, bean.content, bean.unFinishedOrderAmount, type)

        // 宽度铺满，高度自适应
        mallDialog.window?.apply {
            // Without removing the decor padding, MATCH_PARENT would still leave inset margins at
            // the sides.
            decorView.setPadding(0, 0, 0, 0) // 设置内容view的 padding 为0
            attributes.also {
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
            }.also {
                // Assigning the edited params back through setAttributes makes the window apply
                // the new size.
                attributes = it
            }

        }

        // The dialog ignores back presses and outside touches, so it closes only through its own
        // actions. That dismissal is the only place isShowing is cleared.
        mallDialog.setCancelable(false)

        mallDialog.setCanceledOnTouchOutside(false)

        mallDialog.setOnDismissListener { isShowing = false }

        isShowing = true
        mallDialog.showDialog()

    }

    /**
     * The success handler is empty, so this call works only for its server-side effect; only
     * failures are visible, through the log.
     */
    fun requestToQueryMessageState() {
        // 用户信息
        val employeeNumber = PluginService.getService(IUserService::class.java)?.employeeNumber ?: ""
        if (TextUtils.isEmpty(employeeNumber)) {
            KyLog.e(TAG, "requestToQueryMessageState employeeNumber is empty", true)
            return
        }
        request({
            ApiRepository().kuashengTipsAccept(MallReqInfo(employeeNumber))
        }, {
            onSuccess = {
            }
            onFailed = { code, msg ->
                KyLog.e(TAG, "requestToQueryMessageState onFailed code:$code, msg:$msg", true)
            }
        })
    }

}
