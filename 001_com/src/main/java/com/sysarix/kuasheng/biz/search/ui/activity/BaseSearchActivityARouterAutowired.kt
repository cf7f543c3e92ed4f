/*
 * Copies intent extras into a BaseSearchActivity when ARouter injects it: key_word goes into
 * intentKeyWork and key_show_keyboard into needShowKeyboardAfterInit. Each field keeps its current
 * value when its extra is absent.
 */
package com.sysarix.kuasheng.biz.search.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BaseSearchActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BaseSearchActivity?
        substitute!!.intentKeyWork =
            substitute.intent.extras?.getString("key_word", substitute.intentKeyWork)
                ?:substitute.intentKeyWork
        substitute.needShowKeyboardAfterInit = substitute.intent.getBooleanExtra("key_show_keyboard", substitute.needShowKeyboardAfterInit)
    }
}
