/*
 * Launches logistics navigation through TmsNavigationHelper.toNavi. It passes the user's access
 * token, the raw message params, and whether the environment type is non-zero.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.tms_nav.TmsNavigationHelper
import com.sysarix.kuasheng.router.PluginService

/**
 * Description: 用于KS跳转 - 物流导航APP
 *
 */
class NavigationForTmsAction : JsAction() {

    override fun execute() {
        try {
            // A null token shows a token warning instead. Any exception during the launch shows a
            // failure toast.
            PluginService.getService(IUserService::class.java).accessToken?.let {
                TmsNavigationHelper.toNavi(activity, it, jsMessage.params, KvEnvironmentKvUtils.getEnvironmentType() != 0)
            } ?: ToastUtil.showWarn("token异常！")
        } catch (e: Exception) {
            ToastUtil.showWarn("跳转导航失败")
            e.printStackTrace()
        }
    }
}
