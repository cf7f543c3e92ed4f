/*
 * ARouter injector for QRCodeLoginActivity: inject casts the target and copies the extra_result,
 * extra_type and extra_is_kye intent extras into result, type and isKye, keeping each current
 * value when the extra is absent.
 */
package com.sysarix.kuasheng.biz.login.ui.auth.qr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `QRCodeLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as QRCodeLoginActivity
        val bundle = substitute.intent.extras
        // With no extras bundle, result keeps its current value.
        substitute.result=(if (null == bundle) substitute.result else bundle!!.getString("extra_result", substitute.result))
        substitute.type=substitute.intent.getBooleanExtra("extra_type", substitute.type)
        substitute.isKye=substitute.intent.getBooleanExtra("extra_is_kye", substitute.isKye)
    }
}
