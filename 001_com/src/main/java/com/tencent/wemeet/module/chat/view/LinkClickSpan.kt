/*
 * Clickable text span that draws its link in a fixed colour without underline; a click passes the
 * stored url to the callback, then reports the widget to ClickTracker.
 */
package com.tencent.wemeet.module.chat.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.umeng.analytics.autotrack.ClickTracker

class LinkClickSpan(url: String, callBack: (String) -> Unit) : ClickableSpan() {
    private val mUrl: String
    private val mCallBack: (String) -> Unit
    private val mLinkColor: Int = -0xc6bf12
    override fun updateDrawState(ds: TextPaint) {
        ds.color = mLinkColor
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        mCallBack(mUrl)
        ClickTracker.trackViewOnClick(widget)
    }

    init {
        mUrl = url
        mCallBack = callBack
    }
}
