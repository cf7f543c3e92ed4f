/*
 * Supplies the text a picker wheel shows for a data object.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.interfaces

interface IPickerViewData {
    fun getPickerViewText(): String?
}
