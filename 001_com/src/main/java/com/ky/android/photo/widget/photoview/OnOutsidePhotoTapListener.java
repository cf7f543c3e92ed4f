package com.ky.android.photo.widget.photoview;

import android.widget.ImageView;

/**
 * Listener for taps that land outside the displayed photo.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive where the user taps on a outside photo. If that user has tapped on the photo, 
     * no callback is made.
     * 
     */
    public void onOutsidePhotoTap(ImageView imageView);
}
