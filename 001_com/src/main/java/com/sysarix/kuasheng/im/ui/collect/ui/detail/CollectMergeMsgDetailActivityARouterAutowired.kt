/*
 * Runs when onCreate calls ARouter inject, and copies the model that
 * jumpCollectMergeMsgDetailActivity serialized onto the activity's field.
 */
package com.sysarix.kuasheng.im.ui.collect.ui.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel

// ARouter injector: fills CollectMergeMsgDetailActivity.collectModel from the "data" extra.
open class `CollectMergeMsgDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: CollectMergeMsgDetailActivity = target as CollectMergeMsgDetailActivity
    // A missing extra casts to null; an extra of another type throws ClassCastException.
    substitute.collectModel = substitute.intent.getSerializableExtra("data") as CollectModel?
  }
}
