/*
 * Fills an UpdateDialogActivity's fields from the intent that launched it. updateInfo comes from
 * the parcelable extra "extra_update_info", and isDownLoadComplete comes from the boolean extra
 * "extra_download_complete".
 */
package com.sysarix.kuasheng.biz.update.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.biz.update.net.res.UpdateRes

class `UpdateDialogActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UpdateDialogActivity
        substitute.updateInfo = substitute.intent.getParcelableExtra<UpdateRes>("extra_update_info")
        // The field's current value is the default, so without the extra it stays false.
        substitute.isDownLoadComplete = substitute.intent.getBooleanExtra("extra_download_complete", substitute.isDownLoadComplete)
    }
}
