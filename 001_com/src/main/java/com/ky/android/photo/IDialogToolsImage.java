/*
 * Callback that is given a context and the image model it should act on.
 */
package com.ky.android.photo;

import android.content.Context;

import com.ky.android.photo.bean.ImageModel;

import java.io.Serializable;

public interface IDialogToolsImage extends Serializable {

    void action(Context context, ImageModel imageModel);
}
