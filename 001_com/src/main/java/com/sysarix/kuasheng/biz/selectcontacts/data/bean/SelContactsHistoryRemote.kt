/*
 * Wraps a stored contact-history record whose icon, session id, text and employee number live as
 * JSON inside the data string. Each read parses data into a SelContactsHistory. Each setter parses
 * data, changes one field and writes the whole object back as JSON, so successive setters keep
 * each other's values.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

import com.google.gson.annotations.Expose
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.common.kit.ext.CommonHelper

class SelContactsHistoryRemote {
    @Expose
    var id: Long? = null

    @Expose
    var state: Int = 0

    @Expose
    var data: String? = null

    @Expose
    var type: Int = 0

    @Expose
    var timestamp: Long? = null

    @Expose
    var unique: String? = null
    private var bean: SelContactsHistory? = null
    /**
     * Returns bean when it is set; otherwise parses the current data, and yields null when data is
     * null.
     */
    private fun getBean(): SelContactsHistory? {
        if (bean != null) {
            return bean
        }
        val data = this.data
        return if (data != null) {
            data.tryParseObj(SelContactsHistory::class.java)
        } else null
    }

    val icon: String?
        get() {
            val bean = getBean()
            return bean?.icon
        }
    val sessionId: Long?
        get() {
            val bean = getBean()
            return bean?.sessionId
        }
    val text: String?
        get() {
            val bean = getBean()
            return bean?.text
        }
    val employeeNumber: String?
        get() {
            val bean = getBean()
            return bean?.employeeNumber
        }

    var workTypesResInfo: WorkTypesResInfo? = null

    /**
     * Example: with data null, setText("hi") builds a fresh SelContactsHistory and stores its
     * JSON; a later setIcon("a") parses that JSON, so both text and icon survive.
     */
    fun setIcon(icon: String?) {
        var src = getBean()
        if (src == null) {
            src = SelContactsHistory()
        }
        src.icon = icon
        data = CommonHelper.toJson(src)
    }

    fun setSessionId(sessionId: Long?) {
        var src = getBean()
        if (src == null) {
            src = SelContactsHistory()
        }
        src.sessionId = sessionId
        data = CommonHelper.toJson(src)
    }

    fun setText(text: String?) {
        var src = getBean()
        if (src == null) {
            src = SelContactsHistory()
        }
        src.text = text
        data = CommonHelper.toJson(src)
    }

    fun setEmployeeNumber(employeeNumber: String?) {
        var src = getBean()
        if (src == null) {
            src = SelContactsHistory()
        }
        src.employeeNumber = employeeNumber
        data = CommonHelper.toJson(src)
    }

    companion object {
        /**
         * Values for the type field; type defaults to 0, which matches none of them.
         */
        const val TypeP2P = 1
        const val TypeTeamNormal = 2
        const val TypeTeamCorp = 3 //企业会话
    }
}
