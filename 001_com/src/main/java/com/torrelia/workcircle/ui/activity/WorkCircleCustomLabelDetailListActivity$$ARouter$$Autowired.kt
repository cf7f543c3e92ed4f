/*
 * Fills the activity's customLabelId from the launching intent's "workCircleCustomLabelId" int
 * extra, and keeps the field's current value when that extra is absent. It first looks up
 * ARouter's SerializationService, and a null target makes the non-null assertion throw.
 */
package com.torrelia.workcircle.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WorkCircleCustomLabelDetailListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as WorkCircleCustomLabelDetailListActivity?
    substitute!!.customLabelId = substitute.intent.getIntExtra("workCircleCustomLabelId", substitute.customLabelId)
  }
}
