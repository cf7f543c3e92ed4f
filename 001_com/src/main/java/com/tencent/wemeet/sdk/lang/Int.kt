/*
 * Infix bit test: true when the Int shares any bit with flag.
 */
package com.tencent.wemeet.sdk.lang

infix fun Int.hasFlag(flag: Int): Boolean = this and flag != 0
