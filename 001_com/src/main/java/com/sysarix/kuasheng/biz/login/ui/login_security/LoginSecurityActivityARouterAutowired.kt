/*
 * Copies intent extras into LoginSecurityActivity's three fields when ARouter injects it. Each
 * getString falls back to the field's current value when its key is missing, and the trailing
 * elvis keeps that value when there are no extras at all.
 */
package com.sysarix.kuasheng.biz.login.ui.login_security

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginSecurityActivity$$ARouter$$Autowired` : ISyringe {
   private  var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not a LoginSecurityActivity.
        val substitute = target as LoginSecurityActivity
        substitute.deviceId = substitute.intent.extras?.getString("extra_device_id", substitute.deviceId) ?: substitute.deviceId
        substitute.scanVerifyId = substitute.intent.extras?.getString("extra_id", substitute.scanVerifyId) ?: substitute.scanVerifyId
        substitute.scanVerifyToken = substitute.intent.extras?.getString("extra_token", substitute.scanVerifyToken) ?: substitute.scanVerifyToken
    }
}
