/*
 * Asks the update service to run checkVersion(false, true), but only when an activity is attached.
 * Nothing is reported back to the page.
 */
package com.sysarix.kuasheng.biz.h5.action

import com.sysarix.kuasheng.api.IUpdateService
import com.sysarix.kuasheng.biz.h5.core.JsAction
import com.sysarix.kuasheng.router.PluginService

/**
 * App版本检查
 *
 */
class KsVersionCheckAction : JsAction() {

    override fun execute() {
        if (null != activity) {
            PluginService.getService(IUpdateService::class.java)?.checkVersion(false, true)
        }
    }

}
