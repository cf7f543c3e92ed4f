package com.tencent.wemeet.sdk.appcommon.modularization

/** The value for [key], or [defaultValue] when the map has none (Map.getOrDefault needs API 24). */
internal fun <K, V> Map<K, V>.getOrDefaultSafely(key: K, defaultValue: V): V = this[key] ?: defaultValue
