package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image-preview screen's large image: an image view that reports a single tap on it, with the
 * tap's position, to its view-tap listener.
 */
class PhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun interface OnViewTapListener {
        fun onViewTap(view: View, x: Float, y: Float)
    }

    private var viewTapListener: OnViewTapListener? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            viewTapListener?.onViewTap(this@PhotoView, e.x, e.y)
            return viewTapListener != null
        }
    })

    fun setOnViewTapListener(listener: OnViewTapListener?) {
        viewTapListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event) || super.onTouchEvent(event)
}
