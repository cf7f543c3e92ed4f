/*
 * Extension functions keep one SoftInputKeyboardHeightObserver per activity in a map with weak
 * keys, and pass add, remove and start calls on to it. Two helpers return the display height and
 * the on-screen top of a view. Each forwarding call does nothing when no observer can be obtained.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import java.util.WeakHashMap

fun AppCompatActivity.addSoftInputKeyboardHeightListener(listener: OnKeyboardHeightObserver) {
    getSoftInputKeyboardHeightObserver(this)?.addListener(listener)
}

fun getAppScreenHeight(activity: AppCompatActivity): Int {
    val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val screenSize = Point()
    windowManager.defaultDisplay.getSize(screenSize)
    return screenSize.y
}

fun getViewLocationYInScreen(view: View): Int {
    val rect = IntArray(2)
    view.getLocationOnScreen(rect)
    // Index 1 of the getLocationOnScreen output is the y coordinate of the view's top-left corner.
    return rect[1]
}

fun AppCompatActivity.removeSoftInputKeyboardHeightListener() {
    getSoftInputKeyboardHeightObserver(this)?.removeListener()
}

fun AppCompatActivity.startOnInputKeyboardHeightListener() {
    getSoftInputKeyboardHeightObserver(this)?.startListener()
}

private fun getSoftInputKeyboardHeightObserver(activity: AppCompatActivity): SoftInputKeyboardHeightObserver? {
    var observer = softInputKeyboardHeightObservers[activity]
    if (observer == null) {
        // A destroyed or finishing activity gets no new observer, so null is returned and the
        // callers' safe calls skip the action.
        if (!activity.isDestroyed && !activity.isFinishing) {
            observer = SoftInputKeyboardHeightObserver(activity)
            softInputKeyboardHeightObservers[activity] = observer
        }
    }
    return observer
}

// 不持有activity, 使用弱引引用，回收时自动回收
internal val softInputKeyboardHeightObservers = WeakHashMap<Activity, SoftInputKeyboardHeightObserver>()
