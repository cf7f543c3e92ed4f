package com.dalsabex.opensdk.play.control;

/**
 * Receives the playback controls' message codes (1000 failed, 1001 started, 1002 stopped, ...).
 */
public interface PlayBackCallBack {

    void onMessageCallback(int messageCode);
}
