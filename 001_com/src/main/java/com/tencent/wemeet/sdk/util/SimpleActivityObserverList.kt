package com.tencent.wemeet.sdk.util

import java.util.WeakHashMap

/** The observers of kind [T] that an observable (an activity) keeps, one list per kind. */
@PublishedApi
internal val simpleActivityObserverLists = WeakHashMap<Any, HashMap<Class<*>, MutableList<*>>>()

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Any.getSimpleActivityObserverList(): MutableList<T> = synchronized(simpleActivityObserverLists) {
    simpleActivityObserverLists.getOrPut(this) { HashMap() }
        .getOrPut(T::class.java) { ArrayList<T>() } as MutableList<T>
}
