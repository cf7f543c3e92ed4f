package com.sysarix.kuasheng.common.kit.util

/**
 * Small list helpers.
 */
object ListUtil {

    /** True when the list is null or holds nothing. */
    @JvmStatic
    fun listEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()
}
