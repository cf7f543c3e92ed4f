/*
 * Fills CollectDetailActivity.data from the launching intent's "data" extra when ARouter.inject is
 * called on that activity.
 */
package com.sysarix.kuasheng.im.ui.collect.ui.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel

// ARouter finds this injector by the target's class name plus "$$ARouter$$Autowired".
class `CollectDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException here.
        val substitute = target as CollectDetailActivity
        // A missing extra leaves data null.
        substitute.data = substitute.intent.getSerializableExtra("data") as CollectModel?

    }
}
