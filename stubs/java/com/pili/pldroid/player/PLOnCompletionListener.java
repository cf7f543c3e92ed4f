// Stand-in for PLDroidPlayer (Qiniu, native video player; not served): PLOnCompletionListener.
package com.pili.pldroid.player;

/** Listener that reports the end of the video. */
public interface PLOnCompletionListener {
    void onCompletion();
}
