package com.sysarix.kuasheng.biz.todo

import androidx.annotation.StringRes

/**
 * 待办首页下拉菜单的三个页签，以及“截止提醒”分钟数对应的文字
 */
object Const {
    /** 分类 */
    const val INDEX_DROPDOWN_TYPE = 0
    /** 状态：进行中 / 由我处理 / 由我发起 / 已完成 */
    const val INDEX_DROPDOWN_STATE = 1
    /** 排序 */
    const val INDEX_DROPDOWN_SORT = 2

    /**
     * 截止前提醒：0 截止时，30/60 分钟，720 半天，1440 一天，其他为不提醒
     */
    @JvmStatic
    @StringRes
    fun getStopRemindStrId(status: Int): Int = when (status) {
        0 -> R.string.todo_progress_remind_immediately
        30 -> R.string.todo_progress_remind_before_half_h
        60 -> R.string.todo_progress_remind_before_one_h
        720 -> R.string.todo_progress_remind_before_half_d
        1440 -> R.string.todo_progress_remind_before_one_d
        else -> R.string.todo_progress_remind_not
    }
}
