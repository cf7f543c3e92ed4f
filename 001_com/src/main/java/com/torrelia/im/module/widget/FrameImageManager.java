/*
 * Exposes FrameImageView to React Native as "RNFrameImageView"; each new view gets the
 * order_frame_anim drawable as background and starts it at once, so the frame animation plays as
 * soon as the view exists.
 */
package com.torrelia.im.module.widget;

import android.graphics.drawable.AnimationDrawable;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.torrelia.im.R;

public class FrameImageManager extends SimpleViewManager<FrameImageView> {
    public static final String REACT_CLASS = "RNFrameImageView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected FrameImageView createViewInstance(ThemedReactContext reactContext) {
        FrameImageView v = new FrameImageView(reactContext);
        v.setBackgroundResource(R.drawable.order_frame_anim);
        // The resource must inflate to an AnimationDrawable, otherwise this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) v.getBackground();
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        return v;
    }
}
