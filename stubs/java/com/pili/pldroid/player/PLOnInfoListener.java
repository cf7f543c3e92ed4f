// Stand-in for PLDroidPlayer (Qiniu, native video player; not served): PLOnInfoListener.
package com.pili.pldroid.player;

/** Listener that reports player events (what) with a value (extra). */
public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
