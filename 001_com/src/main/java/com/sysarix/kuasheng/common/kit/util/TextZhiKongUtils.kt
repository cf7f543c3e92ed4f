package com.sysarix.kuasheng.common.kit.util

import com.sysarix.kuasheng.common.ui.utils.EmployeeUtil

/**
 * Text filter for names and duties: 质控相关职位统一显示为“质控专员”, the rule of
 * EmployeeUtil.filterZhiKongStr.
 */
object TextZhiKongUtils {

    @JvmStatic
    fun filterStr(str: String?): String? {
        return EmployeeUtil.filterZhiKongStr(str)
    }
}
