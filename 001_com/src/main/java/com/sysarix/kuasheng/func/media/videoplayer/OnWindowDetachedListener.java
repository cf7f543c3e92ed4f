/*
 * Callback that hands over the VideoView whose window was detached.
 */
package com.sysarix.kuasheng.func.media.videoplayer;

public interface OnWindowDetachedListener {

    void onDetached(VideoView videoPlayer);
}
