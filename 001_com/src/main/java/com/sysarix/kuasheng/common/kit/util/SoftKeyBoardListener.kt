package com.sysarix.kuasheng.common.kit.util

import android.app.Activity
import android.graphics.Rect
import android.view.View

/** Tells when the soft keyboard shows or hides over an activity's window (from its visible height). */
class SoftKeyBoardListener private constructor(activity: Activity) {

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    private val rootView: View = activity.window.decorView
    private var rootViewVisibleHeight = 0
    private var listener: OnSoftKeyBoardChangeListener? = null

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }
            // A drop of more than 200 px is the keyboard coming up, a rise of as much it going away.
            if (rootViewVisibleHeight - visibleHeight > 200) {
                listener?.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                listener?.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                rootViewVisibleHeight = visibleHeight
            }
        }
    }

    companion object {
        @JvmStatic
        fun setListener(activity: Activity?, onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener?) {
            if (activity == null) return
            SoftKeyBoardListener(activity).listener = onSoftKeyBoardChangeListener
        }
    }
}
