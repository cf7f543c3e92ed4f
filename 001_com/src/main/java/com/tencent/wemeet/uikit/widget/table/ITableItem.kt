/*
 * Contract for table items that expose an editable title text.
 */
package com.tencent.wemeet.uikit.widget.table

interface ITableItem {

    var tableTitleText: CharSequence
}
