/*
 * Holds the display model, account and optional selected date, and uses changeMod to carry
 * power-of-two Mod flags combined as a bitmask, such as 0x06.
 */
package com.sysarix.kuasheng.biz.calendar.ui.main

import com.sysarix.kuasheng.biz.calendar.model.DisplayModel
import java.util.Calendar

data class MainCtrlModel(
    val displayModel: DisplayModel,
    val account: String,
    val selDate: Calendar?,
    val changeMod: Int,
) {
    companion object {
        const val ModDisplayModel = 0x01
        const val ModAccount = 0x02
        const val ModSelDate = 0x04
    }
}
