/*
 * Binds a wrapped coroutine Job to a View's attachment: all Job calls delegate to it, and it is
 * cancelled when the view detaches, or at once if the view is not attached when created.
 */
package com.tencent.wemeet.sdk.view

import android.os.Build
import android.view.View

import kotlinx.coroutines.Job

class AutoDisposableJob(private val view: View, private val wrapped: Job) :
    Job by wrapped, View.OnAttachStateChangeListener {

    init {
        if (isViewAttached()) view.addOnAttachStateChangeListener(this)
        else cancel()
        // Removal is posted to the view's thread because a completion handler runs on whichever
        // thread completes the job.
        invokeOnCompletion { view.post { view.removeOnAttachStateChangeListener(this) } }
    }

    override fun onViewAttachedToWindow(v: View?) {
    }

    override fun onViewDetachedFromWindow(v: View?) {
        cancel()
        view.removeOnAttachStateChangeListener(this)
    }

    private fun isViewAttached(): Boolean =
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && view.isAttachedToWindow)
                || view.windowToken != null
}
