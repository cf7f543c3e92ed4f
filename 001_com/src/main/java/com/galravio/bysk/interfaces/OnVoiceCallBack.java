package com.galravio.bysk.interfaces;

/** Voice bytes received from a BSJ voice socket. */
public interface OnVoiceCallBack {
    void onVoice(byte[] buffer, int position, int length);
}
