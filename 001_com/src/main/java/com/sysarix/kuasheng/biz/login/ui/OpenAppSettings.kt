/*
 * Opens the app's settings screen, skipping the call when the fragment has no activity.
 */
package com.sysarix.kuasheng.biz.login.ui

import com.sysarix.kuasheng.common.kit.util.SystemUtil

class OpenAppSettings(private val fragment: LoginFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.let {
            SystemUtil.gotoApplicationSetting(it)
        }
    }
}
