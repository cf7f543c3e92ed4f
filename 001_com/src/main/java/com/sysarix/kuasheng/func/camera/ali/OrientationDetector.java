/*
 * Extends OrientationEventListener, storing each reported device angle and notifying an optional
 * listener, which reads it through getOrientation.
 */
package com.sysarix.kuasheng.func.camera.ali;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 检测屏幕方向的检测器。
 */

public class OrientationDetector extends OrientationEventListener {
    private OrientationChangedListener listener;

    public void setOrientationChangedListener(OrientationChangedListener listener){
        this.listener=listener;
    }
    public interface OrientationChangedListener{
        void onOrientationChanged();
    }

    int Orientation; //角度

    public OrientationDetector(Context context) {
        super(context);
    }

    /**
     * orientation 为屏幕的角度
     * */
    @Override
    public void onOrientationChanged(int orientation) {
        // The value is stored before the listener runs, so a call to getOrientation from the
        // callback returns this angle.
        Orientation = orientation;
        if(listener!=null)
            listener.onOrientationChanged();
    }

    public int getOrientation() {
        return Orientation;
    }
}
