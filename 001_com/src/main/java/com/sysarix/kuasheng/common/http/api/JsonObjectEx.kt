/*
 * Converts Gson JSON trees and JSON text into typed values and into BaseResponse wrappers. The
 * response builders read the optional root fields code, traceId and msg, then pass the data member
 * to a private helper. The helper picks a conversion by the requested class: the raw element for
 * Any, Gson accessors for String and primitive classes, and the shared Gson instance for
 * everything else. The be-prefixed accessors turn JSON null into a default, and the get-prefixed
 * JsonObject accessors build on them. The try-prefixed variants log failures under the
 * parse_json_err tag and return null instead of throwing.
 */
package com.sysarix.kuasheng.common.http.api

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sysarix.kuasheng.common.kit.log.KyLog
import unnamed.BaseResponse

/**
 * One Gson instance is shared by every function here; Gson keeps no per-call state, so reusing it
 * avoids rebuilding its adapter cache on each parse.
 */
private val gson = Gson()

fun <T> JsonObject.toRespObj(clazz: Class<T>): BaseResponse<T> {
    // 根节点记录着code、traceId和msg，都是可选项，因此可能为空
    val code = this.get("code")?.beInt()
    val traceId = this.get("traceId")?.beString()
    val msg = this.get("msg")?.beString()

    // Only a code of exactly 0 lets a failure in data conversion reach the caller; a missing or
    // nonzero code turns any such failure into null data. Errors while reading code, traceId or
    // msg themselves are not caught in either case.
    val data = if (code == null || code != 0) {
        // code不为0时data格式不确定，解析失败则置为null
        try {
            getObjData(this, clazz)
        } catch (e: Throwable) {
            null
        }
    } else {
        getObjData(this, clazz)
    }

    return BaseResponse(code, data, traceId, msg)
}

/**
 * 获取子节点的json对象
 */
private fun <T> getObjData(obj: JsonObject, clazz: Class<T>): T? {
    val dataNode = obj.get("data")
    return if (dataNode != null && !dataNode.isJsonNull) {
        when {
            // 数据类型
            clazz.name == Any::class.java.name -> dataNode
            clazz == String::class.java -> dataNode.asString
            // Only primitive classes match these branches; a boxed class such as
            // Integer::class.java falls through to Gson below. For example, data 7 with
            // Int::class.javaPrimitiveType yields 7 through asInt.
            clazz == Int::class.javaPrimitiveType -> dataNode.asInt
            clazz == Long::class.javaPrimitiveType -> dataNode.asLong
            clazz == Double::class.javaPrimitiveType -> dataNode.asDouble
            clazz == Boolean::class.javaPrimitiveType -> dataNode.asBoolean
            clazz == Float::class.javaPrimitiveType -> dataNode.asFloat

            else -> {
                gson.fromJson(dataNode, clazz)
            }
        } as? T
    } else {
        null
    }
}

fun <T> JsonObject.toRespArray(key: String, clazz: Class<T>): BaseResponse<List<T>> {
    // getAsJsonObject gives null for a missing key and throws ClassCastException for a non-object
    // member, so key must name an object whose own code and data are then read.
    return this.getAsJsonObject(key).toRespArray(clazz)
}

fun <T> JsonObject.toRespArray(clazz: Class<T>): BaseResponse<List<T>> {
    // 根节点记录着code、traceId和msg，都是可选项，因此可能为空
    val code = this.get("code")?.beInt()
    val traceId = this.get("traceId")?.beString()
    val msg = this.get("msg")?.beString()

    val data = if (code == null || code != 0) {
        // code不为0时data格式不确定，解析失败则置为null
        try {
            getArrayData(this, clazz)
        } catch (e: Throwable) {
            null
        }
    } else {
        getArrayData(this, clazz)
    }

    return BaseResponse(code, data, traceId, msg)
}

/**
 * 获取子节点的数组
 */
