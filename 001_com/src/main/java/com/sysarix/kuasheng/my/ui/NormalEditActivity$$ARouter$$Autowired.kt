/*
 * Fills a NormalEditActivity's public fields from the extras of its launch intent, and keeps each
 * field's current value when its extra is missing. The activity calls ARouter's inject to run this
 * before it reads those fields.
 */
package com.sysarix.kuasheng.my.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NormalEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws if target is null or not a NormalEditActivity; when extras is null, the elvis
        // keeps the existing value.
        val targetContext = target as NormalEditActivity?
        targetContext!!.value =
            targetContext.intent.extras?.getString("value", targetContext.value)?:targetContext.value
        targetContext.title =
            targetContext.intent.extras?.getString("title", targetContext.title)?:targetContext.title
        targetContext.maxLength =
            targetContext.intent.getIntExtra("extra_max_length", targetContext.maxLength)
        targetContext.isCanPostEmpty =
            targetContext.intent.getBooleanExtra("isCanPostEmpty", targetContext.isCanPostEmpty)
    }
}
