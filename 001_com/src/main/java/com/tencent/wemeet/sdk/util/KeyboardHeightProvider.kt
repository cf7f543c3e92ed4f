/*
 * Measures the soft keyboard height with an invisible popup window that is full height and resizes
 * with the keyboard. start shows the popup once the activity's content view is attached. On each
 * global layout of the popup, the display height is compared with the bottom of the popup's
 * visible frame. The difference and the current orientation go to the observer set by
 * setKeyboardHeightObserver. close drops the observer and then dismisses the popup, so no further
 * heights are reported.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow

class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {
    private var popupView: View? = null
    private var parentView: View? = null
    private var observer: OnKeyboardHeightObserver? = null

    private var keyboardPortraitHeight = 0
    private var keyboardLandscapeHeight = 0

    fun start() {
        if (!isShowing) {
            // If there is no window token, the content view is not attached yet, so start does
            // nothing and must be called again later.
            if (parentView?.windowToken != null) {
                // 透明背景
                val colorDrawableShowing = ColorDrawable(0)
                setBackgroundDrawable(colorDrawableShowing)
                showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
            }
        }
    }

    fun close() {
        observer = null
        dismiss()
    }

    fun setKeyboardHeightObserver(observer: OnKeyboardHeightObserver?) {
        this.observer = observer
    }

    init {
        val inflator = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        popupView = inflator.inflate(R.layout.wm_keyboard_height_oberver_popupwindow, null, false)
        contentView = popupView

        // ADJUST_RESIZE makes the popup shrink above the keyboard, and that shrinking moves the
        // bottom of its visible frame.
        softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        parentView = activity.findViewById(android.R.id.content)

        // Zero width keeps the popup from covering any content. Full height lets its visible frame
        // reach down to the keyboard.
        width = 0
        height = LinearLayout.LayoutParams.MATCH_PARENT

        popupView?.viewTreeObserver?.addOnGlobalLayoutListener {
            if (popupView != null) {
                handleOnGlobalLayout()
            }
        }
    }

    private fun handleOnGlobalLayout() {
        val screenSize = Point()
        activity.windowManager.defaultDisplay.getSize(screenSize)
        val rect = Rect()
        popupView?.getWindowVisibleDisplayFrame(rect)
        val orientation = screenOrientation
        // For example, a 2000 px display with the frame bottom at 1200 gives 800. When the frame
        // reaches the bottom of the display, the result is 0.
        val keyboardHeight = screenSize.y - rect.bottom
        if (keyboardHeight == 0) {
            notifyKeyboardHeightChanged(0, orientation)
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            keyboardPortraitHeight = keyboardHeight
            notifyKeyboardHeightChanged(keyboardPortraitHeight, orientation)
        } else {
            keyboardLandscapeHeight = keyboardHeight
            notifyKeyboardHeightChanged(keyboardLandscapeHeight, orientation)
        }
    }

    @Suppress("DEPRECATION")
    private val screenOrientation: Int
        get() = activity.resources.configuration.orientation

    private fun notifyKeyboardHeightChanged(height: Int, orientation: Int) {
        observer?.let { ob ->
            if (observer == ob) {
                ob.onKeyboardHeightChanged(height, orientation)
            }
        }
    }
}
