/*
 * Holds a title with an Int scope; equality compares both.
 */
package com.tencent.wemeet.module.proxy.activity

data class ModeData(
    val title: String,
    val scope: Int
)
