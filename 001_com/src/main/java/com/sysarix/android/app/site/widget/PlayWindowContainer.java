package com.sysarix.android.app.site.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame that holds a player's video surface; a tap on it shows or hides the player controls
 * (the screens set its click listener).
 */
public class PlayWindowContainer extends FrameLayout {

    public PlayWindowContainer(Context context) {
        super(context);
    }

    public PlayWindowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayWindowContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
