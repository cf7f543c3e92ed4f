/*
 * Keeps observers of activity results with the same rules as the move-to-front variant: adding an
 * observer twice, or removing one never added, throws IllegalArgumentException. Every access to
 * activityObserverList calls getSimpleActivityObserverList() again.
 */
package com.tencent.wemeet.sdk.util

interface SimpleActivityResultObservable : ActivityResultObservable {
    val activityObserverList: MutableList<ActivityResultObserver>
        get() = getSimpleActivityObserverList()

    override fun addObserver(activityResultObserver: ActivityResultObserver) {
        if (activityObserverList.contains(activityResultObserver)) {
            throw IllegalArgumentException("can not add single $activityResultObserver twice")
        }
        else {
            activityObserverList.add(activityResultObserver)
        }
    }

    override fun removeObserver(activityResultObserver: ActivityResultObserver) {
        // Checking first turns a silent no-op removal into an error.
        if (activityObserverList.contains(activityResultObserver)) {
            activityObserverList.remove(activityResultObserver)
        }
        else {
            throw IllegalArgumentException("can not removeObserver $activityResultObserver before addObserver")
        }
    }
}
