/*
 * Full-screen container that paints the colorPrimaryDark background and consumes every touch that
 * reaches it, so touches do not pass to views beneath.
 */
package com.sysarix.kuasheng.common.webview.ui

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

import com.sysarix.kuasheng.common.webivew.R

class VideoFullView(context: Context?) : FrameLayout(context!!) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    init {
        setBackgroundColor(getContext().resources.getColor(R.color.colorPrimaryDark))
    }

}
