/*
 * Copies the launch intent's extras into FilePreviewActivity's routed fields.
 * FilePreviewActivity.onCreate calls ARouter's inject, which reaches this class. Each string extra
 * is read with the field's current value as its default, so an absent extra leaves the field
 * unchanged.
 */
package com.sysarix.kuasheng.biz.filepreview.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FilePreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FilePreviewActivity
        // A missing extras bundle gives null, and the elvis keeps the existing value; file_size
        // comes from getLongExtra, defaulting to the current fileSize.
        substitute.key = substitute.intent.extras?.getString(
            "extra_id",
            substitute.key
        ) ?: substitute.key
        substitute.fileName = substitute.intent.extras?.getString(
            "file_name",
            substitute.fileName
        ) ?: substitute.fileName
        substitute.fileUrl = substitute.intent.extras?.getString(
            "file_url",
            substitute.fileUrl
        ) ?: substitute.fileUrl
        substitute.filePath = substitute.intent.extras?.getString(
            "file_path",
            substitute.filePath
        ) ?: substitute.filePath
        substitute.fileSize = substitute.intent.getLongExtra(
            "file_size",
            substitute.fileSize
        )
    }
}
