/*
 * Carries a navigator context Variant through an Activity's extras Bundle. In-process, the Variant
 * goes into the Bundle directly. Across processes, a copy is kept in a concurrent map under an id
 * from an atomic counter, and only the id travels in the Bundle. Reading prefers the direct value,
 * and map entries stay until removeNavigatorContext is called.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.putVariant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object NavigatorContexts {
    private const val NAVIGATOR_CONTEXT = "navigator_context"
    private const val NAVIGATOR_CONTEXT_ID = "navigator_context_id"

    /**
     * Ids start at 1, so the 0 returned for a null bundle or a missing key matches no stored
     * context until the counter wraps.
     */
    private val nextNavigatorContextId: AtomicInteger = AtomicInteger(1)

    /**
     * Activity 跨进程时使用的路由信息，用 [nextNavigatorContextId] 进行关联
     */
    private val remoteNavigatorContexts = ConcurrentHashMap<Int, Variant>()

    fun getFromBundle(extras: Bundle): Variant? {
        return when {
            extras.containsKey(NAVIGATOR_CONTEXT) -> extras.getParcelable(NAVIGATOR_CONTEXT)
            // If no context is stored under the id, for example after removal, this yields null.
            extras.containsKey(NAVIGATOR_CONTEXT_ID) -> getNavigatorContext(getNavigatorContextIdFromBundle(extras))
            else -> null
        }
    }

    fun getNavigatorContext(id: Int): Variant? {
        return remoteNavigatorContexts[id]
    }

    fun removeNavigatorContext(id: Int) {
        remoteNavigatorContexts.remove(id)
    }

    fun getNavigatorContextIdFromBundle(extras: Bundle?): Int {
        extras ?: return 0
        return extras.getInt(NAVIGATOR_CONTEXT_ID)
    }

    fun putInBundle(extras: Bundle, navigatorContext: Variant, crossProcess: Boolean) {
        if (crossProcess) {
            val navigatorContextId = nextNavigatorContextId.getAndIncrement()
            extras.putInt(NAVIGATOR_CONTEXT_ID, navigatorContextId)
            // A copy is stored, so later changes to the caller's Variant do not reach the
            // receiver.
            remoteNavigatorContexts[navigatorContextId] = navigatorContext.copy()
        } else {
            extras.putVariant(NAVIGATOR_CONTEXT, navigatorContext)
        }
    }
}
