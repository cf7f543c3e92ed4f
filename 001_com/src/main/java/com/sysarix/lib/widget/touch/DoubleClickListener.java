package com.sysarix.lib.widget.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that tells its listener when the view is tapped twice in a row.
 */
public class DoubleClickListener implements View.OnTouchListener {

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }

    private final OnDoubleClickListener listener;
    private GestureDetector detector;

    public DoubleClickListener(OnDoubleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (detector == null) {
            detector = new GestureDetector(v.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    listener.onDoubleClick();
                    return true;
                }
            });
        }
        return detector.onTouchEvent(event);
    }
}
