/*
 * Copies intent extras into a CollectListActivity's fields. The target is cast to that class, then
 * boolean, long and int extras are read under fixed keys into selectMode, cannotLongClick,
 * sessionId and sessionType.
 */
package com.sysarix.kuasheng.im.ui.collect.ui.collectlist

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CollectListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService:SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
        var substitute = target as CollectListActivity
        // Each read passes the field's current value as the default, so a missing extra leaves the
        // field's initial value in place.
        substitute?.selectMode = substitute.intent.getBooleanExtra("selectMode", substitute.selectMode)
        substitute?.cannotLongClick = substitute.intent.getBooleanExtra("extra_cannot_long_click", substitute.cannotLongClick)
        substitute?.sessionId = substitute.intent.getLongExtra("extra_id", substitute.sessionId)
        substitute?.sessionType = substitute.intent.getIntExtra("extra_session_type_enum", substitute.sessionType)
    }


}
