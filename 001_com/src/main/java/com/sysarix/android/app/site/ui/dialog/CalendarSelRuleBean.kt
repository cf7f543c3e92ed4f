/*
 * Holds one option label with its selected flag, and provides a fixed list of six interval options
 * from 15s to 10min.
 */
package com.sysarix.android.app.site.ui.dialog

import java.io.Serializable

data class CalendarSelRuleBean(
    var text: String? = null,
    var isSel: Boolean = false,
) : Serializable {

    /**
     * The no-argument form sets text to an empty string, not null.
     */
    constructor() : this("")

    companion object {

        // The same instances are returned on every call, so an isSel value set by one caller is
        // still there for the next caller.
        private val repeatedText = mutableListOf(
            CalendarSelRuleBean("15s"),
            CalendarSelRuleBean("30s"),
            CalendarSelRuleBean("1min"),
            CalendarSelRuleBean("3min"),
            CalendarSelRuleBean("5min"),
            CalendarSelRuleBean("10min"),
        )

        @JvmStatic
        fun getRepeatedText(): MutableList<CalendarSelRuleBean> = repeatedText
    }
}
