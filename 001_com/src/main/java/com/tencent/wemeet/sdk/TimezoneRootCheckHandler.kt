/*
 * On any property change, this runs timezoneInit, sets AppInitializer.mInitialized to true, then
 * starts the root-or-emulator check, in that order; the values are unused.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

class TimezoneRootCheckHandler : StatefulViewModel.PropChangedHandler {
    override fun handlePropChanged(newValue: Variant, oldValue: Variant) {
        AppInitializer.timezoneInit()
        AppInitializer.mInitialized = true
        AppInitializer.startCheckIsRootOrEmulator()
    }
}
