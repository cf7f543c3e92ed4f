/*
 * Singleton runtime for the record module, built from RecordModuleConfig.
 */
package com.tencent.wemeet.module.record.modules

import com.tencent.wemeet.module.base.ModuleViewRegister
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.module.record.view.RecordMainButtonView
import com.tencent.wemeet.module.record.view.RecordSettingView
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object RecordModuleRuntime : ModuleRuntime(RecordModuleConfig) {
    /**
     * Runs once, on first access to the object, and registers each view class with the layout it
     * inflates.
     */
    init {
        ModuleViewRegister.register(RecordSettingView::class.java, R.layout.wm_record_setting_view)
        ModuleViewRegister.register(RecordMainButtonView::class.java, R.layout.wm_record_main_button_view)
    }
}
