package com.ky.android.photo.widget.photoview;

import android.view.View;

/**
 * Listener for taps anywhere on the view; x and y arrive in view coordinates.
 */
public interface OnViewTapListener {

    /**
     * A callback to receive where the user taps on a ImageView. You will only
     * receive a callback if the user taps on the actual photo and not if 
     * they take on the 'whitespace' around the side o the image.
     * @param x - where the user tapped from the of the Drawable, as percentage
     *     of the Drawable width.
     * @param y - where the user tapped from the top of the Drawable, as
     *     percentage of the Drawable height.
     */
    void onViewTap(View view, float x, float y);
}
