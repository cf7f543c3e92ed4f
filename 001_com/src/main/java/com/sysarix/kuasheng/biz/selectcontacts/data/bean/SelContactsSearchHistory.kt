/*
 * Holds one contact-selector search-history record as mutable Serializable fields that default to
 * zero or null. The empty constructor keeps searchTime at 0, while the account constructor stamps
 * the current time unless told not to. toString joins most fields into one readable string.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

import java.io.Serializable
import java.util.Calendar

class SelContactsSearchHistory : Serializable {
    companion object {
        /**
         * A compile-time constant in the companion, so Java code reads it as
         * SelContactsSearchHistory.TABLE_NAME without going through Companion.
         */
        const val TABLE_NAME = "search_history"
    }

    var clickType = 0

    var title: String? = null

    var employeeType = 0

    var icon: String? = null

    var upload = 0

    var state = 0

    var workTypesResInfo: WorkTypesResInfo? = null

    var workingContent: String? = null

    var workingIconUrl: String? = null

    var workType = 0

    var userState = 0

    var account: String? = null

    var employeeNumber: String? = null

    // 未设置时读出空串
    var sessionId: String? = null
        get() = field ?: ""
    var type = 0
    /**
     * Epoch milliseconds from Calendar when the account constructor stamps it; otherwise it stays
     * 0.
     */
    var searchTime: Long = 0

    var contactId: String? = null

    constructor() {}

    @JvmOverloads
    constructor(account: String, needCurTime: Boolean = true) {
        this.account = account
        if (needCurTime) searchTime = Calendar.getInstance().timeInMillis
    }

    override fun toString(): String {
        // sessionId is read through its getter, so an unset id prints as '' rather than 'null'.
        return "SearchHistory{" +
                "account='" + account + '\'' +
                ", contactId='" + contactId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", type=" + type +
                ", searchTime=" + searchTime +
                ", clickType=" + clickType +
                ", title='" + title + '\'' +
                ", employeeType=" + employeeType +
                ", icon='" + icon + '\'' +
                ", upload=" + upload +
                ", state=" + state +
                ", workTypesResInfo=" + workTypesResInfo +
                ", workingContent='" + workingContent + '\'' +
                ", workingIconUrl='" + workingIconUrl + '\'' +
                ", workType=" + workType +
                ", userState=" + userState +
                '}'
    }
}
