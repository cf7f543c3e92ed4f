/*
 * Copies the "extra_type" int extra from the launching intent into WorkAssistSpecSubsActivity.type
 * when ARouter injects it, keeping the field's current value as the default when the extra is
 * absent.
 */
package com.sysarix.kuasheng.biz.work_assistant

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WorkAssistSpecSubsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WorkAssistSpecSubsActivity?
        substitute!!.type = substitute.getIntent()
            .getIntExtra("extra_type", substitute.type)
    }
}
