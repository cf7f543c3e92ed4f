package com.sysarix.kuasheng.func.media.videoplayer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gestures on a control panel: a single tap clicks the panel (its show/hide of the controls), a
 * double tap plays or pauses the panel's video; other touches go to the panel's onTouch.
 */
public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    private final AbsControlPanel mControlPanel;

    public VideoGestureListener(AbsControlPanel controlPanel) {
        mControlPanel = controlPanel;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return mControlPanel.performClick();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        VideoView target = mControlPanel.getTarget();
        if (target == null) return false;
        if (target.isCurrentPlaying() && MediaPlayerManager.instance().isPlaying()) {
            target.pause();
        } else {
            target.start();
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mControlPanel.onTouch(v, event);
    }
}
