/*
 * Holds a title with an Int type; equality compares both.
 */
package com.tencent.wemeet.module.proxy.activity

data class ProxyTypeData(
    val title: String,
    val type: Int
)
