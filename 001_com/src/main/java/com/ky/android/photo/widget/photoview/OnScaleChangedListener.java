/*
 * Public callback receiving a scale factor and its focus point coordinates.
 */
package com.ky.android.photo.widget.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
