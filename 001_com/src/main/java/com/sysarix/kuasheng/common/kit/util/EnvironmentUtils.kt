/*
 * Maps integer environment type constants to short lowercase strings. The numbers do not follow
 * declaration order: DEV is 2 and STG is 3.
 */
package com.sysarix.kuasheng.common.kit.util

/**
 * 环境类型
 *
 */
object EnvironmentUtils {
    /**
     * 生产环境
     */
    const val TYPE_API = 0

    /**
     * UAT环境
     */
    const val TYPE_UAT = 1

    /**
     * 预发环境
     */
    const val TYPE_STG = 3

    /**
     * 开发环境
     */
    const val TYPE_DEV = 2

    /**
     * 根据环境类型获取字符串表示，如 环境类型 TYPE_DEV 转为 "dev"
     *
     * @param type - 环境类型
     * @return 环境常量字符串
     */
    fun getEnvironmentStr(type: Int?): String {
        // Null or any unlisted value, such as 4, falls through to "def".
        return when (type) {
            TYPE_API -> {
                "prod"
            }
            TYPE_UAT -> {
                "uat"
            }
            TYPE_STG -> {
                "stg"
            }
            TYPE_DEV -> {
                "dev"
            }
            else -> {
                "def"
            }
        }
    }
}
