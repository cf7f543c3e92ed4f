/*
 * Each invocation returns a new, empty HashMap that maps Long keys to deferred loading Runnables.
 */
package com.sysarix.kuasheng.im.ui.chat

import java.util.HashMap

/**
 * 延迟执行的数据.
 */
internal object ShowLoadingRunnablesInitializer : () -> HashMap<Long, Runnable> {
    override fun invoke(): HashMap<Long, Runnable> {
        return hashMapOf()
    }
}
