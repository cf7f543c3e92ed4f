/*
 * Creates the caption module runtime from CaptionModuleConfig and, when the object is first
 * initialized, registers CaptionView with its in-meeting caption layout.
 */
package com.tencent.wemeet.module.caption.modules

import com.tencent.wemeet.module.base.ModuleViewRegister
import com.tencent.wemeet.module.caption.R
import com.tencent.wemeet.module.caption.view.CaptionView
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object CaptionModuleRuntime : ModuleRuntime(CaptionModuleConfig) {

    init {
        ModuleViewRegister.register(CaptionView::class.java, R.layout.wm_layout_in_meeting_caption)
    }

}
