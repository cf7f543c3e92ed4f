/*
 * Forwards a click to the wrapped listener only when SingleClickHelper allows it and the listener
 * is non-null, while ClickTracker.trackViewOnClick runs on every click regardless.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet2.listener

import android.view.View
import com.umeng.analytics.autotrack.ClickTracker

class SingleClickListener(private val mListener: View.OnClickListener?) :
    View.OnClickListener {
    private val singleClickHelper: SingleClickHelper = SingleClickHelper()

    override fun onClick(v: View) {
        if (singleClickHelper.clickEnable() && mListener != null) {
            mListener.onClick(v)
        }
        ClickTracker.trackViewOnClick(v)
    }
}
