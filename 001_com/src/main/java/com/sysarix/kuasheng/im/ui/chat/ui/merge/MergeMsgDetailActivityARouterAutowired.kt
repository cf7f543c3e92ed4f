/*
 * Fills MergeMsgDetailActivity's routed fields from its launch intent when ARouter injects it.
 * Each extra that is absent falls back to the field's current value, so the defaults declared in
 * the activity survive.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * @description: MergeMsgDetailActivity 中的ARouter Autowired注解处理类
 **/
class `MergeMsgDetailActivity$$ARouter$$Autowired` :ISyringe{
    private  var  serializationService:  SerializationService? = null

    override fun inject(o: Any?) {
        // The serialization service is fetched, but only plain typed extras are read below.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = o as MergeMsgDetailActivity
        substitute.sessionId =
            substitute.intent.getLongExtra("flag_session_id", substitute.sessionId)
        substitute.sessionType =
            substitute.intent.getIntExtra("flag_session_type", substitute.sessionType)
        val tempExtra = substitute.intent.extras
        // msgJson is read from the extras bundle under "flag_data"; when the intent has no bundle,
        // the field is left unchanged.
        substitute.msgJson = if (tempExtra == null) substitute.msgJson else tempExtra.getString(
            "flag_data", substitute.msgJson
        )
        substitute.onlyPreview =
            substitute.intent.getBooleanExtra("preview", substitute.onlyPreview)
    }
}
