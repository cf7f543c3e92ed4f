/*
 * Keeps one shared list of touch listeners and passes each MotionEvent given to
 * dispatchTouchEvent, with its Activity, to every registered listener in the order they were
 * added. Callers obtain the single instance through getInstance, then register and unregister
 * listeners on it themselves.
 */
package com.sysarix.kuasheng.common.ui.touchhelper;

import android.app.Activity;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class DispatchTouchHelper {

    private static DispatchTouchHelper sDispatchTouchHelper;
    /**
     * A listener added twice is called twice per event, and one remove call drops only one copy;
     * listeners must not add or remove listeners from inside their callback, since the for-each
     * loop would then throw ConcurrentModificationException.
     */
    private final List<DispatchTouchListener> mDispatchTouchListeners = new ArrayList<>();

    private DispatchTouchHelper() {
    }

    public static DispatchTouchHelper getInstance() {
        if (sDispatchTouchHelper == null) {
            synchronized (DispatchTouchHelper.class) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each creating an instance.
                if (sDispatchTouchHelper == null) {
                    sDispatchTouchHelper = new DispatchTouchHelper();
                }
            }
        }
        return sDispatchTouchHelper;
    }

    public void addDispatchTouchListener(DispatchTouchListener dispatchTouchListener) {
        if (dispatchTouchListener != null) {
            mDispatchTouchListeners.add(dispatchTouchListener);
        }

    }

    public void removeDispatchTouchListener(DispatchTouchListener dispatchTouchListener) {
        if (dispatchTouchListener != null) {
            mDispatchTouchListeners.remove(dispatchTouchListener);
        }
    }

    public void dispatchTouchEvent(MotionEvent motionEvent, Activity activity) {
        for (DispatchTouchListener listener : mDispatchTouchListeners) {
            listener.dispatchTouchEvent(motionEvent, activity);
        }
    }

    /**
     * 触摸事件分发监听
     */
    public interface DispatchTouchListener {
        void dispatchTouchEvent(MotionEvent motionEvent, Activity activity);
    }
}
