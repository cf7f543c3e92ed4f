/*
 * Injects routed extras into WorkAssistDetailActivity: inject casts the target, fetches
 * SerializationService into a field, and copies the serializable "item" extra into the activity's
 * item field.
 */
package com.sysarix.kuasheng.biz.work_assistant

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant

class `WorkAssistDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService:SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: WorkAssistDetailActivity = target as WorkAssistDetailActivity
        // A missing extra leaves item null.
        substitute.item = substitute.intent.getSerializableExtra("item") as ItemAssistant?
    }
}
