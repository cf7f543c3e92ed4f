/*
 * Default methods add and remove visibility observers on a list that the implementer supplies. The
 * copy-on-write list lets callers iterate while observers change.
 */
package com.tencent.wemeet.sdk.fragment

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A fragment which can add fragment visibility observer.
 */
interface ObservableFragment {
    val fragmentVisibilityChangedListeners: CopyOnWriteArrayList<OnFragmentVisibilityChangedListener>

    /**
     * Duplicates are not filtered, so an observer added twice is stored twice.
     */
    fun addOnHiddenChangedObserver(observer: OnFragmentVisibilityChangedListener) {
        fragmentVisibilityChangedListeners.add(observer)
    }

    /**
     * Returns false when the observer was not registered.
     */
    fun removeOnHiddenChangedObserver(observer: OnFragmentVisibilityChangedListener): Boolean {
        return fragmentVisibilityChangedListeners.remove(observer)
    }
}
