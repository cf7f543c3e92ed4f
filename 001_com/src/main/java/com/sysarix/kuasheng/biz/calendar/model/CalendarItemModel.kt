/*
 * A calendar schedule entry that carries per-field authorization data, with extensions that
 * flatten that data into a lookup map and use it to pick display values and fill title
 * placeholders. setAuthFieldMap must run first, since it builds the authFieldMap and authField
 * that the other extensions read. Each field may have variants keyed by the suffixes MaskSec,
 * Virtual and Mask. getReplaceTitle prefers values held by CalendarSecurityHelper once that helper
 * reports the id as decoded.
 */
package com.sysarix.kuasheng.biz.calendar.model

import com.sysarix.kuasheng.biz.calendar.helper.CalendarSecurityHelper
import java.io.Serializable

data class CalendarItemModel(
        var id: Long? = null,
        var title: String? = null,
        var startTime: Long? = null,
        var endTime: Long? = null,
        var scheduleDate: Long = 0,
        var status: Int? = null,
        var openId: String? = null,
        var employeeName: String? = null,
        var employeeNumber: String? = null,
        var remark: String? = null,
        var allDayStatus: Int? = null,
        var scheduleColor: Int? = null,
        var reminderInterval: String? = null,
        var authScope: Int? = 0,
        var businessType: String? = null,
        var templateCode: Int? = null,
        var skipType: Int? = null,
        var moudleId: String? = null,
        var businessJson: String? = null,
        var authStatus: Int? = null,
        var authFieldList: List<Map<String, String>>? = null,
        var buttonName: String? = null,
        var authField: MutableList<AuthField>? = null,
        var authFieldMap:MutableMap<String,String>?=null
) :Serializable{
        // The no-argument form starts with id 0 rather than null
        constructor() : this(0L)

        /**
         * Declared in the body, so it is left out of the data class's equals, hashCode, copy and
         * toString.
         */
        var visibleName:String?=null
}


/**
 * Rebuilds both collections from scratch on each call, so earlier contents are dropped, and
 * entries without a fieldName are skipped. For example, {fieldName=phone, phone=123,
 * phoneMask=***} gives the map entries phone→123 and phoneMask→***.
 */
fun CalendarItemModel.setAuthFieldMap() {
    authFieldMap = mutableMapOf()
    authField = arrayListOf()
    authFieldList?.forEach { field ->
        val fieldName = field["fieldName"]
        fieldName?.run {

            // A missing raw value is stored as an empty string, so every named field gets a key.
            val realValue = field[this].orEmpty()
            authFieldMap!![this] = realValue

            val maskSecFieldKey = "${this}MaskSec"
            val maskSecFieldValue = field[maskSecFieldKey]
            maskSecFieldValue?.run {
                authFieldMap!![maskSecFieldKey] = this
            }

            val virtualFieldKey = "${this}Virtual"
            val virtualFieldValue = field[virtualFieldKey]
            virtualFieldValue?.run {
                authFieldMap!![virtualFieldKey] = this
            }

            val maskFieldKey = "${this}Mask"
            val maskFieldValue = field[maskFieldKey]
            maskFieldValue?.run {
                authFieldMap!![maskFieldKey] = this
            }
            authField!!.add(AuthField().apply {
                this.fieldName = fieldName
                this.fieldNameStr = field["fieldNameStr"]
                this.employeeNumber = field["employeeNumber"]
            })
        }
    }
}

/**
 * Returns the first non-null variant in the order MaskSec, Virtual, Mask, and never the raw value.
 * It returns null if no variant exists or the map has not been built.
 */
fun CalendarItemModel.getFieldContent(fieldName: String): String? {
    val maskSecFieldKey = "${fieldName}MaskSec"
    val maskSecFieldValue = authFieldMap?.get(maskSecFieldKey)
    if (maskSecFieldValue != null) {
        return maskSecFieldValue
    }

    val virtualFieldKey = "${fieldName}Virtual"
    val virtualFieldValue = authFieldMap?.get(virtualFieldKey)
    if (virtualFieldValue != null) {
        return virtualFieldValue
    }

    val maskFieldKey = "${fieldName}Mask"
    val maskFieldValue = authFieldMap?.get(maskFieldKey)

    return maskFieldValue
}

/**
 * 是否为可解密日程
 */
fun CalendarItemModel.isDecryptable(): Boolean {
    // Only the first auth field is checked, and a non-blank Virtual or Mask value counts as
    // decryptable.
    authField?.run {
        if (isEmpty()) return false
        val firstField = firstOrNull()
        return !authFieldMap?.get("${firstField?.fieldName}Virtual").isNullOrBlank()
                || !authFieldMap?.get("${firstField?.fieldName}Mask").isNullOrBlank()
    }
    return false
}

/**
 * 是否是不可解密的
 */
fun CalendarItemModel.isUndecryptable() :Boolean {
    // A non-blank MaskSec value on the first auth field marks the entry as undecryptable.
    authField?.run {
        if (isEmpty()) return false
        val firstField = firstOrNull()
        return !authFieldMap?.get("${firstField?.fieldName}MaskSec").isNullOrBlank()
    }
    return false
}

/**
 * 替换日程中的主题
 */
fun CalendarItemModel.getReplaceTitle(): String? {
    val id = id?.toString().orEmpty()
    // On this path, title and authField must be non-null, and values come from the helper's map
    // for this id.
    if (CalendarSecurityHelper.isDecode(id)) {
        var i = title!!
        authField!!.forEach {
            val field = CalendarSecurityHelper.map[id]?.get(it.fieldName)
            field?.let { f->
                i = i.replace("$" + it.fieldName + "$", f)
            }
        }
        return i
    } else {
        val authFields = authField
        val authFieldMaps = authFieldMap
        val ti = title
        if (!authFields.isNullOrEmpty() && !authFieldMaps.isNullOrEmpty() && !ti.isNullOrBlank()) {
            var i: String = ti
            authFields.forEach {
                // Uses the raw value stored under the bare field name, not a masked variant.
                val field = authFieldMaps[it.fieldName]
                field?.let { f ->
                    i = i.replace("$${it.fieldName}$", f)
                }
            }
            return i
        }
    }
    // If the auth data or the title is missing, the title is returned unchanged.
    return title
}
