/*
 * Copies the string extras "extra_type", "extra_info" and "extra_ext" from an
 * IDAuthenticatingFaceActivity's launching intent into bizType, loginInfo and ext when ARouter
 * injects that activity.
 */
package com.sysarix.kuasheng.biz.login.ui.face

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IDAuthenticatingFaceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as IDAuthenticatingFaceActivity
        // The field's current value is the default for getString and also the fallback when extras
        // is null, so a missing key or bundle keeps the value the field already held.
        substitute.bizType = substitute.intent
            .extras
            ?.getString(
                "extra_type",
                substitute.bizType
            ) ?: substitute.bizType
        substitute.loginInfo = substitute.intent
            .extras
            ?.getString(
                "extra_info",
                substitute.loginInfo
            ) ?: substitute.loginInfo
        substitute.ext = substitute.intent
            .extras
            ?.getString(
                "extra_ext",
                substitute.ext
            ) ?: substitute.ext
    }
}
