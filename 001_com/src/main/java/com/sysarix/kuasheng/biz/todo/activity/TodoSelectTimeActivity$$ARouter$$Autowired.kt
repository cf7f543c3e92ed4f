/*
 * Copies the stop time and remind status from the activity's launch intent into its fields when
 * ARouter's inject runs, keeping each field's current value when its extra is absent.
 */
package com.sysarix.kuasheng.biz.todo.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TodoSelectTimeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives any other type.
        val substitute = target as TodoSelectTimeActivity
        substitute.mStopTime = substitute.intent.getLongExtra("stop_time", substitute.mStopTime)
        substitute.mStopRemindStatus = substitute.intent.getIntExtra("remind_status", substitute.mStopRemindStatus)
    }
}
