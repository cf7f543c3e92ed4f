package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.upgrade.ViewModelDefine
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.upgrade.PackageUpgradeView

/**
 * The "check for updates" row of the profile, about and settings screens: a tap asks the package
 * upgrade view model to check for a new version; what it finds (the update dialog, the download's
 * notification) shows through the [PackageUpgradeView] this row is.
 */
class CheckUpdateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PackageUpgradeView(context, attrs) {

    fun onClick() {
        getViewModel().handle(ViewModelDefine.Package_kActionCheckUpgrade)
    }
}
