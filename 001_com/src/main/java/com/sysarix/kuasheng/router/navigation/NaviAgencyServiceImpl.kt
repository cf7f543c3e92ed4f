package com.sysarix.kuasheng.router.navigation

import android.app.Activity
import android.content.Context
import com.sysarix.kuasheng.api.INaviAgencyService
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService

/**
 * Opens pages on behalf of other modules: a web page goes to the app's web container the way the
 * other callers open a URL, through the work service.
 */
class NaviAgencyServiceImpl : INaviAgencyService {

    override fun init(context: Context?) {

    }

    override fun webViewPage(activity: Activity?, url: String?) {
        PluginService.getService(IWorkService::class.java)?.startWorkAppByUrl(activity, url)
    }
}
