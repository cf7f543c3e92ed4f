package com.sysarix.kuasheng.biz.todo.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TodoSecondEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        // The cast throws ClassCastException if inject is called with any other object.
        val substitute = `object` as TodoSecondEditActivity

        substitute.todoDetailInfosJson = substitute.intent.extras?.getString(
            "todoDetailInfo", substitute.todoDetailInfosJson
        ) ?: substitute.todoDetailInfosJson
    }
}
