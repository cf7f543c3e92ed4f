/*
 * Callback reporting the index of the item that became selected.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.listener

interface OnItemSelectedListener {
    fun onItemSelected(index: Int);
}
