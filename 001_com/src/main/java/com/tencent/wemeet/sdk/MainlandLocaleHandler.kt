/*
 * Stores the mainland locale-switch flag whenever its boolean property changes, after first
 * querying the system locale.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class MainlandLocaleHandler : StatefulViewModel.PrimitivePropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
        // This query runs first, before the stored flag is read back for logging or written.
        LocaleManager.querySystemLocale()
        // The stored value is logged before and after the save with identical text, so the two
        // lines show whether the write changed what getMainlandSwitchLocaleLanguage returns.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enableMainlandSwitchLocaleLanguage:$newValue >>${newValue.asBoolean()} >> ${LocaleManager.getMainlandSwitchLocaleLanguage(AppGlobals.application)}", null, "unknown_file", "unknown_method", 0)
        LocaleManager.saveMainlandSwitchLocaleLanguage(AppGlobals.application, newValue.asBoolean())
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enableMainlandSwitchLocaleLanguage:$newValue >>${newValue.asBoolean()} >> ${LocaleManager.getMainlandSwitchLocaleLanguage(AppGlobals.application)}", null, "unknown_file", "unknown_method", 0)
    }
}
