/*
 * Keeps a page-from type for each activity, keyed by the activity's hashCode, so screens can check
 * how they were opened. Callers put a value for a page, and the entry stays until remove is called
 * with the same hashCode; unknown keys read as 0. A single shared instance is created lazily
 * through the holder object.
 */
package com.sysarix.kuasheng.im.utils

import android.util.SparseArray
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.im.ui.conversation.ConversationConst
import kotlin.jvm.JvmStatic

class PagePropertiesManager private constructor() {
    private val pagePropertiesMap: SparseArray<Int> = SparseArray()

    fun put(activityHashCode: Int, pageFrom: Int) {
        pagePropertiesMap.put(activityHashCode, pageFrom)
    }

    /**
     * Missing keys and any exception both return 0, so an unregistered page counts as type 0 in
     * isMainOrSpecialUser.
     */
    operator fun get(activityHashCode: Int): Int {
        return try {
            if (pagePropertiesMap.indexOfKey(activityHashCode) >= 0) {
                pagePropertiesMap[activityHashCode]
            } else {
                0
            }
        } catch (e: Throwable) {
            0
        }
    }

    fun remove(activityHashCode: Int) {
        pagePropertiesMap.remove(activityHashCode)
    }

    /**
     * 当前页面的来源类型是否为 0 或 3
     */
    fun isMainOrSpecialUser(activityHashCode: Int): Boolean {
        val pageFrom = get(activityHashCode)
        return pageFrom == 0 || pageFrom == 3
    }

    /**
     * 判断是否是关注我的人消息 或者 @我
     */
    fun isFilterAtOrOnlyUser(activityHashCode: Int): Boolean {
        val pageFrom = get(activityHashCode)
        return ConversationConst.isFilterAt(pageFrom) || ConversationConst.isOnlyViewUser(pageFrom)
    }

    /**
     * 获取页面的跳转类型
     */
    fun getTopFromType(): Int {
        val activity = ActivityManager.getInstance().getTopActivity()
        // With no top activity, the lookup uses key 0.
        return get(activity?.hashCode() ?: 0)
    }

    companion object {
        val instance: PagePropertiesManager
            @JvmStatic get() = Holder.INSTANCE
    }

    private object Holder {
        val INSTANCE = PagePropertiesManager()
    }
}
