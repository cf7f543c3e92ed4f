/*
 * Lets callers register and unregister ActivityResultObserver instances.
 */
package com.tencent.wemeet.sdk.util

interface ActivityResultObservable {
    fun addObserver(activityResultObserver: ActivityResultObserver)
    fun removeObserver(activityResultObserver: ActivityResultObserver)
}
