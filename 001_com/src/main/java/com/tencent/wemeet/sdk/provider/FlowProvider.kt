/*
 * Contract for an object that exposes a Flow of T values.
 */
package com.tencent.wemeet.sdk.provider

import kotlinx.coroutines.flow.Flow

/**
 * 提供流
 */
interface FlowProvider<T> {
    val flow: Flow<T>
}
