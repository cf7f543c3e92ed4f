/*
 * Serializable callback that is run with only a context and no image.
 */
package com.ky.android.photo;

import android.content.Context;

import java.io.Serializable;

public interface IGalleryImage extends Serializable {

    void action(Context context);
}
