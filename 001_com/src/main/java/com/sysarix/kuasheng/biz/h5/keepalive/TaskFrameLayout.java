/*
 * A FrameLayout that lets one registered listener claim touch events before its children see them.
 * Each dispatched event goes first to the listener's drag method. If drag returns true, the event
 * counts as handled and child views never get it; otherwise the layout dispatches it as usual.
 */
package com.sysarix.kuasheng.biz.h5.keepalive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class TaskFrameLayout extends FrameLayout {
    
    private int[] mTempLocation = new int[2];
    /**
     * Holds a single listener. Null, the initial state, means every event takes the normal
     * FrameLayout path.
     */
    private OnDispatchTouchListener mOnDispatchTouchListener;

    public TaskFrameLayout(Context context) {
        super(context);
    }

    public TaskFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TaskFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A true from drag consumes the whole event, so children get neither this event nor its normal
     * handling. With no listener set, this is plain FrameLayout dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean innerView = (mOnDispatchTouchListener != null ? mOnDispatchTouchListener.drag(ev) : false);
        return innerView ? true : super.dispatchTouchEvent(ev);
    }

    public OnDispatchTouchListener getOnDispatchTouchListener() {
        return mOnDispatchTouchListener;
    }

    public void setOnDispatchTouchListener(OnDispatchTouchListener onDispatchTouchListener) {
        mOnDispatchTouchListener = onDispatchTouchListener;
    }
    
    private boolean isInsideView(View view, MotionEvent event) {
        view.getLocationOnScreen(mTempLocation);
        int x = (int) (event.getRawX() + 0.5f);
        int y = (int) (event.getRawY() + 0.5f);
        int width = view.getWidth();
        int height = view.getHeight();      
        return (x > mTempLocation[0] && x < mTempLocation[0]+ width)
                && (y > mTempLocation[1] && y < mTempLocation[1] + height);
    }

    public interface OnDispatchTouchListener {
        boolean drag(MotionEvent event);
    }

}
