/*
 * Maps graded quality-control titles to 质控专员, while other names and null pass through unchanged.
 */
package com.sysarix.kuasheng.common.ui.utils

object EmployeeUtil {


    /**
     * 质控相关 统一显示为 “质控专员”
     */
    @JvmStatic
    fun filterZhiKongStr(sourceName: String?): String? {
        val zKeyValues = arrayOf(
                "质控高级专员",
                "质控中级专员",
                "质控初级专员",
                "质控优化专员",
                "质控异常专员"
        )
        return sourceName?.takeIf { it.contains("质控") }?.apply {
            for (zKey in zKeyValues) {
                if (this.contains(zKey)) {
                    // This is a non-local return out of the inline apply, so only the first listed
                    // title that is found gets replaced, in every place it occurs.
                    return this.replace(zKey, "质控专员")
                }
            }
        } ?: sourceName
    }
}
