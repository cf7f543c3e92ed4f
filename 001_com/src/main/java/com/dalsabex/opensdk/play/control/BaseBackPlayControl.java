package com.dalsabex.opensdk.play.control;

/**
 * What every playback control shares: sound on and off, whether sound is on, and the bytes
 * received.
 */
public abstract class BaseBackPlayControl {

    protected long mStreamRate;
    protected boolean isSoundOpen;

    /** Bytes received since the playback started. */
    public long getmStreamRate() {
        return mStreamRate;
    }

    public abstract void openSound();

    public abstract void closeSound();
}
