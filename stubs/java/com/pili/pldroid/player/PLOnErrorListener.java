// Stand-in for PLDroidPlayer (Qiniu, native video player; not served): PLOnErrorListener.
package com.pili.pldroid.player;

/** Listener that reports a playback error; true when handled. */
public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
