/*
 * Adds a collect helper that forwards each flow value to a suspending lambda.
 */
package com.sysarix.kuasheng.im.widget

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.collectFlow(collector: suspend (value: T) -> Unit) = collect { collector(it) }
