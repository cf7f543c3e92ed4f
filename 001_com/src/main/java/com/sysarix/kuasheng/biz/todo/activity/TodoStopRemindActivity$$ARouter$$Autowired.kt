package com.sysarix.kuasheng.biz.todo.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `TodoStopRemindActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as TodoStopRemindActivity
        // Uses the current curStatus as the default, so a missing extra leaves it unchanged.
        substitute.curStatus = substitute.intent.getIntExtra(
            "status",
            substitute.curStatus
        )
    }
}
