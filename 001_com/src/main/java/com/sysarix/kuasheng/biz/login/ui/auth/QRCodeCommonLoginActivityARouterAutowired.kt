/*
 * Copies two intent extras into the fields of QRCodeCommonLoginActivity when that activity calls
 * ARouter inject, so that its initData can read them.
 */
package com.sysarix.kuasheng.biz.login.ui.auth

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the target class name plus "$$ARouter$$Autowired"
class `QRCodeCommonLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be this activity; any other type throws ClassCastException.
        val substitute = target as QRCodeCommonLoginActivity
        // When there are no extras, or the key is missing, the field keeps its current value as
        // the default.
        substitute.commonQrCodeParamsStr = if (substitute.intent.extras == null) substitute.commonQrCodeParamsStr else substitute.intent.extras!!.getString("extra_common_qr_code_data_params", substitute.commonQrCodeParamsStr)
        // Same rule as above, for the "extra_type" key.
        substitute.bizType = if (substitute.intent.extras == null) substitute.bizType else substitute.intent.extras!!.getString("extra_type", substitute.bizType)
    }
}
