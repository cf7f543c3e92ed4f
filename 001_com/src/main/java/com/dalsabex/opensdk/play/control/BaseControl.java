package com.dalsabex.opensdk.play.control;

import android.os.Handler;
import android.view.SurfaceView;

import com.dalsabex.opensdk.bean.VideoInfo;

/**
 * What a live-preview control does for its player (start and stop the stream, capture, record,
 * sound) and the state it keeps: the live state (0 stopped, 1 opening, 2 showing), the stream
 * chosen (0 main, otherwise sub), the bytes received, the surface and the player's callback.
 */
public abstract class BaseControl {

    protected final String TAG = getClass().getSimpleName();

    protected int mLiveState;
    protected int mStreamType;
    protected long mStreamRate;
    protected boolean isSoundOpen;
    protected SurfaceView mSurfaceView;
    protected String recordFilePath;
    protected LiveCallBack mLiveCallBack;

    public void setLiveCallBack(LiveCallBack liveCallBack) {
        this.mLiveCallBack = liveCallBack;
    }

    /**
     * Releases owner's hold on this shared control: when owner is still the callback registered,
     * its stream is stopped (if stopStream) and the callback cleared; a player registered since
     * then keeps its registration and stream.
     */
    public void release(LiveCallBack owner, boolean stopStream) {
        if (mLiveCallBack == owner) {
            if (stopStream) {
                stopPreview();
            }
            setLiveCallBack(null);
        }
    }

    /** Bytes received since the stream started. */
    public long getStreamRate() {
        return mStreamRate;
    }

    public abstract void startLive(SurfaceView surfaceView, VideoInfo videoInfo, Handler handler);

    public abstract void stopPreview();

    public abstract boolean capture(String picturePath, String fileName);

    public abstract boolean startRecord(String recordPath, String fileName);

    public abstract void stopRecord();

    public abstract void openSound();

    public abstract void closeSound();
}
