/*
 * Reified cast helpers: castOrThrow throws ClassCastException on a type mismatch, while castOrNull
 * returns null.
 */
@file:JvmName("CastUtilKt")

package com.tencent.wemeet.sdk.util

@Throws(ClassCastException::class)
@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Any> Any.castOrThrow(): T = this as T

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Any> Any.castOrNull(): T? = this as? T
