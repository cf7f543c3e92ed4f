/*
 * Stores two per-user collect settings in the KvUtils key-value store: a first-tips flag and a
 * list time tag. Each key is a fixed prefix joined with the current employee number, which is read
 * on every call, so one employee never sees another's values.
 */
package com.sysarix.kuasheng.im.ui.collect.utils

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils
import com.sysarix.kuasheng.router.PluginService

/**
 * @Description: 用于保存收藏需要的部分简单属性
 */
object CollectCacheUtil {

    private val employeeNumber: String get() = PluginService.getService(IUserService::class.java).employeeNumber

    private val firstTips: String = "collect_firstTips"

    private val collectListTimeTag: String = "CollectListTimeTag"


    /**
     * 是否第一次进入收藏
     *
     * @param isFirst
     */
    fun saveIsFirstTips(isFirst: Boolean) {
        KvUtils.encode(firstTips + employeeNumber, isFirst)
    }

    fun getIsFirstTips(): Boolean {
        // Returns false until saveIsFirstTips has stored a value for this employee.
        return KvUtils.decodeBoolean(firstTips + employeeNumber, false)
    }

    fun saveCollectListTimeTag(time: Long) {
        KvUtils.encode(collectListTimeTag + employeeNumber, time)
    }

    fun getCollectListTimeTag(): Long {
        return KvUtils.decodeLong(collectListTimeTag + employeeNumber, 0L)
    }


}
