package com.sysarix.kuasheng.biz.todo

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * 表单类待办标题里的敏感字段：authFieldList 的一项形如
 * {"fieldName":"x","fieldNameStr":"名称","x":"显示值","xMaskSec":..,"xVirtual":..,"xMask":..}，
 * 标题中以 $x$ 占位。
 */
object TodoHelper {

    private val PLACEHOLDER = Regex("\\$[A-Za-z0-9_]+\\$")

    private fun parse(json: String?): JsonObject? = try {
        json?.let { JsonParser.parseString(it).asJsonObject }
    } catch (e: Exception) {
        null
    }

    private fun text(o: JsonObject?, key: String): String? {
        val v = o?.get(key) ?: return null
        return if (v.isJsonNull) null else v.asString
    }

    /** 字段 json 中 key 的值 */
    @JvmStatic
    fun getFieldValue(json: String?, key: String): String? = text(parse(json), key)

    /** 未解密时显示的值（字段名对应的值） */
    @JvmStatic
    fun getCustomerNameValue(json: String?): String? {
        val o = parse(json)
        val fieldName = text(o, "fieldName") ?: return null
        return text(o, fieldName)
    }

    /** 有可解密的密文（Virtual 或 Mask）时需要解密 */
    @JvmStatic
    fun needDecrypt(json: String?): Boolean {
        val o = parse(json)
        val fieldName = text(o, "fieldName") ?: return false
        return !text(o, "${fieldName}Virtual").isNullOrBlank() || !text(o, "${fieldName}Mask").isNullOrBlank()
    }

    /** 送去解密的密文：依次取 MaskSec、Virtual、Mask */
    @JvmStatic
    fun encryptionValue(json: String?): String? {
        val o = parse(json)
        val fieldName = text(o, "fieldName") ?: return null
        return text(o, "${fieldName}MaskSec") ?: text(o, "${fieldName}Virtual") ?: text(o, "${fieldName}Mask")
    }

    /** 把标题中的占位替换为 value；没有 value 时原样返回 */
    @JvmStatic
    fun dealContent(value: String?, content: String?): String? {
        if (value == null || content == null) return content
        return PLACEHOLDER.replace(content) { value }
    }
}
