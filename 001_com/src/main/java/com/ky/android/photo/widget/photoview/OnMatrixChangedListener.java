package com.ky.android.photo.widget.photoview;

import android.graphics.RectF;

/**
 * Listener for changes to the matrix that places the drawable inside the view.
 */
public interface OnMatrixChangedListener {

    /**
     * Callback for when the Matrix displaying the Drawable has changed. This
     * could be because the View's bounds have changed, or the user has zoomed.
     * 
     * @param rect - Rectangle displaying the Drawable's new bounds.
     */
    void onMatrixChanged(RectF rect);
}
