/*
 * Measures how much of an activity's content view lies below the window's visible frame, and keeps
 * one keyboard observer per activity so callers can add or remove height listeners. Observers sit
 * in a map keyed weakly by activity and are created lazily on the first add or remove call.
 */
package com.tencent.wemeet.ktextensions

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import java.util.WeakHashMap

/**
 * 返回 Activity 中内容布局的不可见高度，一般为软键盘高度
 */
val Activity.contentViewInvisibleHeight: Int
    get() {
        val decorView = findViewById<ViewGroup>(android.R.id.content)
        val contentView = decorView.getChildAt(0)
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        // Positive when the visible frame ends above the content's bottom: for example, content
        // bottom 2000 and visible bottom 1200 give 800. It is zero when nothing covers the
        // content.
        return contentView.bottom - rect.bottom
    }


/**
 * SoftInputKeyboardObserver缓存
 */
internal val softInputKeyboardObservers = WeakHashMap<Activity, SoftInputKeyboardObserver>()

fun AppCompatActivity.addSoftInputKeyboardListener(listener: (Int) -> Unit) {
    getSoftInputKeyboardObserver()?.addListener(listener)
}

fun AppCompatActivity.removeSoftInputKeyboardListener(listener: (Int) -> Unit) {
    getSoftInputKeyboardObserver()?.removeListener(listener)
}

private fun AppCompatActivity.getSoftInputKeyboardObserver(): SoftInputKeyboardObserver? {
    var softInputKeyboardObserver = softInputKeyboardObservers[this]

    // A destroyed or finishing activity gets no new observer, so the safe calls in add and remove
    // then do nothing.
    if (softInputKeyboardObserver == null && !isDestroyed && !isFinishing) {
        softInputKeyboardObserver = SoftInputKeyboardObserver(this)
        softInputKeyboardObservers[this] = softInputKeyboardObserver
    }

    return softInputKeyboardObserver
}
