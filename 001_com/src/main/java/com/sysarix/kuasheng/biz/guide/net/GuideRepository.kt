/*
 * Repository for guide data that holds a GuideApiService built by RetrofitHelper, created lazily
 * on first access.
 */
package com.sysarix.kuasheng.biz.guide.net

import com.sysarix.kuasheng.common.http.api.BaseRepository
import com.sysarix.kuasheng.common.http.RetrofitHelper

class GuideRepository : BaseRepository() {
    private val mService: GuideApiService by lazy {
        RetrofitHelper.getInstance()
            .getService(GuideApiService::class.java)
    }
}
