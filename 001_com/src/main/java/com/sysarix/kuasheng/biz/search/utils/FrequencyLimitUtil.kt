/*
 * Throttles calls with one shared timestamp: isFast returns false, and stores the current time,
 * only when more than 1000 ms have passed since the last accepted call.
 */
package com.sysarix.kuasheng.biz.search.utils

object FrequencyLimitUtil {

    var isFastGetSearchRecordListLast: Long = 0
    /**
     * 判断当前访问速度是不是太快
     * @return false.不快；true.快
     */
    fun isFast(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // The check is strictly greater, so a call exactly 1000 ms after the last accepted one
        // still counts as fast.
        return if (1000 < currentTimeMillis - isFastGetSearchRecordListLast) {
            isFastGetSearchRecordListLast = currentTimeMillis
            false
        } else {
            true
        }
    }

}
