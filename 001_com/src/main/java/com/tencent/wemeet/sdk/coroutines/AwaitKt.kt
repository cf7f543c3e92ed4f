package com.tencent.wemeet.sdk.coroutines

import kotlinx.coroutines.Deferred

/**
 * Typed variant of [kotlinx.coroutines.awaitAll] for two deferred values.
 */
public suspend fun <T1, T2> awaitAll(
    deferred1: Deferred<T1>,
    deferred2: Deferred<T2>
): Pair<T1, T2> {
    // Fails as soon as either deferred fails; results keep argument order, so index 0 is
    // deferred1.
    val list = kotlinx.coroutines.awaitAll(deferred1, deferred2)
    // Unchecked casts hold because each position comes from the matching typed deferred.
    return Pair(list[0] as T1, list[1] as T2)
}

/**
 * Typed variant of [kotlinx.coroutines.awaitAll] for three deferred values.
 */
public suspend fun <T1, T2, T3> awaitAll(
    deferred1: Deferred<T1>,
    deferred2: Deferred<T2>,
    deferred3: Deferred<T3>
): Triple<T1, T2, T3> {
    // Results keep argument order, so index i belongs to deferred i+1.
    val list = kotlinx.coroutines.awaitAll(deferred1, deferred2, deferred3)
    return Triple(list[0] as T1, list[1] as T2, list[2] as T3)
}
