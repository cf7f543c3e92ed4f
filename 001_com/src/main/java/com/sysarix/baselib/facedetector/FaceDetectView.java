package com.sysarix.baselib.facedetector;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The face detecting preview as placed in layouts.
 */
public class FaceDetectView extends FaceDetectTextureView {

    public FaceDetectView(Context context) {
        super(context);
    }

    public FaceDetectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
