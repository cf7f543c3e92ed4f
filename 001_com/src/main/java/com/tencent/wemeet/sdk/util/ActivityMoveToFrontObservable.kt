/*
 * Lets callers register and unregister ActivityMoveToFrontObserver instances for move-to-front
 * callbacks.
 */
package com.tencent.wemeet.sdk.util

interface ActivityMoveToFrontObservable {
    fun addObserver(activityMoveToFrontObserver: ActivityMoveToFrontObserver)
    fun removeObserver(activityMoveToFrontObserver: ActivityMoveToFrontObserver)
}
