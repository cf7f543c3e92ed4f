/*
 * Wraps a List of ProxyTypeData; equality compares list contents.
 */
package com.tencent.wemeet.module.proxy.activity

data class ProxyTypeDataList (
    val data:List<ProxyTypeData>
)
