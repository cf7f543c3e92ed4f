// Stand-in for PLDroidPlayer (Qiniu, native video player; not served): PLOnBufferingUpdateListener.
package com.pili.pldroid.player;

/** Listener that reports how much of the video is buffered. */
public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
