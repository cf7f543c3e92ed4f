/*
 * Contract for wheel data: item count, item at index, index of item.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.adapter

interface WheelAdapter<T> {

    fun indexOf(o: T): Int

    fun getItem(index: Int): T

    fun getItemsCount(): Int
}
