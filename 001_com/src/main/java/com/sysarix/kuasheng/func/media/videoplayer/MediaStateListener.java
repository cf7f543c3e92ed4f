/*
 * Callbacks for a player's second-screen changes, playback state changes, buffering percent, seek
 * completion, info codes and progress, given as percent, position and duration.
 */
package com.sysarix.kuasheng.func.media.videoplayer;

public interface MediaStateListener {

    void onEnterSecondScreen();

    void onExitSecondScreen();

    void onStateIdle();

    void onStatePreparing();

    void onStatePrepared();

    void onStatePlaying();

    void onStatePaused();

    void onStateError();

    void onStatePlaybackCompleted();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onInfo(int what, int extra);

    void onProgressUpdate(int percent, long newPosition, long duration);


}
