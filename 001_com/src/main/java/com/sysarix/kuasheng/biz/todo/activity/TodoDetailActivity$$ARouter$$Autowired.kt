package com.sysarix.kuasheng.biz.todo.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TodoDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target = `object` as TodoDetailActivity
    target.isPublisher = target.intent.getBooleanExtra("isPublisher", target.isPublisher)
    target.todoId = target.intent.extras?.getString("extra_id", target.todoId) ?: target.todoId
  }
}
