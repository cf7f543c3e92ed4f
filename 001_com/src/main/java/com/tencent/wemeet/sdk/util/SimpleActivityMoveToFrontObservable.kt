/*
 * Keeps observers of activity move-to-front events and rejects duplicate adds, or removing an
 * observer that was never added, with IllegalArgumentException. The list comes from
 * getSimpleActivityObserverList() on every property access, so each call acts on whatever that
 * call returns.
 */
package com.tencent.wemeet.sdk.util

interface SimpleActivityMoveToFrontObservable : ActivityMoveToFrontObservable {
    val moveToFrontObserverList: MutableList<ActivityMoveToFrontObserver>
        get() = getSimpleActivityObserverList()

    override fun addObserver(activityMoveToFrontObserver: ActivityMoveToFrontObserver) {
        // Duplicates are found with contains, which compares by equals, so an observer equal to
        // one already listed is refused.
        if (moveToFrontObserverList.contains(activityMoveToFrontObserver)) {
            throw IllegalArgumentException("can not add single $activityMoveToFrontObserver twice")
        }
        else {
            moveToFrontObserverList.add(activityMoveToFrontObserver)
        }
    }

    override fun removeObserver(activityMoveToFrontObserver: ActivityMoveToFrontObserver) {
        if (moveToFrontObserverList.contains(activityMoveToFrontObserver)) {
            moveToFrontObserverList.remove(activityMoveToFrontObserver)
        }
        else {
            throw IllegalArgumentException("can not removeObserver $activityMoveToFrontObserver before addObserver")
        }
    }
}
