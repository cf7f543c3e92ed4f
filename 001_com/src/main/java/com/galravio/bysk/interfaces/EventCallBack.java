/*
 * Callback contract with start and data hooks for video, voice and data streams, plus disconnect,
 * timeout and voice-status notices.
 */
package com.galravio.bysk.interfaces;

public interface EventCallBack {



    public void onVideoStart();

    public void onVideo(byte[] reportData, int channel, int type);

    public void onVoiceStart();

    public void onVoice(byte[] reportData, int SequenceId, int type);

    public void onData(int flag, int errorCode, String msg);

    public void onDataStart();

    public void onDataDisconnect();

    public void onDataTimeOut();

    public void onVoiceStatus(double RecordTime, String type);
}
