/*
 * Fills GuideActivity's mImageResId from the int array stored under extra_guide_images in its
 * launching intent; when the extra is missing, the field stays null.
 */
package com.sysarix.kuasheng.biz.guide.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name
class `GuideActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives anything other than a GuideActivity.
        val substitute = target as GuideActivity
        substitute.mImageResId = substitute.intent.getSerializableExtra("extra_guide_images") as IntArray?
    }
}
