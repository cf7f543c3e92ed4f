package com.sysarix.kuasheng.biz.uploadlocation.impl

import android.content.Context
import com.sysarix.kuasheng.api.ILocationUploadService
import com.sysarix.kuasheng.biz.uploadlocation.LocationUploadManager

/** Provider /biz_upload_location/LocationUploadServiceImpl: location upload through LocationUploadManager. */
class LocationUploadServiceImpl : ILocationUploadService {

    override fun start(userId: String?) {
        LocationUploadManager.getInstance().start(userId)
    }

    override fun destroy() {
        LocationUploadManager.getInstance().destroy()
    }

    override fun init(context: Context?) {
    }
}
