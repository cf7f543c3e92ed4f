/*
 * Host-supplied hooks for debug mode and the current locale; reading either before it is assigned
 * throws.
 */
package com.tencent.wemeet.sdk.module

object ModuleServiceProvider {
    lateinit var debug: () -> Boolean
    lateinit var queryCurrentLocale: () -> String?
}
