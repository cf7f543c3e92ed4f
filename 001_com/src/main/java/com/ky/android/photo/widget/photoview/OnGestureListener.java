/*
 * Package-private callbacks for drag deltas, fling start and velocity, and scaling around a focus
 * point.
 */
package com.ky.android.photo.widget.photoview;

interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
