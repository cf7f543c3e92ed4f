/*
 * Holds selectable option lists for schedule rules, each entry pairing display text with a
 * selection flag. The companion shares mutable lists for repeat, custom weekday, reminder and
 * visibility choices. Each list is a single shared instance, so setting isSel on an entry is seen
 * by every caller of that list.
 */
package com.sysarix.kuasheng.biz.calendar.model

import java.io.Serializable

/**
 * As a data class, equality compares both text and isSel, so two entries with the same text stop
 * being equal once one is selected.
 */
data class CalendarSelRuleBean(var text: CharSequence = "", var isSel: Boolean = false) :
    Serializable {
    /**
     * JvmStatic exposes these lists to Java as static getters on the class, and every entry starts
     * with isSel false.
     */
    companion object {
        // 重复
        @JvmStatic
        val repeatedText: MutableList<CalendarSelRuleBean> =
            mutableListOf(
                CalendarSelRuleBean("不重复", false),
                CalendarSelRuleBean("每天", false),
                CalendarSelRuleBean("工作日（周一至周五）", false),
                CalendarSelRuleBean("每周", false),
                CalendarSelRuleBean("每月", false),
                CalendarSelRuleBean("每年", false),
                CalendarSelRuleBean("自定义", false)
            )

        /**
         * Weekday entries run from Monday at index 0 to Sunday at index 6.
         */
        @JvmStatic
        val repeatedCustomText: MutableList<CalendarSelRuleBean> =
            mutableListOf(
                CalendarSelRuleBean("周一", false),
                CalendarSelRuleBean("周二", false),
                CalendarSelRuleBean("周三", false),
                CalendarSelRuleBean("周四", false),
                CalendarSelRuleBean("周五", false),
                CalendarSelRuleBean("周六", false),
                CalendarSelRuleBean("周日", false)
            )

        // 提醒
        @JvmStatic
        val notifyText: MutableList<CalendarSelRuleBean> =
            mutableListOf(
                CalendarSelRuleBean("不提醒", false),
                CalendarSelRuleBean("开始时", false),
                CalendarSelRuleBean("提前5分钟", false),
                CalendarSelRuleBean("提前15分钟", false),
                CalendarSelRuleBean("提前30分钟", false),
                CalendarSelRuleBean("提前1小时", false),
                CalendarSelRuleBean("提前1天", false)
            )

        // 是否私密
        @JvmStatic
        val privateText: MutableList<CalendarSelRuleBean> =
            mutableListOf(
                CalendarSelRuleBean("公开", false),
                CalendarSelRuleBean("私密", false)
            )
    }
}
