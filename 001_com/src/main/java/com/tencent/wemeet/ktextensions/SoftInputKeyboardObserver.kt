/*
 * Watches an AppCompatActivity's content view for layout passes and gives each registered listener
 * the new invisible height whenever it differs from the last one seen. The constructor registers
 * the object as a lifecycle observer and as a global layout listener. On ON_DESTROY it removes the
 * layout listener and drops the activity from softInputKeyboardObservers.
 */
package com.tencent.wemeet.ktextensions

import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.CopyOnWriteArrayList

internal class SoftInputKeyboardObserver(private val activity: AppCompatActivity) :
    LifecycleObserver, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * CopyOnWriteArrayList lets a listener add or remove listeners during dispatch without a
     * ConcurrentModificationException.
     */
    private val mListeners = CopyOnWriteArrayList<(Int) -> Unit>()

    private val contentView: View =
        activity.findViewById(android.R.id.content)

    //软键盘的高度
    private var mContentViewInvisibleHeightPre: Int = activity.contentViewInvisibleHeight

    init {
        activity.lifecycle.addObserver(this)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun addListener(listener: (Int) -> Unit) {
        mListeners.add(listener)
    }

    fun removeListener(listener: (Int) -> Unit) {
        mListeners.remove(listener)
    }

    override fun onGlobalLayout() {
        //获取contentView当前不可见高度
        val invisibleHeight = activity.contentViewInvisibleHeight
        // Only a change notifies. Example: heights 0, 800, 800 fire once, for 800.
        if (mContentViewInvisibleHeightPre != invisibleHeight) {
            //回调监听
            for (func in mListeners) {
                func(invisibleHeight)
            }
            // Updated after the callbacks, so listeners run while the stored value still holds the
            // old height.
            mContentViewInvisibleHeightPre = invisibleHeight
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        softInputKeyboardObservers.remove(activity)
    }

}
