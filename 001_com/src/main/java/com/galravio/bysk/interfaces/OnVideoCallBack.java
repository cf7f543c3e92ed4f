package com.galravio.bysk.interfaces;

/** Video bytes received from a BSJ video socket. */
public interface OnVideoCallBack {
    void onVideo(byte[] data, int length, int iLen);
}
