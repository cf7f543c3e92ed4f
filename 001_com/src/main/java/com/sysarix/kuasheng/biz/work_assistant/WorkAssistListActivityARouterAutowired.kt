/*
 * Injects the routed "extra_type" int into WorkAssistListActivity.type and stores the looked-up
 * SerializationService in a field.
 */
package com.sysarix.kuasheng.biz.work_assistant

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WorkAssistListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService:SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: WorkAssistListActivity = target as WorkAssistListActivity
        // The current type, 0 unless changed, is the fallback when the extra is missing.
        substitute.type = substitute.intent.getIntExtra("extra_type", substitute.type!!)
    }
}
