package com.ky.android.photo.widget.photoview;

/**
 * Listener for drags that reach the top or bottom edge of the photo's original bounds.
 */
public interface OnViewDragListener {

    /**
     * Callback for when the photo is dragged at the top or at the bottom of
     * its original bounds.
     * The values of dx and dy are the same as the ones in View.onTouchEvent(MotionEvent).
     * You can use them to know the direction the user is dragging, or how
     * much they dragged.
     * 
     * @param dx how much the user dragged the X axis
     * @param dy how much the user dragged the Y axis
     */
    void onDrag(float dx, float dy);
}
