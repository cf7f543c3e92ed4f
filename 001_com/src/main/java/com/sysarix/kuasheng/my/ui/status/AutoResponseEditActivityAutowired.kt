/*
 * Copies intent extras into AutoResponseEditActivity's fields when ARouter injects it. Each read
 * uses the field's current value as its default, so a missing key changes nothing.
 */
package com.sysarix.kuasheng.my.ui.status

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter finds this injector by its class name. */
class `AutoResponseEditActivity$$ARouter$$Autowired`() : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as AutoResponseEditActivity
        val extras = substitute.intent.extras
        // With no extras bundle at all, content is left as it is; otherwise getString falls back
        // to the current value.
        substitute.content = if (extras == null) substitute.content else extras.getString("content", substitute.content)
        substitute.index = substitute.intent.getIntExtra("index", substitute.index)
        // Intent key "id" maps to field responseId.
        substitute.responseId = substitute.intent.getLongExtra("id", substitute.responseId)
        substitute.noteWorkType = substitute.intent.getIntExtra("noteWorkType", substitute.noteWorkType)
    }
}
