/*
 * Immutable snapshot of the calendar control state. changeMod is a bitmask of the Mod flags that
 * marks which fields differ from the previous snapshot; -1 means everything.
 */
package com.sysarix.kuasheng.biz.calendar.ui.fragment

import com.sysarix.kuasheng.biz.calendar.model.CalendarContactItem
import com.sysarix.kuasheng.biz.calendar.model.DisplayModel

data class ControlModel(
    val displayModel : DisplayModel,//展示类型,
    val account: CalendarContactItem,//个人
    val selDate: Long = System.currentTimeMillis(),//选择日期
    val dateRange : Pair<Long,Long> ,//日期范围
    val tempCode: Int = 0,//临时分组
    val changeMod:Int = -1,//改变的项目
){
    /**
     * The flags are distinct bits, so they combine with OR.
     */
    companion object{
        const val ModDisplayModel = 0x1 //展示类型
        const val ModAccount = 0x2//个人
        const val ModSelDate = 0x4//选择日期
        const val ModDateRange = 0x8//日期范围
        const val ModTempCode = 0x10//临时分组
    }
}
