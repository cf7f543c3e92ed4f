package com.sysarix.kuasheng.func.media.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of the control panels a VideoView shows over its picture: inflates the panel's layout
 * (getResourceId, 0 for none) and calls init; mTarget is the VideoView the panel is on.
 */
public abstract class AbsControlPanel extends FrameLayout implements MediaStateListener, View.OnTouchListener {

    protected VideoView mTarget;

    public AbsControlPanel(Context context) {
        this(context, null);
    }

    public AbsControlPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsControlPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected abstract int getResourceId();

    protected void init(Context context) {
        if (getResourceId() != 0) {
            View.inflate(context, getResourceId(), this);
        }
    }

    void setVideoView(VideoView videoView) {
        mTarget = videoView;
    }

    public VideoView getTarget() {
        return mTarget;
    }

    protected void hideUI(View... views) {
        for (View view : views) {
            if (view != null) view.setVisibility(GONE);
        }
    }

    protected void showUI(View... views) {
        for (View view : views) {
            if (view != null) view.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
