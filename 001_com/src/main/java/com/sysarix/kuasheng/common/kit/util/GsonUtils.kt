package com.sysarix.kuasheng.common.kit.util

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson 序列化工具
 *
 * One shared Gson with default settings. Malformed JSON is not caught: fromJson throws
 * JsonSyntaxException, so callers that must not fail wrap the call themselves.
 */
object GsonUtils {

    private val gson = Gson()

    /**
     * null gives the text "null".
     */
    @JvmStatic
    fun toJson(src: Any?): String {
        return gson.toJson(src)
    }

    /**
     * null or empty json gives null (the declared type does not say so).
     */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T {
        return gson.fromJson(json, clazz)
    }

    /**
     * For generic targets, e.g. object : TypeToken<List<User>>() {}.type.
     */
    @JvmStatic
    fun <T> fromJson(json: String?, typeOfT: Type): T {
        return gson.fromJson(json, typeOfT)
    }
}
