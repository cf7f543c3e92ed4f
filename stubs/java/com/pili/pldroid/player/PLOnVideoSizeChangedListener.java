// Stand-in for PLDroidPlayer (Qiniu, native video player; not served): PLOnVideoSizeChangedListener.
package com.pili.pldroid.player;

/** Listener that reports the video's size. */
public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