private fun <T> getArrayData(obj: JsonObject, clazz: Class<T>): List<T> {
    val dataNode = obj.get("data")
    return if (dataNode != null && !dataNode.isJsonNull) {
        // A data member that is present but not an array makes asJsonArray throw; with code 0 that
        // error reaches the caller.
        val dataArray = dataNode.asJsonArray


        // Each element is converted by the same class rules as getObjData, and a JSON null element
        // makes the String and primitive accessors throw. For example, data [1,2] with
        // Int::class.javaPrimitiveType gives [1, 2].
        when {
            // 数据类型
            clazz.name == Any::class.java.name -> dataArray.map {
                it as T
            }

            clazz == String::class.java -> dataArray.map {
                it.asString as T
            }

            clazz == Int::class.javaPrimitiveType -> dataArray.map {
                it.asInt as T
            }

            clazz == Long::class.javaPrimitiveType -> dataArray.map {
                it.asLong as T
            }

            clazz == Double::class.javaPrimitiveType -> dataArray.map {
                it.asDouble as T
            }

            clazz == Boolean::class.javaPrimitiveType -> dataArray.map {
                it.asBoolean as T
            }

            clazz == Float::class.javaPrimitiveType -> dataArray.map {
                it.asFloat as T
            }

            else -> {
                dataArray.map {
                    gson.fromJson(it, clazz)
                }
            }
        }
    } else {
        // Missing or null data yields an empty list, so toRespArray carries null data only when a
        // conversion failure was swallowed.
        mutableListOf()
    }
}


/**
 * 获取json对象，若不存在则返回null
 */
fun JsonElement.beJsonObject(defaultValue: JsonObject? = null): JsonObject? {
    return when {
        // Unlike the scalar accessors below, any non-object element, JSON null and primitives
        // included, returns defaultValue instead of throwing.
        this.isJsonObject -> this.asJsonObject
        else -> defaultValue
    }
}

/**
 * 获取json数组，若不存在则返回null
 */
fun JsonElement.beJsonArray(defaultValue: JsonArray? = null): JsonArray? {
    return when {
        this.isJsonArray -> this.asJsonArray
        else -> defaultValue
    }
}

/**
 * 获取boolean，若不存在则返回null
 */
fun JsonElement.beBoolean(defaultValue: Boolean? = null): Boolean? {
    return when {
        // Only JSON null maps to defaultValue; any other element goes to Gson's accessor, which
        // throws for objects and arrays.
        !this.isJsonNull -> this.asBoolean
        else -> defaultValue
    }
}

/**
 * 获取string，若不存在则返回null
 */
fun JsonElement.beString(defaultValue: String? = null): String? {
    return when {
        !this.isJsonNull -> this.asString
        else -> defaultValue
    }
}

/**
 * 获取short，若不存在则返回null
 */
fun JsonElement.beShort(defaultValue: Short? = null): Short? {
    return when {
        !this.isJsonNull -> this.asShort
        else -> defaultValue
    }
}

/**
 * 获取int，若不存在则返回null
 */
fun JsonElement.beInt(defaultValue: Int? = null): Int? {
    return when {
        // A number such as 3.7 gives 3, a numeric string "12" gives 12, and a string "abc" throws
        // NumberFormatException from Gson's parse.
        !this.isJsonNull -> this.asInt
        else -> defaultValue
    }
}

/**
 * 获取long，若不存在则返回null
 */
fun JsonElement.beLong(defaultValue: Long? = null): Long? {
    return when {
        !this.isJsonNull -> this.asLong
        else -> defaultValue
    }
}

/**
 * 获取float，若不存在则返回null
 */
fun JsonElement.beFloat(defaultValue: Float? = null): Float? {
    return when {
        !this.isJsonNull -> this.asFloat
        else -> defaultValue
    }
}

/**
 * 获取double，若不存在则返回null
 */
fun JsonElement.beDouble(defaultValue: Double? = null): Double? {
    return when {
        !this.isJsonNull -> this.asDouble
        else -> defaultValue
    }
}

// --- JsonObject的扩展方法
/**
 * 获取boolean，若不存在则返回null
 */
fun JsonObject?.getBoolean(memberName: String, defaultValue: Boolean? = null): Boolean? {
    // The safe calls return null, not defaultValue, when the receiver is null or the member is
    // absent; defaultValue applies only to a member holding JSON null. For example,
    // getBoolean("a", true) on {} gives null, while on {"a":null} it gives true.
    return this?.get(memberName)?.beBoolean(defaultValue)
}

/**
 * 获取string，若不存在则返回null
 */
fun JsonObject?.getString(memberName: String, defaultValue: String? = null): String? {
    return this?.get(memberName)?.beString(defaultValue)
}

