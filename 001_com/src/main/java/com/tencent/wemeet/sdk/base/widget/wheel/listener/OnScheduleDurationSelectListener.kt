/*
 * Reports a chosen duration with an optional view, or onAppointTimeSelect.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.listener

import android.view.View

interface OnScheduleDurationSelectListener<T> {
    fun onDurationSelect(duration: Long, v: View? = null);

    fun onAppointTimeSelect()
}
