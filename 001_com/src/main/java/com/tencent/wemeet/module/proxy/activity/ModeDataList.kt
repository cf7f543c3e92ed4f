/*
 * Wraps a List of ModeData; equality compares list contents.
 */
package com.tencent.wemeet.module.proxy.activity

data class ModeDataList (
    val data:List<ModeData>
)
