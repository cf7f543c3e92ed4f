/*
 * Wraps a fixed list of strings as a WheelAdapter, delegating count, indexed lookup and index
 * search to it.
 */
package com.tencent.wemeet.module.periodmeeting.view

import com.tencent.wemeet.sdk.base.widget.wheel.adapter.WheelAdapter

class NormalWheelAdapter(val datas: List<String>) : WheelAdapter<String> {
    override fun getItemsCount() = datas.size

    override fun getItem(index: Int) = datas[index]

    override fun indexOf(o: String) = datas.indexOf(o)
}
