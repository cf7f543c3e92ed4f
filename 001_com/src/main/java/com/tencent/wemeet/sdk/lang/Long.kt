/*
 * Infix bit test for Long: true when any bit of flag is set.
 */
package com.tencent.wemeet.sdk.lang

infix fun Long.hasFlag(flag: Long): Boolean = this and flag != 0L
