package com.sysarix.kuasheng.api

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Opens pages on behalf of other modules; the profile card opens the desktop-monitor page
 * through it.
 */
interface INaviAgencyService : IProvider {
    fun webViewPage(activity: Activity?, url: String?)
}
