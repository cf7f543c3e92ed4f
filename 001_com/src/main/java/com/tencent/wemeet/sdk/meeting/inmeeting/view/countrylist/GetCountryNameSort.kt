package com.tencent.wemeet.sdk.meeting.inmeeting.view.countrylist

import com.tencent.wemeet.sdk.base.LocaleManager

/**
 * Gets the sort letter of a country name
 */
object GetCountryNameSort {
    /**
     * Upper-cases the first character of the trimmed key
     *
     * @param sortKey key to sort by
     * @return the letter when it is A-Z, "#" otherwise, or null for a null or blank key
     */
    fun getSortLetterBySortKey(sortKey: String?): String? {
        if (sortKey == null) {
            return null
        } else if ("" == sortKey.trim { it <= ' ' }) {
            return null
        }
        // Only the first character decides: "  france" gives "F", "1abc" gives "#".
        val key = sortKey.trim { it <= ' ' }.substring(0, 1).uppercase(LocaleManager.appLocale)
        // Letters that upper-case outside A-Z under the app locale fall into "#".
        return if (key.matches("[A-Z]".toRegex())) {
            key.uppercase(LocaleManager.appLocale)
        } else {
            "#"
        }
    }
}
