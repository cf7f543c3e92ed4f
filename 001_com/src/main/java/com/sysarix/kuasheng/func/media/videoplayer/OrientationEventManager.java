package com.sysarix.kuasheng.func.media.videoplayer;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows the device's turning and tells its listener when a player should go landscape,
 * reverse landscape or back to portrait.
 */
public class OrientationEventManager {

    public interface OnOrientationChangeListener {
        void onOrientationLandscape(VideoView videoView);

        void onOrientationReverseLandscape(VideoView videoView);

        void onOrientationPortrait(VideoView videoView);
    }

    private OrientationEventListener mListener;
    private int mLast = -1;

    public void orientationEnable(Context context, final VideoView videoView, final OnOrientationChangeListener listener) {
        orientationDisable();
        mListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) return;
                int now;
                if (orientation >= 60 && orientation <= 120) {
                    now = 1;
                } else if (orientation >= 240 && orientation <= 300) {
                    now = 0;
                } else if (orientation <= 30 || orientation >= 330) {
                    now = 2;
                } else {
                    return;
                }
                if (now == mLast) return;
                mLast = now;
                if (now == 0) {
                    listener.onOrientationLandscape(videoView);
                } else if (now == 1) {
                    listener.onOrientationReverseLandscape(videoView);
                } else {
                    listener.onOrientationPortrait(videoView);
                }
            }
        };
        mListener.enable();
    }

    public void orientationDisable() {
        if (mListener != null) {
            mListener.disable();
            mListener = null;
        }
        mLast = -1;
    }
}
