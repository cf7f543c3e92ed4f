package com.tencent.wemeet.module.mediaprocess.activity

/**
 * The face-beauty screen's tabs, in the order it shows them; type is the tab number the view
 * model sends (AiSettingsVm_kBeautyTabEnter) and is told (AISettings_kActionChangeBeautyTab).
 */
enum class BeautyType(val type: Int) {
    Beauty(0),
    Filter(1),
    Pendant(2),
}