/**
 * 获取short，若不存在则返回null
 */
fun JsonObject?.getShort(memberName: String, defaultValue: Short? = null): Short? {
    return this?.get(memberName)?.beShort(defaultValue)
}

/**
 * 获取int，若不存在则返回null
 */
fun JsonObject?.getInt(memberName: String, defaultValue: Int? = null): Int? {
    return this?.get(memberName)?.beInt(defaultValue)
}

/**
 * 获取long，若不存在则返回null
 */
fun JsonObject?.getLong(memberName: String, defaultValue: Long? = null): Long? {
    return this?.get(memberName)?.beLong(defaultValue)
}


/**
 * 获取float，若不存在则返回null
 */
fun JsonObject?.getFloat(memberName: String, defaultValue: Float? = null): Float? {
    return this?.get(memberName)?.beFloat(defaultValue)
}

/**
 * 获取double，若不存在则返回null
 */
fun JsonObject?.getDouble(memberName: String, defaultValue: Double? = null): Double? {
    return this?.get(memberName)?.beDouble(defaultValue)
}

/**
 * 获取json数组，若不存在则返回null
 */
fun JsonObject?.getJsonArray(
    memberName: String,
    defaultValue: JsonArray? = null
): JsonArray? {
    return this?.get(memberName)?.beJsonArray(defaultValue)
}

/**
 * 获取json对象，若不存在则返回null
 */
fun JsonObject?.getJsonObject(
    memberName: String,
    defaultValue: JsonObject? = null
): JsonObject? {
    return this?.get(memberName)?.beJsonObject(defaultValue)
}

// -------------------- JsonElement（含JsonObject、JsonArray和原生类型） --------------------
/**
 * 解析单个对象
 */
fun <T> JsonElement.parseObj(
    clazz: Class<T>
): T? {
    // Gson returns null for a JSON null element and throws on a shape mismatch, which this
    // function passes on.
    return gson.fromJson(this, clazz)
}

/**
 * 解析JsonElement的方法（该方法的入参一般都是JsonArray），会返回解析对象list，不是数组则返回null
 */
fun <T> JsonElement.parseArray(
    clazz: Class<T>
): List<T>? {
    return if (this.isJsonArray) {
        // mapNotNull drops elements that convert to null, such as JSON nulls, so the list can be
        // shorter than the array; any conversion error aborts the whole call.
        this.asJsonArray.mapNotNull {
            it.parseObj(clazz)
        }
    } else {
        null
    }
}

/**
 * 解析单个对象，异常则返回null
 */
fun <T> JsonElement.tryParseObj(
    clazz: Class<T>
): T? {
    return try {
        gson.fromJson(this, clazz)
    } catch (e: Throwable) {
        // e.stackTrace holds only the frames, so the exception message itself is not part of the
        // log entry.
        KyLog.e(arrayOf("parse_json_err", e.stackTrace, true))
        null
    }
}

/**
 * 解析JsonElement的方法（该方法的入参一般都是JsonArray），会返回解析对象list，异常则返回null
 * @param ignoreSingleErr 解析失败后是否忽略这个子项，默认不忽略，即解析失败后只返回null
 */
fun <T> JsonElement.tryParseArray(
    clazz: Class<T>,
    ignoreSingleErr: Boolean = false
): List<T>? {
    return if (this.isJsonArray) {
        // For an array of three elements whose middle one fails to convert, true gives a two-item
        // list with that failure logged, while false gives null after one log.
        val list = if (ignoreSingleErr) {
            // 逐个解析，失败的子项被忽略
            try {
                this.asJsonArray.mapNotNull {
                    it.tryParseObj(clazz)
                }
            } catch (e: Throwable) {
                KyLog.e(arrayOf("parse_json_err", e.stackTrace, true))
                null
            }
        } else {
            // 任一子项解析失败则整体返回null
            try {
                this.asJsonArray.mapNotNull {
                    it.parseObj(clazz)
                }
            } catch (e: Throwable) {
                KyLog.e(arrayOf("parse_json_err", e.stackTrace, true))
                null
            }
        }
        list
    } else {
        null
    }
}

// -------------------- String --------------------
/**
 * 获取json对象，若不存在则返回null
 */
