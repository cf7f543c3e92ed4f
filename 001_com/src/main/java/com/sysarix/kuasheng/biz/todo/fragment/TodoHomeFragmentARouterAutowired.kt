package com.sysarix.kuasheng.biz.todo.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.api.ITodoService

class `TodoHomeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * Generated injector: it fills imService through the ARouter navigation lookup. It returns
     * null if no ITodoService provider is registered.
     */
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as TodoHomeFragment
        target.imService =
            ARouter.getInstance().navigation(ITodoService::class.java)
    }
}
