/*
 * Fills the public fields of WorkAssistDetailListActivity from its launching Intent when ARouter
 * injection runs. Each extra is read with the field's current value as the default, so a missing
 * key leaves that field unchanged.
 */
package com.sysarix.kuasheng.biz.work_assistant

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WorkAssistDetailListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if inject receives any other object, so this injector serves only that
    // activity.
    val t: WorkAssistDetailListActivity = target as WorkAssistDetailListActivity
    t.name = t.intent.extras?.getString("name", t.name) ?: t.name
    t.messageTypeId = t.intent.getLongExtra("extra_id", t.messageTypeId)
    t.messageStatus = t.intent.getIntExtra("status", t.messageStatus)
    t.messageTypeColor = t.intent.getIntExtra("type_color", t.messageTypeColor)
    t.messageCount = t.intent.getLongExtra("totalAccessory", t.messageCount)
    t.isSubs = t.intent.getBooleanExtra("isSubs", t.isSubs)
    t.type = t.intent.getIntExtra("extra_type", t.type)
    t.startDate = t.intent.getLongExtra("startDate", t.startDate)
  }
}
