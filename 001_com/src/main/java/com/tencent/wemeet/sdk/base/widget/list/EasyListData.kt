/*
 * Base list data object whose string tag defaults to "0".
 */
package com.tencent.wemeet.sdk.base.widget.list

/**
 * 列表数据
 */
open class EasyListData {
    var tag: String = "0"
}
