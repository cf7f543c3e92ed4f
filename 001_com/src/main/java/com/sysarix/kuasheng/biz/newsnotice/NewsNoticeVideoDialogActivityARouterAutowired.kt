/*
 * Fills NewsNoticeVideoDialogActivity's fields from its launching intent when ARouter.inject runs
 * in onCreate. inject looks up the SerializationService, casts the target and copies each extra by
 * key, so a missing key leaves the field at its current value.
 */
package com.sysarix.kuasheng.biz.newsnotice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Implements ISyringe, the interface ARouter calls for field injection; the class name follows the
 * Target$$ARouter$$Autowired pattern that ARouter looks up.
 */
class `NewsNoticeVideoDialogActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if any other object is passed.
        val substitute = target as NewsNoticeVideoDialogActivity
        // Extra keys differ from the field names: extra_title fills title, mOpenId fills id,
        // extra_img fills coverImg, extra_create_by fills createdBy and extra_type fills type.
        substitute.title =
            substitute.intent.extras?.getString("extra_title", substitute.title)
                ?: substitute.title
        substitute.id =
            substitute.intent.extras?.getString("mOpenId", substitute.id)
                ?: substitute.id
        substitute.coverImg =
            substitute.intent.extras?.getString("extra_img", substitute.coverImg)
                ?: substitute.coverImg
        substitute.totalAccessory =
            substitute.intent.extras?.getString("totalAccessory", substitute.totalAccessory)
                ?: substitute.totalAccessory
        substitute.createdBy =
            substitute.intent.extras?.getString("extra_create_by", substitute.createdBy)
                ?: substitute.createdBy
        substitute.type =
            substitute.intent.extras?.getString("extra_type", substitute.type)
                ?: substitute.type
        substitute.coverVideo =
            substitute.intent.extras?.getString("coverVideo", substitute.coverVideo)
                ?: substitute.coverVideo
        substitute.publishName =
            substitute.intent.extras?.getString("publishName", substitute.publishName)
                ?: substitute.publishName
        substitute.publishTime =
            substitute.intent.extras?.getString("publishTime", substitute.publishTime)
                ?: substitute.publishTime
        // Int extras use getIntExtra, which returns the given default when the key is missing, so
        // no null handling is needed.
        substitute.coverVideoSecond =
            substitute.intent.getIntExtra("coverVideoSecond", substitute.coverVideoSecond)
        substitute.isForce = substitute.intent.getIntExtra("isForce", substitute.isForce)
        substitute.customPublisher =
            substitute.intent.extras?.getString("customPublisher", substitute.customPublisher)
                ?: substitute.customPublisher
        // countDown is read in seconds, and the activity multiplies it by 1000 for its timer.
        substitute.countDown =
            substitute.intent.getIntExtra("countDown", substitute.countDown)
    }
}
