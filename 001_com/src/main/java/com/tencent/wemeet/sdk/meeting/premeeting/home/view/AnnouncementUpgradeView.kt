/*
 * Receives upgrade-dialog requests from a view model and uses the PackageUpgradeView base to show
 * a package update alert. The incoming map decides whether each of its three buttons is shown and
 * what it says. Each method marked @VMProperty is bound to a numbered view-model property, and
 * three of them only log their payload. State changes are passed to the base first, and then a
 * state value of 6 finishes the hosting activity.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.upgrade.PackageUpgradeView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class AnnouncementUpgradeView : PackageUpgradeView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The map is unpacked into three show flags and three labels, and the whole map is passed
     * along as well, so the view model decides which buttons appear and what they say.
     */
    @VMProperty(name = 580101)
    fun showUpgradeDialog(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "showUpgradeDialog data: $data", null, "unknown_file", "unknown_method", 0)
        showPackageUpdateAlert(
            data,
            data.getBoolean("upgrade_now_show"), data.getBoolean("upgrade_later_show"),
            data.getBoolean("custom_show"), data.getString("upgrade_now_text"),
            data.getString("upgrade_later_text"), data.getString("custom_text")
        )
    }

    /**
     * This property and the next two only log their payload at level 7, and none of them opens an
     * alert.
     */
    @VMProperty(name = 580004)
    fun showOptionalPackageUpdateAlertByUpgradeViewModel(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "showOptionalPackageUpdateAlertByUpgradeViewModel data: $data", null, "unknown_file", "unknown_method", 0)
    }

    @VMProperty(name = 580005)
    fun showMandatoryPackageUpdateAlertByUpgradeViewModel(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "showMandatoryPackageUpdateAlertByUpgradeViewModel data: $data", null, "unknown_file", "unknown_method", 0)
    }

    @VMProperty(name = 580006)
    fun showOriginPackageUpdateAlertByUpgradeViewModel(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "showOriginPackageUpdateAlertByUpgradeViewModel data: $data", null, "unknown_file", "unknown_method", 0)
    }

    override fun onStateChange(value: Variant.Map) {
        // The base class handles every state first, so for state 6 its handling runs before the
        // activity finishes, and all other states are left to the base alone.
        super.onStateChange(value)

        // state 6: close the hosting activity
        when (value.getInt("state")) {
            6 -> {
                activity.finish()
            }
        }
    }

    override val viewModelType: Int get() = 105
}