fun String?.beJsonObject(): JsonObject? {
    // Null or empty text returns null without logging, and malformed text is logged and returns
    // null. Well-formed JSON of another kind, such as an array, also returns null but is not
    // logged.
    return if (isNullOrEmpty()) {
        null
    } else {
        try {
            JsonParser.parseString(this)?.beJsonObject()
        } catch (e: Throwable) {
            KyLog.e(arrayOf("parse_json_err", e.stackTrace, true))
            null
        }
    }
}

/**
 * 获取json数组，若不存在则返回null
 */
fun String?.beJsonArray(): JsonArray? {
    return if (isNullOrEmpty()) {
        null
    } else {
        try {
            JsonParser.parseString(this)?.beJsonArray()
        } catch (e: Throwable) {
            KyLog.e(arrayOf("parse_json_err", e.stackTrace, true))
            null
        }
    }
}

/**
 * 尝试对字符串json进行解析，在外部进行解析对象，返回对象list，出现异常返回null
 */
fun <T> String?.tryParseArray(
    block: (JsonObject) -> T?
): List<T>? {
    return if (isNullOrEmpty()) {
        null
    } else {
        try {
            // Elements that are not objects are skipped before block runs, and a null from block
            // drops that element; an exception thrown by block discards the whole list.
            JsonParser.parseString(this)?.beJsonArray()?.mapNotNull {
                block(it.beJsonObject() ?: return@mapNotNull null)
            }
        } catch (e: Throwable) {
            KyLog.e(arrayOf("parse_json_err", e.stackTrace, true))
            null
        }
    }
}

/**
 * 解析JsonArray
 * @param block 在外部进行解析对象，返回对象list，出现异常返回null
 */
fun <T> JsonArray?.tryParseArray(
    block: (JsonObject) -> T?
): List<T>? {
    return try {
        // A null array yields null through the safe call, with no log.
        this?.mapNotNull {
            block(it.beJsonObject() ?: return@mapNotNull null)
        }
    } catch (e: Throwable) {
        KyLog.e(arrayOf("parse_json_err", e.stackTrace, true))
        null
    }
}

/**
 * 解析单个对象 (the JSON text as the first argument)
 */
@JvmName("parseObjOf")
fun <T> parseObj(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

/**
 * 解析单个对象
 */
fun <T> String.parseObj(
    clazz: Class<T>
): T? {
    // This extension compiles to a static parseObj(String, Class), the same JVM signature as the
    // top-level parseObj above, which is why that one carries a JvmName.
    return gson.fromJson(this, clazz)
}

/**
 * 对字符串进行解析的方法（该字符串的根节点是一个JsonArray），会返回解析对象list，不是数组则返回null
 */
fun <T> String.parseArray(
    clazz: Class<T>
): List<T>? {
    // Malformed text is caught and logged inside beJsonArray, but an element that fails to convert
    // throws out of parseArray to the caller.
    return beJsonArray()?.parseArray(clazz)
}

/**
 * 解析单个对象 (the JSON text as the first argument); null when it does not parse
 */
@JvmName("tryParseObjOf")
fun <T> tryParseObj(json: String?, clazz: Class<T>): T? = json?.tryParseObj(clazz)

/**
 * 解析单个对象
 * 异常被捕获并记录日志，此时返回null
 */
fun <T> String.tryParseObj(
    clazz: Class<T>
): T? {
    // The top-level tryParseObj returns null for null text before reaching here, so this receiver
    // is never null.
    return try {
        gson.fromJson(this, clazz)
    } catch (e: Throwable) {
        KyLog.e(arrayOf("parse_json_err", e.stackTrace, true))
        null
    }
}

/**
 * 解析JsonArray之后，会返回一个解析对象list，异常则返回null
 * @param ignoreSingleErr 解析失败后是否忽略这个子项，默认不忽略，即解析失败后只返回null
 */
fun <T> String.tryParseArray(
    clazz: Class<T>,
    ignoreSingleErr: Boolean = false
): List<T>? {
    return try {
        // beJsonArray already turns null, empty or malformed text into null, and per-element
        // failures are handled in the JsonElement overload, so this catch covers only errors
        // raised outside both.
        beJsonArray()?.tryParseArray(clazz, ignoreSingleErr)
    } catch (e: Throwable) {
        KyLog.e(arrayOf("parse_json_err", e.stackTrace, true))
        null
    }
}
