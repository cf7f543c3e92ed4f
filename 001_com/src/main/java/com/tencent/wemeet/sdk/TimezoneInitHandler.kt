/*
 * Runs AppInitializer.timezoneInit on any change of its primitive property, and both the new and
 * old values are ignored.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant

class TimezoneInitHandler : StatefulViewModel.PrimitivePropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
        AppInitializer.timezoneInit()
    }
}
