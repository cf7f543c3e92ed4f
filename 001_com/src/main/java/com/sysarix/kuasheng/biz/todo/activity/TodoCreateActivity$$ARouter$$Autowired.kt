package com.sysarix.kuasheng.biz.todo.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TodoCreateActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target = `object` as TodoCreateActivity
    val extras = target.intent.extras
    // A stored null for "content" also falls back to the existing value.
    target.mContent = extras?.getString("content", target.mContent) ?: target.mContent
    target.addUser = target.intent.getBooleanExtra("addUser", target.addUser)
  }
}
