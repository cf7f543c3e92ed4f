/*
 * A single shared error callback that swallows any Throwable without logging it.
 */
package com.sysarix.kuansheng.profile.ui

/**
 * 忽略错误
 */
object IgnoreErrorCallback : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
