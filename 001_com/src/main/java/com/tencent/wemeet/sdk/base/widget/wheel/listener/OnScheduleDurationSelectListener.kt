package com.tencent.wemeet.sdk.base.widget.wheel.listener

interface OnScheduleDurationSelectListener {
    /**
     * The duration arrives as a Long, and its unit is not fixed here.
     */
    fun onTimeSelect(duration: Long);
}
