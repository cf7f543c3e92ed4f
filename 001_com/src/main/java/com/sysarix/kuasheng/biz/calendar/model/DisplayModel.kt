/*
 * Lists the two ways the calendar can be shown: as a list or as a day.
 */
package com.sysarix.kuasheng.biz.calendar.model

/**
 * @ClassName DisplayModel
 */
enum class DisplayModel {
    List, Day
}
