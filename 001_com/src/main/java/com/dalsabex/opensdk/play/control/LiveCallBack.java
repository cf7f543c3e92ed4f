package com.dalsabex.opensdk.play.control;

/**
 * Receives the live-preview controls' message codes (10000 start, 10001 failed, 10002 first frame, ...).
 */
public interface LiveCallBack {

    void onMessageCallback(int messageCode);
}
